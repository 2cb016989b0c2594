/*
 * Binds the caller's list of Sound objects to rows and sends each row's gestures to the
 * MainActivity given at construction. Every bind sets new listeners that capture the Sound at that
 * position, so a reused row always acts for its current item. The options dialog turns the picked
 * index into a ringtone, share or rate call on the activity.
 */
package adapter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.media.RingtoneManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.solvano.ginalinettisoundboard.R;
import com.solvano.ginalinettisoundboard.ui.MainActivity;

import java.util.ArrayList;

import model.Sound;

/**
 * Shows one row per sound. A tap plays the sound; a long press opens a dialog whose items, in the
 * order of R.array.sound_options, set it as ringtone, notification or alarm, share it, or rate
 * the app.
 */
public class SoundAdapter extends RecyclerView.Adapter<SoundAdapter.ViewHolder> {

    public interface SoundAdapterListener {
        void playSound(Sound sound);

        void rateApp();

        void onRingtoneSelected(Sound sound, int ringtoneType);

        void onShareSelected(Sound sound);
    }

    /**
     * Indexed by dialog item: 0, 1 and 2 give ringtone, notification and alarm. Its length, 3, is
     * also the share item's index, so this array and the options array must change together.
     */
    private static final int[] RINGTONE_TYPES = {RingtoneManager.TYPE_RINGTONE,
            RingtoneManager.TYPE_NOTIFICATION, RingtoneManager.TYPE_ALARM};

    private final MainActivity activity;
    /**
     * Held by reference, not copied, so the count and every bind read the caller's list as it is
     * now.
     */
    private final ArrayList<Sound> sounds;

    public SoundAdapter(MainActivity activity, ArrayList<Sound> sounds) {
        this.activity = activity;
        this.sounds = sounds;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The cast requires the root of sound_item to be a TextView; false leaves attaching the
        // row to the list.
        return new ViewHolder((TextView) LayoutInflater.from(parent.getContext())
                .inflate(R.layout.sound_item, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Sound sound = sounds.get(position);
        holder.title.setText(sound.title);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.playSound(sound);
            }
        });
        holder.itemView.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                showOptions(sound);
                // True consumes the long press, so no tap, and so no playback, follows it.
                return true;
            }
        });
    }

    @Override
    public int getItemCount() {
        return sounds.size();
    }

    private void showOptions(final Sound sound) {
        new AlertDialog.Builder(activity)
                .setTitle(sound.title)
                .setItems(R.array.sound_options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Example: which 1 gives TYPE_NOTIFICATION; 3 equals the length and
                        // shares; 4 or any later index rates the app.
                        if (which < RINGTONE_TYPES.length) {
                            activity.onRingtoneSelected(sound, RINGTONE_TYPES[which]);
                        } else if (which == RINGTONE_TYPES.length) {
                            activity.onShareSelected(sound);
                        } else {
                            activity.rateApp();
                        }
                    }
                })
                .show();
    }

    public static class ViewHolder extends RecyclerView.ViewHolder {
        public final TextView title;

        public ViewHolder(TextView title) {
            super(title);
            this.title = title;
        }
    }
}

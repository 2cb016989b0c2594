/*
 * Writes one Log.i line per banner load result, success or failure. The tag is the simple class
 * name of the activity given to the constructor, read once and kept.
 */
package util;

import android.util.Log;

import com.solvano.ginalinettisoundboard.ui.MainActivity;

import p2.AdListener;
import p2.l_2;

/**
 * Logs the banner's load events under the activity's tag.
 */
public class AdEventListener extends AdListener {

    private final String tag;

    public AdEventListener(MainActivity activity) {
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onAdLoaded() {
        Log.i(tag, "Banner loaded");
    }

    @Override
    public void onAdFailedToLoad(l_2 error) {
        Log.i(tag, "Banner failed to load: " + error.j);
    }
}

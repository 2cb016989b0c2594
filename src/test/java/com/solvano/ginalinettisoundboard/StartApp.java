/*
 * Builds, sets up and idles MainActivity as the tests do, then prints every title by asking the
 * list's adapter for views directly, so rows scrolled out of view are printed too. It then draws
 * the decor view into a bitmap of the view's laid-out size.
 */
package com.solvano.ginalinettisoundboard;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.solvano.ginalinettisoundboard.ui.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.io.FileOutputStream;

/**
 * Starts the app in its host, Robolectric: `mvn -B test -Dtest=StartApp`. Prints the titles the
 * list shows and writes the rendered screen to target/screen.png. Not a test: its name is not one
 * that surefire picks up by itself.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void start() throws Exception {
        // The host's part: a device reads the clip itself, Robolectric must be told its length.
        ShadowMediaPlayer.setMediaInfoProvider(
                (DataSource ds) -> new ShadowMediaPlayer.MediaInfo(570, 0));
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Runs posted work first, so the adapter and layout are settled before they are read and
        // drawn.
        shadowOf(Looper.getMainLooper()).idle();
        ListAdapter list = activity.soundList.getAdapter();
        for (int i = 0; i < list.getCount(); i++) {
            // A null convertView makes the adapter create and bind a new row for each position.
            System.out.println(((TextView) list.getView(i, null, activity.soundList)).getText());
        }
        View screen = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
            // PNG is lossless and ignores the quality argument. The target folder must already
            // exist, or the stream cannot be opened.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}

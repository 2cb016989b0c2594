/*
 * Writes one Log.i line with the status string when initialization completes, tagged with the
 * activity's simple class name read at construction; the launch test looks for that line.
 */
package util;

import android.util.Log;

import com.solvano.ginalinettisoundboard.ui.MainActivity;

import w2.InitializationListener;

/**
 * Logs, under the activity's tag, that the ads SDK has started.
 */
public class AdsInitializationListener implements InitializationListener {

    private final String tag;

    public AdsInitializationListener(MainActivity activity) {
        tag = activity.getClass().getSimpleName();
    }

    @Override
    public void onInitializationComplete(String status) {
        Log.i(tag, "Ads initialized: " + status);
    }
}

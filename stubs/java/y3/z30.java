// Stand-in for the ads SDK's logging.
package y3;

import android.util.Log;

/**
 * Writes debug and error messages to Logcat under one tag.
 */
public class z30 {

    private static final String TAG = "Ads";

    public static void b(String message) {
        Log.d(TAG, message);
    }

    public static void h(String message, Throwable throwable) {
        Log.e(TAG, message, throwable);
    }
}

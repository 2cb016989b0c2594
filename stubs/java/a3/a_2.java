// Stand-in for the ads SDK's interstitial ad: no network, no real ad. A load hands a new ad to its
// callback on the main looper; showing it reports shown, then dismissed, and a second show fails.
package a3;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import p2.FullScreenContentCallback;
import p2.f_2;
import p2.l_2;

public class a_2 {

    private FullScreenContentCallback callback;
    private boolean shown;

    /** Loads an interstitial. */
    public static void b(Context context, String adUnitId, f_2 adRequest, b_2 loadCallback) {
        new Handler(Looper.getMainLooper()).post(() -> loadCallback.b(new a_2()));
    }

    /** Sets the full-screen callback. */
    public void c(FullScreenContentCallback callback) {
        this.callback = callback;
    }

    /** Shows the ad over the activity. */
    public void e(Activity activity) {
        if (shown) {
            callback.onAdFailedToShowFullScreenContent(new l_2("The ad has already been shown."));
            return;
        }
        shown = true;
        callback.onAdShowedFullScreenContent();
        // Dismissal is reported at once after showing, with no user action, unlike the real SDK,
        // where it waits for the ad to close.
        callback.onAdDismissedFullScreenContent();
    }
}

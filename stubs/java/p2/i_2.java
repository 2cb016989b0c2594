// Stand-in for the ads SDK's banner view: no network, no real ad; a plain grey strip of the ad size
// that says "Ad" once loaded, and keeps the lifecycle state the screen gives it.
package p2;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.view.Gravity;
import android.widget.TextView;

public class i_2 extends TextView {

    private g_2 adSize = g_2.q;
    private AdListener adListener;
    /** The lifecycle state the screen gave it: "created", "paused", "resumed" or "destroyed". */
    public String state = "created";

    public i_2(Context context) {
        super(context);
        setBackgroundColor(Color.LTGRAY);
        setTextColor(Color.BLACK);
        setGravity(Gravity.CENTER);
    }

    public void setAdSize(g_2 adSize) {
        this.adSize = adSize;
    }

    /** The stand-in asks no server, so the unit id goes nowhere. */
    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    /** Loads an ad; the listener hears of it on the main looper. */
    public void b(f_2 adRequest) {
        // The request is ignored and loading always succeeds after one main-looper turn, so
        // onAdFailedToLoad is never called here, unlike the SDK, which fetches over the network
        // and can fail.
        new Handler(Looper.getMainLooper()).post(() -> {
            setText("Ad");
            if (adListener != null) {
                adListener.onAdLoaded();
            }
        });
    }

    /** Destroys the ad. */
    public void a() {
        state = "destroyed";
    }

    /** Pauses the ad. */
    public void c() {
        state = "paused";
    }

    /** Resumes the ad. */
    public void d() {
        state = "resumed";
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float density = getResources().getDisplayMetrics().density;
        setMeasuredDimension(Math.round(adSize.width * density), Math.round(adSize.height * density));
    }
}

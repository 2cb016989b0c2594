// Stand-in for the ads SDK's full-screen ad callback.
package p2;

public abstract class FullScreenContentCallback {

    public void onAdShowedFullScreenContent() {
    }

    public void onAdDismissedFullScreenContent() {
    }

    public void onAdFailedToShowFullScreenContent(l_2 error) {
    }
}

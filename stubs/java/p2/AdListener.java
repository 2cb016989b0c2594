// Stand-in for the ads SDK's banner listener.
package p2;

public abstract class AdListener {

    public void onAdLoaded() {
    }

    public void onAdFailedToLoad(l_2 error) {
    }
}

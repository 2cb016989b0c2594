/*
 * Shares the activity's mInterstitialAd field: after the ad is dismissed, or when showing it
 * fails, the field is set to null whatever the error holds, and nothing else is done.
 */
package com.solvano.ginalinettisoundboard.ui;

import p2.FullScreenContentCallback;
import p2.l_2;

/**
 * Clears the activity's interstitial once it has closed or failed to show, so that the next
 * threshold loads a new one.
 */
public class FullScreenCallback extends FullScreenContentCallback {

    private final MainActivity activity;

    public FullScreenCallback(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdDismissedFullScreenContent() {
        activity.mInterstitialAd = null;
    }

    @Override
    public void onAdFailedToShowFullScreenContent(l_2 adError) {
        activity.mInterstitialAd = null;
    }
}

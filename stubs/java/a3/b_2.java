// Stand-in for the ads SDK's interstitial load callback: a() on failure, b() with the loaded ad.
package a3;

import p2.l_2;

public abstract class b_2 {

    public abstract void a(l_2 loadAdError);

    public abstract void b(Object loadedAd);
}

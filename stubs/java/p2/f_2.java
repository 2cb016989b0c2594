// Stand-in for the ads SDK's ad request, built from its builder a_2.
package p2;

public class f_2 {

    /**
     * The builder is ignored here, so the request carries nothing, unlike the SDK's AdRequest,
     * which takes the builder's settings.
     */
    public f_2(a_2 builder) {
    }

    public static class a_2 {
    }
}

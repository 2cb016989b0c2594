// Stand-in for the ads SDK's ad size, in dp.
package p2;

public class g_2 {

    /** The fixed banner size. */
    public static final g_2 q = new g_2(320, 50);

    public final int width;
    public final int height;
    /** Whether the size is an adaptive one. */
    public boolean d;

    public g_2(int width, int height) {
        this.width = width;
        this.height = height;
    }
}

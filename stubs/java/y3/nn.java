// Stand-in for the ads SDK's flags for the two background initialisation paths.
package y3;

public class nn {

    public static final Flag a = new Flag(false);
    public static final Flag b = new Flag(false);
}

// Stand-in for the ads SDK's flag list: J9 turns on initialisation off the calling thread.
package y3;

import android.content.Context;

public class am {

    public static final Flag J9 = new Flag(false);

    /** Loads the flags; the stand-in's are fixed. */
    public static void a(Context context) {
    }
}

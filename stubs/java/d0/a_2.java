// Stand-in for AndroidX core's ContextCompat: the permission check hands on to the platform's own.
package d0;

import android.content.Context;

public class a_2 {

    public static int a(Context context, String permission) {
        // There is no null check on the permission here, unlike ContextCompat, which rejects null
        // first.
        return context.checkSelfPermission(permission);
    }
}

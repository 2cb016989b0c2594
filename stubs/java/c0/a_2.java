// Stand-in for AndroidX core's ActivityCompat: each call hands on to the platform's own.
package c0;

import android.app.Activity;

public class a_2 {

    /** Requests the permissions; the result comes back through onRequestPermissionsResult. */
    public static void c(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }

    /** Whether to show the rationale for the permission. */
    public static boolean d(Activity activity, String permission) {
        return activity.shouldShowRequestPermissionRationale(permission);
    }
}

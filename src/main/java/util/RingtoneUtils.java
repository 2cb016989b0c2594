/*
 * Static helpers: an API-level check against M (level 23), and a setter for the default sound of
 * one type.
 */
package util;

import android.content.Context;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Build;

public class RingtoneUtils {

    public static boolean isMarshmallowOrAbove() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    /**
     * Makes the uri the default sound of the type (a RingtoneManager TYPE_ constant).
     */
    public static void applyRingtone(Context context, Uri uri, int type) {
        // From M on, the platform requires the WRITE_SETTINGS grant for this and throws
        // SecurityException without it.
        RingtoneManager.setActualDefaultRingtoneUri(context, type, uri);
    }
}

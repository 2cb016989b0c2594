/*
 * Keeps the activity and request code given at construction and, on any button press, passes both
 * with WRITE_EXTERNAL_STORAGE to c0.a_2.c; it does not dismiss the dialog itself.
 */
package util;

import android.Manifest;
import android.content.DialogInterface;

import com.solvano.ginalinettisoundboard.ui.MainActivity;

/**
 * The rationale dialog's Continue: requests the storage permission with the action's code, so the
 * result comes back to onRequestPermissionsResult.
 */
public class PermissionConfirmListener implements DialogInterface.OnClickListener {

    private final MainActivity activity;
    private final int requestCode;

    public PermissionConfirmListener(MainActivity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        c0.a_2.c(activity, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, requestCode);
    }
}

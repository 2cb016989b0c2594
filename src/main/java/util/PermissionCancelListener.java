/*
 * A button handler that only dismisses its dialog; the activity passed in is not kept, and it does
 * not matter which button was pressed.
 */
package util;

import android.content.DialogInterface;

import com.solvano.ginalinettisoundboard.ui.MainActivity;

/**
 * The rationale dialog's Not now: closes the dialog and asks for nothing.
 */
public class PermissionCancelListener implements DialogInterface.OnClickListener {

    public PermissionCancelListener(MainActivity activity) {
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}

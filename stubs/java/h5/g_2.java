// Stand-in for Material's snackbar action click: runs the app's listener, then dismisses the snackbar.
package h5;

import android.view.View;

import com.google.android.material.snackbar.Snackbar;

public class g_2 implements View.OnClickListener {

    private static final int DISMISS_EVENT_ACTION = 1;
    private final Snackbar snackbar;
    private final View.OnClickListener listener;

    public g_2(Snackbar snackbar, View.OnClickListener listener) {
        this.snackbar = snackbar;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        listener.onClick(view);
        snackbar.dispatchDismiss(DISMISS_EVENT_ACTION);
    }
}

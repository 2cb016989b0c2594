// Stand-in for Material's Snackbar, under the member names MainActivity uses: shown at the bottom of
// its parent while the snackbar manager g_2 keeps it current, removed when dismissed.
package com.google.android.material.snackbar;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.solvano.ginalinettisoundboard.R;

public class Snackbar {

    /** The theme attributes that pick the mtrl layout when both are set. */
    public static final int[] s = {R.attr.snackbarButtonStyle, R.attr.snackbarTextViewStyle};

    private final ViewGroup parent;
    /** The snackbar's view; its child 0 is the content layout. */
    public final FrameLayout c;
    /** Duration: -2 indefinite, -1 short, 0 long, or milliseconds. */
    public int e;
    /** Whether it has an action. */
    public boolean r;

    /** The manager's callback: adds the view at the bottom of the parent, or removes it. */
    public final g_2.b_2 m = new g_2.b_2() {
        @Override
        public void show() {
            // Added at once, without Material's slide-in animation.
            parent.addView(c, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
            g_2.b().onShown(this);
        }

        @Override
        public void dismiss(int event) {
            // Removed at once, without Material's slide-out animation.
            parent.removeView(c);
            g_2.b().onDismissed(this);
        }
    };

    public Snackbar(Context context, ViewGroup parent, SnackbarContentLayout content,
                    SnackbarContentLayout contentViewCallback) {
        this.parent = parent;
        c = new FrameLayout(context);
        c.addView(content);
    }

    /** The duration. */
    public int i() {
        return e;
    }

    /** Dismisses it through the manager, with the event that tells why. */
    public void dispatchDismiss(int event) {
        g_2.b().dismiss(m, event);
    }
}

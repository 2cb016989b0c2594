// Stand-in for Material's SnackbarManager, under the member names MainActivity uses: one snackbar is
// current and one is next; the current one is dismissed when its duration runs out.
package com.google.android.material.snackbar;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class g_2 {

    private static final int TIMEOUT = 0;
    private static final int DISMISS_EVENT_TIMEOUT = 2;
    private static g_2 instance;

    /** The lock. */
    public final Object a = new Object();
    /** Posts each current snackbar's timeout. */
    public final Handler b = new Handler(Looper.getMainLooper(), this::handleTimeout);
    /** The current record. */
    public c_2 c;
    /** The next record. */
    public c_2 d;

    public static synchronized g_2 b() {
        if (instance == null) {
            instance = new g_2();
        }
        return instance;
    }

    /** Whether the callback's snackbar is current. */
    public boolean c(b_2 callback) {
        return c != null && c.a == callback;
    }

    /** Whether the callback's snackbar is next. */
    public boolean d(b_2 callback) {
        return d != null && d.a == callback;
    }

    /** Schedules the record's timeout; an indefinite one has none. */
    public void g(c_2 record) {
        if (record.b == -2) {
            return;
        }
        b.removeCallbacksAndMessages(record);
        b.sendMessageDelayed(Message.obtain(b, TIMEOUT, record),
                record.b > 0 ? record.b : record.b == -1 ? 1500 : 2750);
    }

    /** Makes the next record current and shows it. */
    public void h() {
        if (d != null) {
            c = d;
            d = null;
            c.a.show();
        }
    }

    /** Dismisses the record's snackbar; true when it was asked to go. */
    public boolean a(c_2 record, int event) {
        b.removeCallbacksAndMessages(record);
        record.a.dismiss(event);
        // Always true here, unlike SnackbarManager, which holds the callback weakly and returns
        // false without dismissing once it has been collected.
        return true;
    }

    public void onShown(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                g(c);
            }
        }
    }

    public void onDismissed(b_2 callback) {
        synchronized (a) {
            if (c(callback)) {
                c = null;
                h();
            }
        }
    }

    public void dismiss(b_2 callback, int event) {
        synchronized (a) {
            // Only the current snackbar is dismissed here, unlike SnackbarManager, which also
            // cancels the next one; a queued snackbar stays queued here.
            if (c(callback)) {
                a(c, event);
            }
        }
    }

    private boolean handleTimeout(Message message) {
        synchronized (a) {
            // A timeout for the next record is ignored here, unlike SnackbarManager, which
            // dismisses whichever of current or next it matches.
            if (c == message.obj) {
                a(c, DISMISS_EVENT_TIMEOUT);
            }
        }
        return true;
    }

    /** A snackbar as the manager sees it. */
    public interface b_2 {
        void show();

        void dismiss(int event);
    }

    /** A record: the snackbar's callback and its duration. */
    public static class c_2 {
        final b_2 a;
        public int b;

        public c_2(int duration, b_2 callback) {
            b = duration;
            a = callback;
        }
    }
}

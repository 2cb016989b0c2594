// Stand-in for the ads SDK's start-up state, under the member names MainActivity uses. No network:
// initialisation marks the SDK ready and calls each queued listener once.
package w2;

import android.content.Context;
import android.os.RemoteException;

import java.util.ArrayList;

import y3.ev;

public class r2_2 {

    private static r2_2 instance;

    /** The lock for the flags and listeners. */
    public final Object a = new Object();
    /** The listeners waiting for initialisation. */
    public final ArrayList<InitializationListener> b = new ArrayList<>();
    /** Initialising. */
    public boolean c;
    /** Initialised. */
    public boolean d;
    /** The lock for the start itself. */
    public final Object e = new Object();
    /** The SDK's client, made by a(Context). */
    public Client f;
    /** The request configuration. */
    public final Object g = new Object();

    public static synchronized r2_2 c() {
        if (instance == null) {
            instance = new r2_2();
        }
        return instance;
    }

    /** Makes the client. */
    public void a(Context context) {
        if (f == null) {
            f = new Client();
        }
    }

    /** The initialisation status. */
    public String b() {
        synchronized (a) {
            return d ? "ready" : c ? "initializing" : "not started";
        }
    }

    /** Initialises, then calls each queued listener once. */
    public void e(Context context) {
        ArrayList<InitializationListener> listeners;
        synchronized (a) {
            // Nothing is started here, so every listener hears "ready" at once, unlike the SDK,
            // whose start-up initialises its mediation adapters before reporting.
            c = false;
            d = true;
            listeners = new ArrayList<>(b);
            b.clear();
        }
        for (InitializationListener listener : listeners) {
            listener.onInitializationComplete(b());
        }
    }

    /** The SDK's client; the stand-in has no remote side to hand the callback and creator to. */
    public static class Client {
        public void z1(q2_2 callback) throws RemoteException {
        }

        public void k3(ev creator) throws RemoteException {
        }
    }
}

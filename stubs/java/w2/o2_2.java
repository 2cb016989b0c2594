// Stand-in for the ads SDK's background initialisation task.
package w2;

import android.content.Context;

/**
 * Running it calls e with the stored context.
 */
public class o2_2 implements Runnable {

    private final r2_2 settingManager;
    private final Context context;

    public o2_2(r2_2 settingManager, Context context) {
        this.settingManager = settingManager;
        this.context = context;
    }

    @Override
    public void run() {
        settingManager.e(context);
    }
}

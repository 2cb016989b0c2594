// Stand-in for the ads SDK's second background initialisation task.
package w2;

import android.content.Context;

public class p2_2 extends o2_2 {

    public p2_2(r2_2 settingManager, Context context) {
        super(settingManager, context);
    }
}

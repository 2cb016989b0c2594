// Stand-in for AppCompat's activity base class (AppCompatActivity), under the name MainActivity uses.
package h;

import android.app.Activity;

/**
 * A plain Activity, with none of AppCompatActivity's delegate, theming or action bar support.
 */
public class h_2 extends Activity {
}

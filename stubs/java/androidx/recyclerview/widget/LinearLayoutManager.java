// Stand-in for AndroidX's LinearLayoutManager, in the (context, orientation, reverseLayout) form the app calls.
package androidx.recyclerview.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /** The stand-in RecyclerView lays its rows out top to bottom, as VERTICAL, not reversed, asks. */
    public LinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
    }
}

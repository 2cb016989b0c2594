// Stand-in for AndroidX's LinearLayoutManager, in the (orientation, reverseLayout) form the app calls.
package androidx.recyclerview.widget;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    /** The stand-in RecyclerView lays its rows out top to bottom, as VERTICAL, not reversed, asks. */
    public LinearLayoutManager(int orientation, boolean reverseLayout) {
    }
}

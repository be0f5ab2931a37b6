// Stand-in for the support library's LinearLayoutManager: makes a RecyclerView lay its items out in one vertical column.
package android.support.v7.widget;

import android.content.Context;

public class LinearLayoutManager extends RecyclerView.LayoutManager {

    public LinearLayoutManager(Context context) {
    }

    /** Position of the last item shown whole in the list's visible area, or RecyclerView.NO_POSITION. */
    public int findLastCompletelyVisibleItemPosition() {
        return recyclerView == null ? RecyclerView.NO_POSITION : recyclerView.lastCompletelyVisiblePosition();
    }
}

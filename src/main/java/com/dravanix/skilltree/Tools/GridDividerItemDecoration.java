/*
 * Spaces RecyclerView items evenly in a grid. Each item gets a left and right share of the spacing
 * based on its column, and a top gap from the second row on, with no space at the grid's outer
 * edges.
 */
package com.dravanix.skilltree.Tools;

import android.graphics.Rect;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * 그리드 아이템 사이 간격
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private int spacing;

    public GridDividerItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int spanCount = 1;
        if (parent.getLayoutManager() instanceof GridLayoutManager) {
            spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        }
        // A position of -1 (no adapter position, e.g. a view being removed) gets no offsets.
        if (position < 0) {
            outRect.set(0, 0, 0, 0);
            return;
        }

        int column = position % spanCount;

        // 양 끝을 제외한 칸 사이에만 간격을 둔다.
        outRect.left = column * spacing / spanCount;
        // With spacing 30 and 3 spans, columns get left/right 0/20, 10/10 and 20/0, so each inner
        // gap sums to 30 and the outer edges stay 0.
        outRect.right = spacing - (column + 1) * spacing / spanCount;
        if (position >= spanCount) {
            outRect.top = spacing;
        } else {
            outRect.top = 0;
        }
        outRect.bottom = 0;
    }
}

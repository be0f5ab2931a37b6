// Stand-in for the support library's RecyclerView: an adapter-backed list that creates and binds one holder per item, lays them out in a column or grid, scrolls itself when its height is bounded, and lets item touch listeners see touches first.
package android.support.v7.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.ArrayList;

/**
 * Unlike the library, every adapter item gets its own holder and child view up front and none is
 * recycled. The list itself measures and places the items in one column or in a grid. Scrolling
 * moves the view's own scroll offset, which the library leaves at zero while it shifts the
 * children instead.
 */
public class RecyclerView extends ViewGroup {

    public static final int NO_POSITION = -1;
    public static final int SCROLL_STATE_IDLE = 0;
    public static final int SCROLL_STATE_DRAGGING = 1;

    private Adapter<?> adapter;
    private LayoutManager layoutManager;
    private final State state = new State();
    private final ArrayList<ItemDecoration> decorations = new ArrayList<>();
    private final ArrayList<OnItemTouchListener> touchListeners = new ArrayList<>();
    private final ArrayList<OnScrollListener> scrollListeners = new ArrayList<>();
    private OnItemTouchListener activeTouchListener;
    private final Rect offsets = new Rect();
    private final int touchSlop;
    private int contentHeight;
    private int pendingScrollPosition = NO_POSITION;
    private int scrollState = SCROLL_STATE_IDLE;
    private boolean dragging;
    private float lastY;

    public RecyclerView(Context context) {
        this(context, null);
    }

    public RecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setLayoutManager(LayoutManager layout) {
        layoutManager = layout;
        if (layout != null) layout.recyclerView = this;
        requestLayout();
    }

    public LayoutManager getLayoutManager() {
        return layoutManager;
    }

    public void setAdapter(Adapter adapter) {
        if (this.adapter != null) this.adapter.recyclerViews.remove(this);
        this.adapter = adapter;
        if (this.adapter != null) this.adapter.recyclerViews.add(this);
        rebuild();
    }

    public Adapter getAdapter() {
        return adapter;
    }

    public void addItemDecoration(ItemDecoration decor) {
        decorations.add(decor);
        requestLayout();
    }

    public void addOnItemTouchListener(OnItemTouchListener listener) {
        touchListeners.add(listener);
    }

    public void addOnScrollListener(OnScrollListener listener) {
        scrollListeners.add(listener);
    }

    /** Scrolls as little as needed for the item at position to be fully shown (after the next layout if one is due). */
    public void scrollToPosition(int position) {
        pendingScrollPosition = position;
        if (isLaidOut() && !isLayoutRequested()) scrollToPending();
        else requestLayout();
    }

    /** The item view under (x, y) in this view's coordinates, or null. */
    public View findChildViewUnder(float x, float y) {
        x += getScrollX();
        y += getScrollY();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            float tx = child.getTranslationX(), ty = child.getTranslationY();
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() + tx && x <= child.getRight() + tx
                    && y >= child.getTop() + ty && y <= child.getBottom() + ty) {
                return child;
            }
        }
        return null;
    }

    public int getChildAdapterPosition(View child) {
        if (child.getParent() != this) {
            throw new IllegalArgumentException("View " + child + " is not a direct child of " + this);
        }
        ViewHolder holder = ((ItemParams) child.getLayoutParams()).holder;
        return holder == null ? NO_POSITION : holder.position;
    }

    /** Scrolls the list vertically by y pixels within its content; the scroll listeners are told. */
    @Override
    public void scrollBy(int x, int y) {
        // Only vertical scrolling exists here and x is ignored; the library also scrolls
        // horizontally when its layout manager can.
        int target = Math.max(0, Math.min(getScrollY() + y, maxScroll()));
        int dy = target - getScrollY();
        if (dy == 0) return;
        super.scrollTo(0, target);
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrolled(this, 0, dy);
    }

    // One holder and item view per adapter position, in order.
    void rebuild() {
        for (int i = 0; i < getChildCount(); i++) {
            ViewHolder old = ((ItemParams) getChildAt(i).getLayoutParams()).holder;
            if (old != null) old.position = NO_POSITION;
        }
        removeAllViews();
        if (adapter == null) return;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            ViewHolder holder = adapter.createHolder(this, i);
            addView(holder.itemView);
            ((ItemParams) holder.itemView.getLayoutParams()).holder = holder;
        }
    }

    int lastCompletelyVisiblePosition() {
        if (!isLaidOut()) return NO_POSITION;
        int top = getScrollY() + getPaddingTop();
        int bottom = getScrollY() + getHeight() - getPaddingBottom();
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() != GONE && child.getTop() >= top && child.getBottom() <= bottom) return i;
        }
        return NO_POSITION;
    }

    private int spanCount() {
        if (layoutManager instanceof GridLayoutManager) {
            return Math.max(1, ((GridLayoutManager) layoutManager).getSpanCount());
        }
        return 1;
    }

    private int maxScroll() {
        return Math.max(0, contentHeight + getPaddingTop() + getPaddingBottom() - getHeight());
    }

    private void scrollToPending() {
        int position = pendingScrollPosition;
        pendingScrollPosition = NO_POSITION;
        if (position < 0 || position >= getChildCount()) return;
        View child = getChildAt(position);
        ItemParams lp = (ItemParams) child.getLayoutParams();
        int top = child.getTop() - lp.decor.top - lp.topMargin - getPaddingTop();
        int bottom = child.getBottom() + lp.decor.bottom + lp.bottomMargin + getPaddingBottom() - getHeight();
        if (top < getScrollY()) scrollBy(0, top - getScrollY());
        else if (bottom > getScrollY()) scrollBy(0, bottom - getScrollY());
    }

    private void setScrollState(int newState) {
        if (scrollState == newState) return;
        scrollState = newState;
        for (OnScrollListener l : new ArrayList<>(scrollListeners)) l.onScrollStateChanged(this, newState);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int span = spanCount();
        int cellWidth = Math.max(0, MeasureSpec.getSize(widthSpec) - getPaddingLeft() - getPaddingRight()) / span;
        int cellSpec = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED
                ? widthSpec : MeasureSpec.makeMeasureSpec(cellWidth, MeasureSpec.EXACTLY);
        int unspecified = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        int count = getChildCount();
        int widest = 0;
        int rowHeight = 0;
        contentHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ItemParams lp = (ItemParams) child.getLayoutParams();
            lp.decor.setEmpty();
            for (ItemDecoration decoration : decorations) {
                offsets.setEmpty();
                decoration.getItemOffsets(offsets, child, this, state);
                lp.decor.left += offsets.left;
                lp.decor.top += offsets.top;
                lp.decor.right += offsets.right;
                lp.decor.bottom += offsets.bottom;
            }
            if (child.getVisibility() != GONE) {
                int usedWidth = lp.decor.left + lp.decor.right + lp.leftMargin + lp.rightMargin;
                int usedHeight = lp.decor.top + lp.decor.bottom + lp.topMargin + lp.bottomMargin;
                child.measure(getChildMeasureSpec(cellSpec, usedWidth, lp.width),
                        getChildMeasureSpec(unspecified, usedHeight, lp.height));
                widest = Math.max(widest, child.getMeasuredWidth() + usedWidth);
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight() + usedHeight);
            }
            if (i % span == span - 1 || i == count - 1) {
                contentHeight += rowHeight;
                rowHeight = 0;
            }
        }
        setMeasuredDimension(resolveSize(widest * span + getPaddingLeft() + getPaddingRight(), widthSpec),
                resolveSize(contentHeight + getPaddingTop() + getPaddingBottom(), heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int span = spanCount();
        int cellWidth = (getWidth() - getPaddingLeft() - getPaddingRight()) / span;
        int count = getChildCount();
        int top = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < count; i++) {
            View child = getChildAt(i);
            ItemParams lp = (ItemParams) child.getLayoutParams();
            if (child.getVisibility() != GONE) {
                int left = getPaddingLeft() + (i % span) * cellWidth + lp.decor.left + lp.leftMargin;
                int childTop = top + lp.decor.top + lp.topMargin;
                child.layout(left, childTop, left + child.getMeasuredWidth(), childTop + child.getMeasuredHeight());
                rowHeight = Math.max(rowHeight, child.getMeasuredHeight()
                        + lp.decor.top + lp.decor.bottom + lp.topMargin + lp.bottomMargin);
            }
            if (i % span == span - 1 || i == count - 1) {
                top += rowHeight;
                rowHeight = 0;
            }
        }
        if (getScrollY() > maxScroll()) super.scrollTo(0, maxScroll());
        if (pendingScrollPosition != NO_POSITION) scrollToPending();
        // as after a real layout pass, the scroll listeners hear that the shown items may have changed
        for (OnScrollListener listener : new ArrayList<>(scrollListeners)) listener.onScrolled(this, 0, 0);
    }

    // Item touch listeners see each touch before the items do; the first that claims a gesture gets the rest of it.
    @Override
    public boolean dispatchTouchEvent(MotionEvent e) {
        int action = e.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) activeTouchListener = null;
        if (activeTouchListener != null) {
            activeTouchListener.onTouchEvent(this, e);
            if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) activeTouchListener = null;
            return true;
        }
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            if (listener.onInterceptTouchEvent(this, e) && action != MotionEvent.ACTION_CANCEL) {
                activeTouchListener = action == MotionEvent.ACTION_UP ? null : listener;
                MotionEvent cancel = MotionEvent.obtain(e);
                cancel.setAction(MotionEvent.ACTION_CANCEL);
                super.dispatchTouchEvent(cancel); // the items stop following this gesture
                cancel.recycle();
                return true;
            }
        }
        return super.dispatchTouchEvent(e);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        return trackDrag(e);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        trackDrag(e);
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        for (OnItemTouchListener listener : new ArrayList<>(touchListeners)) {
            listener.onRequestDisallowInterceptTouchEvent(disallowIntercept);
        }
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
    }

    // Dragging a finger past the touch slop scrolls the list when it has more content than room.
    private boolean trackDrag(MotionEvent e) {
        switch (e.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                lastY = e.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dy = lastY - e.getY();
                if (!dragging && Math.abs(dy) > touchSlop && maxScroll() > 0) {
                    dragging = true;
                    if (getParent() != null) getParent().requestDisallowInterceptTouchEvent(true);
                    setScrollState(SCROLL_STATE_DRAGGING);
                }
                if (dragging) {
                    lastY = e.getY();
                    scrollBy(0, (int) dy);
                }
                break;
            // Lifting the finger stops the list where it is and goes straight to idle; the library
            // flings on a fast release and passes through a settling state first.
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                setScrollState(SCROLL_STATE_IDLE);
                break;
        }
        return dragging;
    }

    @Override
    protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof ItemParams;
    }

    @Override
    protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
        return new ItemParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public ViewGroup.LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new ItemParams(getContext(), attrs);
    }

    @Override
    protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams p) {
        return p instanceof MarginLayoutParams ? new ItemParams((MarginLayoutParams) p) : new ItemParams(p);
    }

    // An item's margins, its decorations' offsets and its holder.
    private static class ItemParams extends MarginLayoutParams {
        final Rect decor = new Rect();
        ViewHolder holder;

        ItemParams(Context c, AttributeSet attrs) {
            super(c, attrs);
        }

        ItemParams(int width, int height) {
            super(width, height);
        }

        ItemParams(MarginLayoutParams source) {
            super(source);
        }

        ItemParams(ViewGroup.LayoutParams source) {
            super(source);
        }
    }

    public abstract static class Adapter<VH extends ViewHolder> {

        final ArrayList<RecyclerView> recyclerViews = new ArrayList<>();

        public abstract VH onCreateViewHolder(ViewGroup parent, int viewType);

        public abstract void onBindViewHolder(VH holder, int position);

        public abstract int getItemCount();

        public int getItemViewType(int position) {
            return 0;
        }

        /** The lists showing this adapter make and bind their items again. */
        public final void notifyDataSetChanged() {
            // Every item is recreated and bound again at once, each with a new holder; the library
            // marks its holders stale, rebinds them on its next layout pass and reuses them where
            // it can.
            for (RecyclerView view : new ArrayList<>(recyclerViews)) view.rebuild();
        }

        final VH createHolder(RecyclerView parent, int position) {
            VH holder = onCreateViewHolder(parent, getItemViewType(position));
            holder.position = position;
            onBindViewHolder(holder, position);
            return holder;
        }
    }

    public abstract static class ViewHolder {

        public final View itemView;
        int position = NO_POSITION;

        public ViewHolder(View itemView) {
            if (itemView == null) throw new IllegalArgumentException("itemView may not be null");
            this.itemView = itemView;
        }

        public final int getAdapterPosition() {
            return position;
        }
    }

    /**
     * An empty marker here, read only for a GridLayoutManager's span count; in the library the
     * layout manager does the measuring, placing and scrolling that this list does itself.
     */
    public abstract static class LayoutManager {
        RecyclerView recyclerView;
    }

    /** Passed to item decorations; holds nothing the app reads. */
    public static class State {
    }

    /**
     * Offsets are the only effect here; the library's decorations can also draw under and over the
     * items.
     */
    public abstract static class ItemDecoration {
        /** Sets the space to leave around view, inside its cell. */
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            outRect.set(0, 0, 0, 0);
        }
    }

    public interface OnItemTouchListener {
        boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e);

        void onTouchEvent(RecyclerView rv, MotionEvent e);

        void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept);
    }

    public abstract static class OnScrollListener {
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        }

        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        }
    }
}

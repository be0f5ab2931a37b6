// Stand-in for the support library's ViewPager: the adapter's pages are added to the pager (the current one and its neighbours), only the current page is shown, and setCurrentItem tells the page listeners.
package android.support.v4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class ViewPager extends FrameLayout {

    public interface OnPageChangeListener {
        void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

        void onPageSelected(int position);

        void onPageScrollStateChanged(int state);
    }

    private PagerAdapter adapter;
    private final SparseArray<Object> pages = new SparseArray<>();
    private final ArrayList<OnPageChangeListener> listeners = new ArrayList<>();
    private int currentItem;

    public ViewPager(Context context) {
        this(context, null);
    }

    public ViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(PagerAdapter adapter) {
        // Gives the pager a generated id; with the library, a FragmentPagerAdapter on a pager
        // without an id throws IllegalStateException.
        if (getId() == NO_ID) setId(generateViewId()); // fragment pages need a container id
        this.adapter = adapter;
        pages.clear();
        currentItem = 0;
        if (adapter != null) populate();
    }

    public PagerAdapter getAdapter() {
        return adapter;
    }

    public void addOnPageChangeListener(OnPageChangeListener listener) {
        listeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int item) {
        setCurrentItem(item, true);
    }

    /**
     * smoothScroll is ignored: the page switches at once, and listeners get only onPageSelected.
     */
    public void setCurrentItem(int item, boolean smoothScroll) {
        if (adapter == null || adapter.getCount() == 0) return;
        item = Math.max(0, Math.min(item, adapter.getCount() - 1));
        if (item == currentItem) return;
        currentItem = item;
        populate();
        for (OnPageChangeListener listener : new ArrayList<>(listeners)) listener.onPageSelected(item);
    }

    // Makes the current page and its neighbours, as a real pager keeps them ready.
    private void populate() {
        int last = Math.min(adapter.getCount() - 1, currentItem + 1);
        for (int i = Math.max(0, currentItem - 1); i <= last; i++) {
            if (pages.get(i) == null) pages.put(i, adapter.instantiateItem(this, i));
        }
        showCurrentPage();
    }

    private void showCurrentPage() {
        Object current = pages.get(currentItem);
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            boolean shown = current != null && adapter.isViewFromObject(child, current);
            child.setVisibility(shown ? VISIBLE : GONE);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (adapter != null) showCurrentPage();
    }
}

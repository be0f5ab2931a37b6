// Stand-in for the support library's DrawerLayout: a child laid out with start (left) gravity is a drawer, hidden until openDrawer and hidden again by closeDrawer or a tap beside it; the listeners are told.
package android.support.v4.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;

public class DrawerLayout extends FrameLayout {

    public static final int STATE_IDLE = 0;
    public static final int STATE_SETTLING = 2;

    public interface DrawerListener {
        void onDrawerSlide(View drawerView, float slideOffset);

        void onDrawerOpened(View drawerView);

        void onDrawerClosed(View drawerView);

        void onDrawerStateChanged(int newState);
    }

    private final ArrayList<DrawerListener> listeners = new ArrayList<>();

    public DrawerLayout(Context context) {
        this(context, null);
    }

    public DrawerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void addDrawerListener(DrawerListener listener) {
        listeners.add(listener);
    }

    public void openDrawer(View drawerView) {
        checkDrawer(drawerView);
        if (drawerView.getVisibility() == VISIBLE) return;
        drawerView.setVisibility(VISIBLE);
        drawerView.bringToFront();
        // Listeners get the whole open sequence at once, with no animation or intermediate slide
        // offsets, unlike the library.
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 1f);
            l.onDrawerOpened(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    public void closeDrawer(View drawerView) {
        checkDrawer(drawerView);
        if (drawerView.getVisibility() != VISIBLE) return;
        drawerView.setVisibility(GONE);
        for (DrawerListener l : new ArrayList<>(listeners)) {
            l.onDrawerStateChanged(STATE_SETTLING);
            l.onDrawerSlide(drawerView, 0f);
            l.onDrawerClosed(drawerView);
            l.onDrawerStateChanged(STATE_IDLE);
        }
    }

    /**
     * Returns false for a view that is not a drawer, where the library's DrawerLayout throws
     * IllegalArgumentException.
     */
    public boolean isDrawerOpen(View drawerView) {
        return isDrawer(drawerView) && drawerView.getVisibility() == VISIBLE;
    }

    // The layout_gravity read from the child's attributes (FrameLayout.LayoutParams) marks the drawer.
    private boolean isDrawer(View child) {
        int gravity = ((LayoutParams) child.getLayoutParams()).gravity;
        if (gravity == LayoutParams.UNSPECIFIED_GRAVITY) return false;
        int absolute = Gravity.getAbsoluteGravity(gravity, getLayoutDirection());
        // Only a left-side drawer counts; the library also accepts a drawer with right (end)
        // gravity.
        return (absolute & Gravity.HORIZONTAL_GRAVITY_MASK) == Gravity.LEFT;
    }

    private void checkDrawer(View view) {
        if (view.getParent() != this || !isDrawer(view)) {
            throw new IllegalArgumentException("View " + view + " is not a sliding drawer");
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (isDrawer(child)) child.setVisibility(GONE);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            for (int i = 0; i < getChildCount(); i++) {
                View child = getChildAt(i);
                if (isDrawerOpen(child) && (ev.getX() < child.getLeft() || ev.getX() >= child.getRight())) {
                    closeDrawer(child);
                    return true;
                }
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}

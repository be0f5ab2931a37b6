/*
 * A WebView that stops an enclosing view from taking over touch gestures, so drags inside the page
 * reach the web content. On ACTION_DOWN it asks a parent to stop intercepting touches, and on
 * ACTION_UP it lifts that request. The parent is the one given to setViewParent, or the direct
 * parent when none was set. The event is then passed to WebView's own handling.
 */
package com.dravanix.skilltree.Tools;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewParent;
import android.webkit.WebView;

public class CustomWebView extends WebView {
    /**
     * Parent that receives the disallow requests; null means the direct parent is used.
     */
    ViewParent mViewParent;


    public CustomWebView(Context context) {
        super(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomWebView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setViewParent(@Nullable ViewParent viewParent){
        this.mViewParent = viewParent;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mViewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                } else {
                    mViewParent.requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_UP:
                if (mViewParent == null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                } else {
                    mViewParent.requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        // At a scroll edge, the request not to intercept is renewed from this view and passed up
        // its parent chain.
        requestDisallowInterceptTouchEvent(true);
    }

}

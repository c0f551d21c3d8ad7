package com.seldenor.enlarge;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * The pager of the enlarged photos. Paging can be switched off (disableScroll(true)) while a
 * photo is zoomed, so that a drag pans the photo instead of turning the page.
 */
public class SmoothViewpager extends ViewPager {

    private boolean scrollDisabled = false;

    public SmoothViewpager(Context context) {
        super(context);
    }

    public SmoothViewpager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void disableScroll(boolean disable) {
        scrollDisabled = disable;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return !scrollDisabled && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return !scrollDisabled && super.onTouchEvent(ev);
    }
}

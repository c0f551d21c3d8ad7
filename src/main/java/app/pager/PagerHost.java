/*
 * A view bound to a ViewPager that hears its page changes and can relay them to another listener.
 */
package app.pager;

import androidx.viewpager.widget.ViewPager;

public interface PagerHost extends ViewPager.OnPageChangeListener {

    public void setViewPager(ViewPager mViewPager);

    public void setVisibility(int visibility);

    public void setOnPageChangeListener(ViewPager.OnPageChangeListener mOnPageChangeListener);

}

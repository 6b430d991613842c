package com.talnolix.widget.indicator;

import android.support.v4.view.ViewPager;

/**
 * Bind an indicator to view pager.
 */
public interface PagerIndicator extends ViewPager.OnPageChangeListener {

    /**
     * Bind the indicator to ViewPager.
     *
     * @param pager The ViewPager to attach the indicator.
     */
    public void bindViewPager(ViewPager pager);

    /**
     * Bind the indicator to ViewPager.
     *
     * @param pager       The ViewPager to attach the indicator.
     * @param initPosition The view pager initialized position.
     */
    void bindViewPager(ViewPager pager, int initPosition);

    /**
     * <p>Set the current page of both the ViewPager and indicator.</p>
     * <p/>
     * <p>This <em>must</em> be used if you need to set the page before
     * the views are drawn on screen (e.g., default start page).</p>
     *
     * @param item
     */
    public void setCurrentItem(int item);

    /**
     * Set a page change listener which will receive forwarded events.对页面改变的监听
     *
     * @param listener
     */
    public void setOnPageChangeListener(ViewPager.OnPageChangeListener listener);

    /**
     * Notify the indicator that the fragment list has changed. 数据集发生变化
     */
    public void notifyDataSetChanged();
}

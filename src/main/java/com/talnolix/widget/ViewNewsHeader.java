package com.talnolix.widget;

import android.app.Activity;
import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnolix.api.entity.element.Banner;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import java.util.ArrayList;
import java.util.List;

/**
 * The banner above the news list: one ViewNewsBanner page per banner, with the shown banner's
 * title along the bottom.
 */
public class ViewNewsHeader extends FrameLayout {
    private final Activity activity;
    private final ViewPager pager;
    private final TextView title;
    private final List<ViewNewsBanner> banners = new ArrayList<>();
    private XRecyclerView refreshLayout;

    public ViewNewsHeader(Activity activity, Context context) {
        super(context);
        this.activity = activity;
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 180, getResources().getDisplayMetrics());
        pager = new ViewPager(context);
        addView(pager, new LayoutParams(LayoutParams.MATCH_PARENT, height));
        title = new TextView(context);
        title.setBackgroundColor(0x99000000);
        title.setTextColor(0xFFFFFFFF);
        title.setPadding(16, 8, 16, 8);
        addView(title, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, android.view.Gravity.BOTTOM));
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return banners.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                container.addView(banners.get(position));
                return banners.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }

            @Override
            public int getItemPosition(Object object) {
                return POSITION_NONE;
            }
        });
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                title.setText(banners.get(position).getTitle());
            }

            /** While the banner is swiped sideways, a pull on the list does not refresh it. */
            @Override
            public void onPageScrollStateChanged(int state) {
                if (refreshLayout != null)
                    refreshLayout.setPullRefreshEnabled(state == ViewPager.SCROLL_STATE_IDLE);
            }
        });
    }

    public void setRefreshLayout(XRecyclerView refreshLayout) {
        this.refreshLayout = refreshLayout;
    }

    public void initData(List<Banner> list) {
        banners.clear();
        for (Banner banner : list) {
            ViewNewsBanner view = new ViewNewsBanner(activity, getContext());
            view.initData(banner);
            banners.add(view);
        }
        pager.getAdapter().notifyDataSetChanged();
        pager.setCurrentItem(0, false);
        title.setText(banners.isEmpty() ? "" : banners.get(0).getTitle());
    }
}

/*
 * Renders one News entry as a row in the news_item layout. onViewInflated wires the view fields
 * and must precede bind. bind shows the publish time, as a relative phrase when it is recent or a
 * date when it is older, and the title. It shows the top image only when an image address exists.
 * A row tap reaches the adapter as item action 1001.
 */
package com.talnolix.canji.adapter.news;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnolix.api.entity.element.News;
import com.talnolix.canji.R;
import com.blankj.utilcode.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.nlopez.smartadapters.views.BindableRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class NewsItemView extends BindableRelativeLayout<News> {

    @BindView(R.id.news_item) RelativeLayout topicContentView;
    @BindView(R.id.news_item_top)ImageView topView;

    @BindView(R.id.news_item_time_icom) ImageView timeViewIcom;
    @BindView(R.id.news_item_title)TextView titleView;
    @BindView(R.id.news_item_class)TextView classView;
    @BindView(R.id.news_item_time)TextView timeView;


    public NewsItemView(Context context) {
        super(context);
    }

    /**
     * The same placeholder covers loading, an empty URI and a failed load.
     */
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.loading_icon)
            .showImageForEmptyUri(R.mipmap.loading_icon)
            .showImageOnFail(R.mipmap.loading_icon)
            .build();
    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
        setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item;
    }

    @Override
    public void bind(News news) {

        // publicTime is epoch milliseconds. The cutoff is now minus 604,800,000 ms, which is 7 ×
        // 24 × 3,600,000. An item published two days ago takes the PrettyTime branch with Chinese
        // locale wording, while one published ten days ago is printed as yyyy-MM-dd.
        Date date = new Date(news.publicTime);
        // relative time for items from the last seven days, plain date otherwise
        if (news.publicTime>System.currentTimeMillis()-604800000l) {
            PrettyTime p = new PrettyTime(Locale.CHINA);
            timeView.setText(p.format(date));
        }else{
            SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
            timeView.setText(sdft.format(date));
        }
        titleView.setText(news.title);

        // StringUtils.isEmpty treats null and "" alike, so either value collapses the image. Both
        // branches set visibility, so a recycled row cannot keep an earlier item's picture.
        if(!StringUtils.isEmpty(news.images)) {
            topView.setVisibility(View.VISIBLE);
            // The load is asynchronous, and the placeholder from options stays visible until the
            // picture arrives or the load fails.
            ImageLoader.getInstance().displayImage(news.images, topView, options);
        }
        else{
            topView.setVisibility(View.GONE);
        }
        // Each bind installs a fresh listener that replaces the previous one on this view.
        topicContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1001);
            }
        });
    }

}

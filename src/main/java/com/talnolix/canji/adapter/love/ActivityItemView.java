/*
 * Renders one Activitys entry as a row in the same news_item layout that the news and message rows
 * use. onViewInflated binds the view fields and must run before bind. bind writes the start date
 * as yyyy-MM-dd and the title. It shows the top image only when an image address is present and
 * loads it through the shared ImageLoader. A row tap goes to the adapter as item action 1001.
 */
package com.talnolix.canji.adapter.love;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnolix.api.entity.element.Activitys;
import com.talnolix.canji.R;
import com.blankj.utilcode.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

import io.nlopez.smartadapters.views.BindableRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivityItemView extends BindableRelativeLayout<Activitys> {

    @BindView(R.id.news_item) RelativeLayout topicContentView;
    @BindView(R.id.news_item_top)ImageView topView;

    @BindView(R.id.news_item_time_icom) ImageView timeViewIcom;
    @BindView(R.id.news_item_title)TextView titleView;
    @BindView(R.id.news_item_class)TextView classView;
    @BindView(R.id.news_item_time)TextView timeView;


    public ActivityItemView(Context context) {
        super(context);
    }
    /**
     * One placeholder is used while loading, for an empty URI and on failure, so the image frame
     * always shows something while a picture is fetched.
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
    public void bind(Activitys news) {

        // startTime is taken as epoch milliseconds and is always shown as a plain date. Unlike the
        // news and message rows, it never gets a relative form.
        Date date = new Date(news.startTime);
        SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
        timeView.setText(sdft.format(date));
        titleView.setText(news.title);

        // Visibility is set in both branches because rows are reused. Without the GONE branch, a
        // row recycled from an activity with a picture would keep showing that picture.
        if(!StringUtils.isEmpty(news.images)) {
            topView.setVisibility(View.VISIBLE);
            // The load runs asynchronously, and the options above decide what the view shows until
            // it finishes or fails.
            ImageLoader.getInstance().displayImage(news.images, topView, options);
        }
        else{
            topView.setVisibility(View.GONE);
        }
        topicContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1001);
            }
        });
    }

}

/*
 * Renders one Messages entry as a list row in the news_item layout. onViewInflated must run before
 * bind, because it fills the annotated view fields that bind writes to. bind shows the creation
 * time and the title, always hides the top image, and passes a tap on the row to the adapter as
 * item action 1001.
 */
package com.talnolix.canji.adapter.communion;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.talnolix.api.entity.element.Messages;
import com.talnolix.canji.R;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import io.nlopez.smartadapters.views.BindableRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class MessagesItemView extends BindableRelativeLayout<Messages> {

    @BindView(R.id.news_item) RelativeLayout topicContentView;
    @BindView(R.id.news_item_top)ImageView topView;

    @BindView(R.id.news_item_time_icom) ImageView timeViewIcom;
    @BindView(R.id.news_item_title)TextView titleView;
    @BindView(R.id.news_item_class)TextView classView;
    @BindView(R.id.news_item_time)TextView timeView;


    public MessagesItemView(Context context) {
        super(context);
    }
    DisplayImageOptions options = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.mipmap.loading_icon)
            .showImageForEmptyUri(R.mipmap.loading_icon)
            .showImageOnFail(R.mipmap.loading_icon)
            .build();
    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
        // Full width and content height, so each row spans its list and grows with a long title.
        setLayoutParams(new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.news_item;
    }

    @Override
    public void bind(Messages news) {
        // createdDate is read as epoch milliseconds. The cutoff below is 7 × 86,400,000 =
        // 604,800,000 ms before now. A message from three days ago therefore gets a relative
        // phrase from PrettyTime, while one from eight days ago gets a yyyy-MM-dd date.
        Date date = new Date(news.createdDate);
        // relative time for items from the last seven days, plain date otherwise
        if (news.createdDate>System.currentTimeMillis()-604800000l) {
            PrettyTime p = new PrettyTime(Locale.CHINA);
            timeView.setText(p.format(date));
        }else{
            SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
            timeView.setText(sdft.format(date));
        }
        titleView.setText(news.title);

        // The top image is collapsed for every message, so a message row holds only text and time.
        topView.setVisibility(View.GONE);

        // Set on every bind; setOnClickListener replaces any earlier listener, so a recycled row
        // keeps only one.
        topicContentView.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View view) {
                notifyItemAction(1001);
            }
        });
    }

}

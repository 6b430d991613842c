/*
 * Shows one News item as a selectable row in an edit list. bind fills in the date, title, checkbox
 * and optional image, and a tap on the row flips the checkbox together with news.isSelected and
 * reports the change as an item action. ButterKnife fills the annotated fields in onViewInflated,
 * so bind relies on that having run first.
 */
package com.talnolix.canji.adapter.setting;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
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
import com.socks.library.KLog;

import io.nlopez.smartadapters.views.BindableRelativeLayout;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import org.ocpsoft.prettytime.PrettyTime;

public class FavItemEditView extends BindableRelativeLayout<News> {

    @BindView(R.id.news_item_top)
    ImageView topView;
    @BindView(R.id.news_item_time_icom)
    ImageView timeViewIcom;
    @BindView(R.id.news_item_title)
    TextView titleView;
    @BindView(R.id.news_item_class)
    TextView classView;
    @BindView(R.id.news_item_time)
    TextView timeView;
    @BindView(R.id.checkBox)
    CheckBox checkBox;
    @BindView(R.id.fav_item_edit)
    RelativeLayout topicContentView;
    
    /**
     * Built once per instance in the initializer below and reused on every bind.
     */
    DisplayImageOptions options;

    {
        options = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.mipmap.loading_icon)
                // 设置图片 URI 为空或是错误的时候显示的图片
                .showImageForEmptyUri(R.mipmap.loading_icon)
                // 设置图片加载或解码过程中发生错误显示的图片
                .showImageOnFail(R.mipmap.loading_icon)
                .build();
    }

    public FavItemEditView(Context context) {
        super(context);
    }

    @Override
    public void onViewInflated() {
        ButterKnife.bind(this);
        // Full parent width with height wrapping the content, so each row sizes to its own text
        // and image.
        setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
    }

    @Override
    public int getLayoutId() {
        return R.layout.fav_item_edit;
    }

    @Override
    public void bind(final News news) {
        Date date = new Date(news.publicTime);
        // Seven days is 604,800,000 ms, which still fits in an int. Items newer than that,
        // including any time in the future, get a relative Chinese phrase from PrettyTime. Older
        // ones get a plain year-month-day date.
        if (news.publicTime > System.currentTimeMillis() - (7 * 24 * 3600 * 1000)) {
            PrettyTime p = new PrettyTime(Locale.CHINA);
            timeView.setText(p.format(date));
        } else {
            SimpleDateFormat sdft = new SimpleDateFormat("yyyy-MM-dd");
            timeView.setText(sdft.format(date));

        }

        titleView.setText(news.title);
        // The box is set in both directions because the same view may be bound again to a
        // different item and must not keep the earlier state.
        if(news.isSelected){
            checkBox.setChecked(true);
        }else{
            checkBox.setChecked(false);
        }

        // With no image URL the image view is set to GONE, so it takes no space in the row.
        if (!StringUtils.isEmpty(news.images)) {
            topView.setVisibility(VISIBLE);
            ImageLoader.getInstance().displayImage(news.images, topView, options);
        } else {
            topView.setVisibility(GONE);
        }



        // This runs on every bind and replaces the earlier listener, so the closure always acts on
        // the item most recently bound.
        this.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The box's current state decides the direction. Checked becomes unchecked with
                // action 1003, and unchecked becomes checked with 1002. The model flag is kept
                // equal to the box in both branches.
                if(checkBox.isChecked()){
                    checkBox.setChecked(false);
                    news.isSelected=false;
                    notifyItemAction(1003);
                }else{
                    news.isSelected=true;
                    checkBox.setChecked(true);
                    notifyItemAction(1002);
                }
                KLog.d("setOnClickListener");
            }
        });
        
    }
}

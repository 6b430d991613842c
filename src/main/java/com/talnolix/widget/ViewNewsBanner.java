/*
 * A clickable banner tile. initData stores a Banner and shows its image through ImageLoader. A tap
 * opens the banner's link in WebViewPageActivity by wrapping its href, id and name in a News.
 * Before initData runs, taps do nothing.
 */
package com.talnolix.widget;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.talnolix.api.entity.element.Banner;
import com.talnolix.api.entity.element.News;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ViewNewsBanner extends RelativeLayout implements View.OnClickListener {
	private Banner banner;
	private ImageView iv_banner;
	private Activity activity;
	private Context context;
	/**
	 * The same placeholder icon appears while loading, for an empty URL and on failure.
	 */
	DisplayImageOptions options = new DisplayImageOptions.Builder().showImageOnLoading(R.mipmap.loading_icon)
			.showImageForEmptyUri(R.mipmap.loading_icon).showImageOnFail(R.mipmap.loading_icon).build();

	public ViewNewsBanner(Activity activity, Context context) {
		super(context, null);
		this.context = context;
		this.activity = activity;
		init(context);
	}

	private void init(Context context) {
		// Inflates straight into this view, and the whole tile listens for clicks, not just the
		// image.
		LayoutInflater.from(context).inflate(R.layout.view_news_banner, this, true);
		iv_banner = (ImageView) findViewById(R.id.iv_banner); 
		setOnClickListener(this);
	}

	public void initData(Banner n) {
		this.banner = n;
		ImageLoader.getInstance().displayImage(n.getImg(), iv_banner, options);
	}

	@Override
	public void onClick(View v) {
		if (banner != null) {
			News n = new News();
			n.viewUrl = banner.getHref();
			// The numeric id becomes text; for example, banner id 5 gives News.id "5".
			n.id = String.valueOf(banner.getId());
			n.title = banner.getName();
            activity.startActivity(WebViewPageActivity.getCallingIntent(context,n));
		}
	}

	/**
	 * Reads the stored banner, so initData must have run first.
	 */
	public  String getTitle(){
		return banner.getName();
	}
}

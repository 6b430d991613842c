/*
 * Bottom-anchored dialog that shares one News item (or an Activitys item, or a title/link/image
 * set directly) to WeChat chat, WeChat timeline, QQ, QQ Zone or the clipboard, saves it as a local
 * favourite, or toggles the user's sign-up for an activity. A setShareInfo overload has to run
 * before the dialog is first shown, because onCreate reads the isActivitys and isSetting flags it
 * sets, and every action reads the news field. Each tapped button starts its action and then the
 * dialog is dismissed. Sign-up runs its request on an io thread and updates the label on the main
 * thread.
 */
package com.talnolix.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talnolix.api.entity.element.Activitys;
import com.talnolix.api.entity.element.News;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.talnolix.db.DatabaseManager;
import com.talnolix.model.ClassesModel;
import com.talnolix.untils.Global;
import com.talnolix.widget.dialog.CommonDialog;
import com.blankj.utilcode.utils.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.assist.ImageSize;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.socks.library.KLog;
import com.tencent.mm.sdk.modelmsg.SendMessageToWX;
import com.tencent.mm.sdk.modelmsg.WXMediaMessage;
import com.tencent.mm.sdk.modelmsg.WXWebpageObject;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.ByteArrayOutputStream;
import java.sql.SQLException;
import java.util.ArrayList;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 分享
 */
public class ShareDialog extends CommonDialog {

	@BindView(R.id.ly_share_wechat) LinearLayout lyShareWechat;
	@BindView(R.id.ly_share_wechat_circle) LinearLayout lyShareWechatCircle;
	@BindView(R.id.ly_share_qq) LinearLayout lyShareQq;
	@BindView(R.id.ly_share_qq_zone) LinearLayout lyShareQqZone;
	@BindView(R.id.ly_share_copy_link) LinearLayout lyShareCopyLink;
	@BindView(R.id.ly_share_tensent_weibo) LinearLayout lyShareTensentWeibo;
	@BindView(R.id.ly_share_fav) LinearLayout lyShareFav;
	@BindView(R.id.ly_share_activitys_text) TextView lyShareActivitysText;
    /**
     * Made visible only when an Activitys item was set; tapping it signs the user up or cancels
     * the sign-up.
     */
    @BindView(R.id.ly_share_activitys) LinearLayout lyShareActivitys;

	/**
	 * Held as an Activity because the QQ share calls take an Activity; it also backs the toasts,
	 * the clipboard service and resource lookups.
	 */
	private Activity context;
	/**
	 * Set by the three-string setShareInfo; onCreate then makes the favourite button INVISIBLE,
	 * which keeps its space in the row.
	 */
	private boolean isSetting;
	/**
	 * Set by the Activitys overload; onCreate shows the sign-up button and its label only when
	 * this is true.
	 */
	private boolean isActivitys;

	public ShareDialog(Activity c) {
		this(c, R.style.dialog_bottom);
	}

	/**
	 * Inflates the share content and passes it to CommonDialog; the negative button calls cancel,
	 * which dismisses the dialog and also fires any cancel listener.
	 */
	private ShareDialog(Activity c, int theme) {
		super(c, theme);
		this.context = c;

		@SuppressLint("InflateParams")
		View share = getLayoutInflater().inflate(R.layout.dialog_cotent_share, null);
		setContent(share, 0);

		setNegativeButton("取消", new android.content.DialogInterface.OnClickListener() {

			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.cancel();
			}
		});
	}

	private ShareDialog(Activity c, boolean cancelable, OnCancelListener listener) {
		super(c, cancelable, listener);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState); 
		// Fills the @BindView fields and wires onClick; the visibility checks below use those
		// fields, so they must come after this call.
		ButterKnife.bind(this); 
		getWindow().setGravity(Gravity.BOTTOM);
		// These steps stretch the window to the full display width, so the sheet spans the bottom
		// edge of the screen.
		WindowManager m = getWindow().getWindowManager();
		Display d = m.getDefaultDisplay(); // 为获取屏幕宽、高
		WindowManager.LayoutParams p = getWindow().getAttributes(); // 获取对话框当前的参数值
		p.width = d.getWidth(); // 宽度设置为屏幕
		getWindow().setAttributes(p);

		// The flags are read only here, at creation, so a setShareInfo call made after the first
		// show does not change which buttons appear.
		if(isActivitys){
            lyShareActivitys.setVisibility(View.VISIBLE);
			refresh();
		}


		if (isSetting)
			lyShareFav.setVisibility(View.INVISIBLE);
	}

    /**
     * Shows the remove text when the user is already signed up and the apply text otherwise; it
     * runs at creation and after each successful toggle.
     */
    private void refresh() {
        if (hasApply)
            lyShareActivitysText.setText(context.getText(R.string.platform_activits_remove));
        else
            lyShareActivitysText.setText(context.getText(R.string.platform_activits_apply));
    }

    /**
     * The item that every action reads; the Activitys overload stores into this field too, so
     * Activitys must be a subtype of News.
     */
    private News news;

    public void setShareInfo(News news) {
		this.news = news;
	}

    public void setShareInfo(Activitys news){
         this.news=news;
        isActivitys=true;
    }

    /**
     * Whether the current user is already signed up. The caller sets it, it flips after a
     * successful toggle, and it chooses between the remove and apply operations.
     */
    private boolean hasApply;

    public void setHasApply(boolean hasApply){
        this.hasApply=hasApply;
    }

	/**
	 * Builds a News from raw fields: only images, title and shareUrl are set, so id stays null.
	 * This overload is also the one that hides the favourite button.
	 */
	public void setShareInfo(String title, String viewUrl, String image) {
		news = new News();
		news.images = image;
		news.title = title;
		news.shareUrl = viewUrl;
		isSetting = true;
	}

	/**
	 * Every listed view routes here. The dialog is dismissed right away, even though image
	 * loading, sign-up and share callbacks finish later.
	 */
	@OnClick({ R.id.ly_share_wechat, R.id.ly_share_wechat_circle, R.id.ly_share_qq, R.id.ly_share_qq_zone, R.id.ly_share_copy_link,
			R.id.ly_share_fav ,R.id.ly_share_activitys})
    public void onClick(View v) {  
		switch (v.getId()) {
		case R.id.ly_share_wechat:
			shareToWeChat();
			break;
		case R.id.ly_share_wechat_circle:
			shareToWeChatCircle();
			break;
		case R.id.ly_share_qq:
			shareToQQ();
			break;
		case R.id.ly_share_qq_zone:
			shareToQQzone();
			break;
		case R.id.ly_share_copy_link:
			// A null or empty link is skipped without a toast.
			copyTextToBoard(news.shareUrl);
			break;
		case R.id.ly_share_fav: 
			addFav();
			break;
        case R.id.ly_share_activitys:
            signUp();
            break;
		default:
			break;
		}
		this.dismiss();

	}

    /**
     * Sends loveActiveOpt with the user id, news.id and the operation. Status 100 counts as
     * success, -401 is reported as already signed up, and any other status or a stream error shows
     * a failure toast. The catch block only handles exceptions thrown while the call is being
     * built; errors inside the stream go to onError.
     */
    private void signUp() {
        try {
            if(!UserInfo.isLogin(context)){
                Toast.makeText(context,"请先登录再报名!",Toast.LENGTH_SHORT).show();
            }else {
                UserInfo info=UserInfo.getInfo(context);
                // For example, when hasApply is false this sends "apply"; on status 100, hasApply
                // becomes true and the label switches to the remove text.
                ClassesModel.getInstance().loveActiveOpt(info.userId, news.id, hasApply?"remove":"apply").
                        subscribeOn(Schedulers.io()).
                        observeOn(AndroidSchedulers.mainThread()).
                        subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {
                                KLog.d("onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(context,"失败! 请稍后再试.",Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(BaseEntity baseEntity) {
                                if(baseEntity.status==100){
                                    hasApply=!hasApply;
                                    refresh();
                                    Toast.makeText(context,"成功",Toast.LENGTH_SHORT).show();
                                }else if(baseEntity.status==-401){
                                    Toast.makeText(context,"你已经报名了此活动.",Toast.LENGTH_SHORT).show();
                                }
                                else
                                    Toast.makeText(context,"报名失败! 请稍后再试。",Toast.LENGTH_SHORT).show();
                            }
                        });
            }
        } catch (Exception e) {
            Toast.makeText(context,"报名失败! 请稍后再试。",Toast.LENGTH_SHORT).show();
            e.printStackTrace();
        }

    }

	/**
	 * Saves news to the local news table. A SQLException thrown by either the lookup or the insert
	 * ends in the failure toast.
	 */
	private void addFav() {
		try {
			// Any existing row matching news counts as already saved, so a favourite is never
			// stored twice.
			if (DatabaseManager.getHelper().getNewsDao().queryForMatching(news).size() > 0) {
				Toast.makeText(context, "已收藏！", Toast.LENGTH_SHORT).show();
			} else {
				DatabaseManager.getHelper().getNewsDao().create(news);
				Toast.makeText(context, "收藏成功！", Toast.LENGTH_SHORT).show();
			}
		} catch (SQLException e) {
			Toast.makeText(context, "收藏失败！", Toast.LENGTH_SHORT).show();
			e.printStackTrace();
		}
	}

	/**
	 * Sends the title, a fixed summary, the link and one image URL. When images is empty,
	 * Global.ImagesUrl is used instead. The outcome is reported through BaseUiListener.
	 */
	private void shareToQQ() {
		Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
		Bundle params = new Bundle();
		// 分享类型
		params.putInt("req_type", 1);
		params.putString("title", news.title);
		params.putString("summary", "昌吉市帮扶");
		params.putString("targetUrl", news.shareUrl);
		if (StringUtils.isEmpty(news.images))
			params.putString("imageUrl", Global.ImagesUrl);
		else
			params.putString("imageUrl", news.images);
		params.putString("appName", "昌吉市帮扶");

		mTencent.shareToQQ(context, params, new BaseUiListener());
	}

	/**
	 * 复制文本
	 */
	public void copyTextToBoard(String string) {
		if (!TextUtils.isEmpty(string)) {
			ClipboardManager clip = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
			clip.setText(string);
			Toast.makeText(context, "复制成功！", Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Works like shareToQQ, except the image is passed as a one-entry list, with the same fallback
	 * when images is empty.
	 */
	private void shareToQQzone() {
		Tencent mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", context);
		Bundle params = new Bundle();
		// 分享类型
		params.putInt("req_type", 1);
		params.putString("title", news.title);
		params.putString("summary", "昌吉市帮扶");
		params.putString("targetUrl", news.shareUrl);
		ArrayList<String> imageUrls = new ArrayList<String>();
		if (StringUtils.isEmpty(news.images))
			imageUrls.add(Global.ImagesUrl);
		else
			imageUrls.add(news.images);
		params.putStringArrayList("imageUrl", imageUrls);
		params.putString("appName", "昌吉市帮扶");

		mTencent.shareToQzone(context, params, new BaseUiListener());
	}

	/**
	 * An inner class so it can reach context; it shows one toast for each outcome: complete, error
	 * or cancel.
	 */
	class BaseUiListener implements IUiListener {
		@Override
		public void onComplete(Object response) {
            Toast.makeText(context, "分享成功", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onError(UiError uiError) {
            Toast.makeText(context, "分享出错", Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel() {
            Toast.makeText(context, "分享取消", Toast.LENGTH_SHORT).show();
		}
	}

	private void shareToWeChatCircle() {
		wechat(true);
	}

	private void shareToWeChat() {
		wechat(false);
	}

	/**
	 * Without an image URL, it shares at once and share falls back to the launcher icon. Otherwise
	 * the image is loaded at a 60x60 target size and shared from onLoadingComplete. A failed or
	 * cancelled load shares nothing.
	 */
	private void wechat(final boolean isTimeline) {
		if (StringUtils.isEmpty(news.images)) {
			share(isTimeline, null);
		} else {
			ImageLoader loader = ImageLoader.getInstance();
			loader.loadImage(news.images, new ImageSize(60, 60), new ImageLoadingListener() {

				@Override
				public void onLoadingStarted(String imageUri, View view) {
					Toast.makeText(context, "请稍等...", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
					Toast.makeText(context, "失败", Toast.LENGTH_SHORT).show();
				}

				@Override
				public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
					share(isTimeline, loadedImage);
				}

				@Override
				public void onLoadingCancelled(String imageUri, View view) {
				}
			});
		}
	}

	/**
	 * Builds a webpage message whose thumbnail is the loaded bitmap or the launcher icon, encoded
	 * as PNG bytes. The scene is the timeline when isTimeline is true and a chat otherwise. It
	 * returns the sendReq result, which callers ignore.
	 */
	private boolean share(boolean isTimeline, Bitmap loadedImage) { 
		IWXAPI api = WXAPIFactory.createWXAPI(context, "YOUR_WECHAT_APP_ID");
		Bitmap thumb = loadedImage != null ? loadedImage : BitmapFactory.decodeResource(context.getResources(), R.mipmap.ic_launcher);
		WXWebpageObject webpage = new WXWebpageObject();
		webpage.webpageUrl = news.shareUrl;
		WXMediaMessage msg = new WXMediaMessage(webpage);
		msg.title = news.title;
		msg.description = "昌吉市帮扶";
		msg.thumbData = bmpToByteArray(thumb, false);
		SendMessageToWX.Req req = new SendMessageToWX.Req();
		// Yields "webpage" followed by the current milliseconds, so each request gets its own
		// transaction string down to the millisecond.
		req.transaction = buildTransaction("webpage");
		req.message = msg;
		req.scene = isTimeline ? SendMessageToWX.Req.WXSceneTimeline : SendMessageToWX.Req.WXSceneSession;
		return api.sendReq(req);
	}

	private String buildTransaction(final String type) {
		// A null type yields only the milliseconds, without a prefix.
		return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
	}

	/**
	 * Compresses to PNG; PNG is lossless, so the quality value has no effect. The bitmap is
	 * recycled only after compress has read its pixels, and the bytes are copied out before the
	 * stream is closed.
	 */
	public static byte[] bmpToByteArray(final Bitmap bmp, final boolean needRecycle) {
		ByteArrayOutputStream output = new ByteArrayOutputStream();
		bmp.compress(Bitmap.CompressFormat.PNG, 100, output);
		if (needRecycle) {
			bmp.recycle();
		}

		byte[] result = output.toByteArray();
		try {
			output.close();
		} catch (Exception e) {
			e.printStackTrace();
		}
		return result;
	}

 }

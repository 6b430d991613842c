package com.talnolix.widget;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

// Generated code from Butter Knife. Do not modify!
public class ShareDialog_ViewBinding<T extends ShareDialog> implements Unbinder {
  protected T target;

  private View view2131427540;

  private View view2131427541;

  private View view2131427542;

  private View view2131427543;

  private View view2131427544;

  private View view2131427546;

  private View view2131427547;

  public ShareDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.ly_share_wechat, "field 'lyShareWechat' and method 'onClick'");
    target.lyShareWechat = finder.castView(view, R.id.ly_share_wechat, "field 'lyShareWechat'", LinearLayout.class);
    view2131427540 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_share_wechat_circle, "field 'lyShareWechatCircle' and method 'onClick'");
    target.lyShareWechatCircle = finder.castView(view, R.id.ly_share_wechat_circle, "field 'lyShareWechatCircle'", LinearLayout.class);
    view2131427541 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_share_qq, "field 'lyShareQq' and method 'onClick'");
    target.lyShareQq = finder.castView(view, R.id.ly_share_qq, "field 'lyShareQq'", LinearLayout.class);
    view2131427542 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_share_qq_zone, "field 'lyShareQqZone' and method 'onClick'");
    target.lyShareQqZone = finder.castView(view, R.id.ly_share_qq_zone, "field 'lyShareQqZone'", LinearLayout.class);
    view2131427543 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.ly_share_copy_link, "field 'lyShareCopyLink' and method 'onClick'");
    target.lyShareCopyLink = finder.castView(view, R.id.ly_share_copy_link, "field 'lyShareCopyLink'", LinearLayout.class);
    view2131427544 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyShareTensentWeibo = finder.findRequiredViewAsType(source, R.id.ly_share_tensent_weibo, "field 'lyShareTensentWeibo'", LinearLayout.class);
    view = finder.findRequiredView(source, R.id.ly_share_fav, "field 'lyShareFav' and method 'onClick'");
    target.lyShareFav = finder.castView(view, R.id.ly_share_fav, "field 'lyShareFav'", LinearLayout.class);
    view2131427546 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.lyShareActivitysText = finder.findRequiredViewAsType(source, R.id.ly_share_activitys_text, "field 'lyShareActivitysText'", TextView.class);
    view = finder.findRequiredView(source, R.id.ly_share_activitys, "field 'lyShareActivitys' and method 'onClick'");
    target.lyShareActivitys = finder.castView(view, R.id.ly_share_activitys, "field 'lyShareActivitys'", LinearLayout.class);
    view2131427547 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.lyShareWechat = null;
    target.lyShareWechatCircle = null;
    target.lyShareQq = null;
    target.lyShareQqZone = null;
    target.lyShareCopyLink = null;
    target.lyShareTensentWeibo = null;
    target.lyShareFav = null;
    target.lyShareActivitysText = null;
    target.lyShareActivitys = null;

    view2131427540.setOnClickListener(null);
    view2131427540 = null;
    view2131427541.setOnClickListener(null);
    view2131427541 = null;
    view2131427542.setOnClickListener(null);
    view2131427542 = null;
    view2131427543.setOnClickListener(null);
    view2131427543 = null;
    view2131427544.setOnClickListener(null);
    view2131427544 = null;
    view2131427546.setOnClickListener(null);
    view2131427546 = null;
    view2131427547.setOnClickListener(null);
    view2131427547 = null;

    this.target = null;
  }
}

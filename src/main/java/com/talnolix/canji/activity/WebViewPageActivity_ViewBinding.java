package com.talnolix.canji.activity;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.kennyc.view.MultiStateView;

// Generated code from Butter Knife. Do not modify!
public class WebViewPageActivity_ViewBinding<T extends WebViewPageActivity> implements Unbinder {
  protected T target;

  public WebViewPageActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.wv_content, "field 'contentView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.contentView = null;

    this.target = null;
  }
}

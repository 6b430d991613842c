/*
 * Looks up the two required views of an AboutActivity and stores them in its fields, and unbind
 * clears those fields again.
 */
package com.talnolix.canji.activity.setting;

import android.webkit.WebView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.kennyc.view.MultiStateView;

public class AboutActivity_ViewBinding<T extends AboutActivity> implements Unbinder {
  protected T target;

  public AboutActivity_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.contentView = finder.findRequiredViewAsType(source, R.id.wv_content, "field 'contentView'", WebView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind finds the target already null and throws, so each binding object can be
    // released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.contentView = null;

    this.target = null;
  }
}

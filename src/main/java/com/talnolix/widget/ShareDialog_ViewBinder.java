/*
 * Provides ButterKnife's binder for ShareDialog: bind returns a ShareDialog_ViewBinding for the
 * target and source, as an Unbinder.
 */
package com.talnolix.widget;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ShareDialog_ViewBinder implements ViewBinder<ShareDialog> {
  @Override public Unbinder bind(Finder finder, ShareDialog target, Object source) {
    return new ShareDialog_ViewBinding<>(target, finder, source);
  }
}

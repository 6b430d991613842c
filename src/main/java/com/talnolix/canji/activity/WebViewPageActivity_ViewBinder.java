package com.talnolix.canji.activity;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class WebViewPageActivity_ViewBinder implements ViewBinder<WebViewPageActivity> {
  @Override public Unbinder bind(Finder finder, WebViewPageActivity target, Object source) {
    return new WebViewPageActivity_ViewBinding<>(target, finder, source);
  }
}

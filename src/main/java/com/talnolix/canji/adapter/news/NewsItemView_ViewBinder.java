/*
 * Creates the binding object that fills NewsItemView's view fields and returns it as the Unbinder
 * that clears them.
 */
package com.talnolix.canji.adapter.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsItemView_ViewBinder implements ViewBinder<NewsItemView> {
  @Override public Unbinder bind(Finder finder, NewsItemView target, Object source) {
    return new NewsItemView_ViewBinding<>(target, finder, source);
  }
}

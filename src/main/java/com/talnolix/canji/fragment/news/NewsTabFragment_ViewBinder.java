/*
 * Butter Knife entry point for NewsTabFragment: bind creates the binding object that looks up the
 * views and wires the retry click.
 */
package com.talnolix.canji.fragment.news;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class NewsTabFragment_ViewBinder implements ViewBinder<NewsTabFragment> {
  @Override public Unbinder bind(Finder finder, NewsTabFragment target, Object source) {
    return new NewsTabFragment_ViewBinding<>(target, finder, source);
  }
}

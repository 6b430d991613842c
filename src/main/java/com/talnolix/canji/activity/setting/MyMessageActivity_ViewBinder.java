/*
 * Binds a MyMessageActivity by building a MyMessageActivity_ViewBinding, which does the view
 * lookups and is returned as the Unbinder that clears them.
 */
package com.talnolix.canji.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyMessageActivity_ViewBinder implements ViewBinder<MyMessageActivity> {
  @Override public Unbinder bind(Finder finder, MyMessageActivity target, Object source) {
    return new MyMessageActivity_ViewBinding<>(target, finder, source);
  }
}

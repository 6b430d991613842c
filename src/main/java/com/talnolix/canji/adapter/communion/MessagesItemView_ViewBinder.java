/*
 * Creates the binding object that fills MessagesItemView's view fields and returns it as the
 * Unbinder that clears them.
 */
package com.talnolix.canji.adapter.communion;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessagesItemView_ViewBinder implements ViewBinder<MessagesItemView> {
  @Override public Unbinder bind(Finder finder, MessagesItemView target, Object source) {
    return new MessagesItemView_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a MessageFragment_ViewBinding, which binds the views and click handlers when
 * it is built.
 */
package com.talnolix.canji.fragment.communion;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MessageFragment_ViewBinder implements ViewBinder<MessageFragment> {

  @Override public Unbinder bind(Finder finder, MessageFragment target,
      Object source) {
    return new MessageFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives ButterKnife a MomentFragment_ViewBinding, which binds views and click handlers as soon as
 * it is built.
 */
package com.talnolix.canji.fragment.communion;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MomentFragment_ViewBinder implements ViewBinder<MomentFragment> {

  @Override public Unbinder bind(Finder finder, MomentFragment target,
      Object source) {
    return new MomentFragment_ViewBinding<>(target, finder, source);
  }
}

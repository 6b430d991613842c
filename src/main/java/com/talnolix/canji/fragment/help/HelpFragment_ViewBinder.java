package com.talnolix.canji.fragment.help;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HelpFragment_ViewBinder implements ViewBinder<HelpFragment> {
  /**
   * Builds the binding that fills HelpFragment's annotated views. The returned Unbinder releases
   * them.
   */
  @Override public Unbinder bind(Finder finder, HelpFragment target, Object source) {
    return new HelpFragment_ViewBinding<>(target, finder, source);
  }
}

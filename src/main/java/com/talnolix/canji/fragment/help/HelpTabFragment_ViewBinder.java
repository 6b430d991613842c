/*
 * Gives Butter Knife the factory for HelpTabFragment: a HelpTabFragment_ViewBinding over the given
 * view source.
 */
package com.talnolix.canji.fragment.help;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class HelpTabFragment_ViewBinder implements ViewBinder<HelpTabFragment> {
  @Override public Unbinder bind(Finder finder, HelpTabFragment target, Object source) {
    return new HelpTabFragment_ViewBinding<>(target, finder, source);
  }
}

/*
 * Gives Butter Knife the factory for LoveActivityFragment, building a
 * LoveActivityFragment_ViewBinding over the given source.
 */
package com.talnolix.canji.fragment.love;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class LoveActivityFragment_ViewBinder implements ViewBinder<LoveActivityFragment> {
  @Override public Unbinder bind(Finder finder, LoveActivityFragment target, Object source) {
    return new LoveActivityFragment_ViewBinding<>(target, finder, source);
  }
}

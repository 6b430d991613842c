/*
 * Gives Butter Knife the factory for CompanyLoveFragment, building a
 * CompanyLoveFragment_ViewBinding over the given source.
 */
package com.talnolix.canji.fragment.love;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CompanyLoveFragment_ViewBinder implements ViewBinder<CompanyLoveFragment> {
  @Override public Unbinder bind(Finder finder, CompanyLoveFragment target, Object source) {
    return new CompanyLoveFragment_ViewBinding<>(target, finder, source);
  }
}

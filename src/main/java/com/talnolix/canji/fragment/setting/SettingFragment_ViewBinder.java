/*
 * Butter Knife entry point for SettingFragment: bind returns a SettingFragment_ViewBinding for the
 * given target and view source.
 */
package com.talnolix.canji.fragment.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SettingFragment_ViewBinder implements ViewBinder<SettingFragment> {
  @Override public Unbinder bind(Finder finder, SettingFragment target, Object source) {
    return new SettingFragment_ViewBinding<>(target, finder, source);
  }
}

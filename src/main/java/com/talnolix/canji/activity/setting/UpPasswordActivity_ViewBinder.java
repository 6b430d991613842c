/*
 * Creates an UpPasswordActivity_ViewBinding for each bind request and returns it as the Unbinder
 * that later clears those bindings.
 */
package com.talnolix.canji.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class UpPasswordActivity_ViewBinder implements ViewBinder<UpPasswordActivity> {
  @Override public Unbinder bind(Finder finder, UpPasswordActivity target, Object source) {
    return new UpPasswordActivity_ViewBinding<>(target, finder, source);
  }
}

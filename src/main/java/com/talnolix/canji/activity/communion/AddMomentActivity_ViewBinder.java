package com.talnolix.canji.activity.communion;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddMomentActivity_ViewBinder implements ViewBinder<AddMomentActivity> {
  @Override public Unbinder bind(Finder finder, AddMomentActivity target, Object source) {
    return new AddMomentActivity_ViewBinding<>(target, finder, source);
  }
}

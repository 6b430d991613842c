package com.talnolix.canji.activity.communion;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddMessageActivity_ViewBinder implements ViewBinder<AddMessageActivity> {
  @Override public Unbinder bind(Finder finder, AddMessageActivity target, Object source) {
    return new AddMessageActivity_ViewBinding<>(target, finder, source);
  }
}

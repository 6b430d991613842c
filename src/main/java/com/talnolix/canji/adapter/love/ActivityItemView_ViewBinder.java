/*
 * Creates the binding object that fills ActivityItemView's view fields and returns it as the
 * Unbinder that clears them.
 */
package com.talnolix.canji.adapter.love;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ActivityItemView_ViewBinder implements ViewBinder<ActivityItemView> {
  @Override public Unbinder bind(Finder finder, ActivityItemView target, Object source) {
    return new ActivityItemView_ViewBinding<>(target, finder, source);
  }
}

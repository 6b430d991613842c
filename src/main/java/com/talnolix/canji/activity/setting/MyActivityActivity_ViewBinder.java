/*
 * Builds the binding object that wires a MyActivityActivity's views from the given finder and
 * source, and returns it as its Unbinder.
 */
package com.talnolix.canji.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyActivityActivity_ViewBinder implements ViewBinder<MyActivityActivity> {
  @Override public Unbinder bind(Finder finder, MyActivityActivity target, Object source) {
    return new MyActivityActivity_ViewBinding<>(target, finder, source);
  }
}

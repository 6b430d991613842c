/*
 * Builds the binding object that wires a FavActivity's views from the given finder and source, and
 * returns it as its Unbinder.
 */
package com.talnolix.canji.activity.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavActivity_ViewBinder implements ViewBinder<FavActivity> {
  @Override public Unbinder bind(Finder finder, FavActivity target, Object source) {
    return new FavActivity_ViewBinding<>(target, finder, source);
  }
}

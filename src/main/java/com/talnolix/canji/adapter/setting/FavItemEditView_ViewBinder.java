/*
 * Gives ButterKnife a FavItemEditView_ViewBinding for the target, which looks up the views as soon
 * as it is built.
 */
package com.talnolix.canji.adapter.setting;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class FavItemEditView_ViewBinder implements ViewBinder<FavItemEditView> {

  @Override public Unbinder bind(Finder finder, FavItemEditView target,
      Object source) {
    return new FavItemEditView_ViewBinding<>(target, finder, source);
  }
}

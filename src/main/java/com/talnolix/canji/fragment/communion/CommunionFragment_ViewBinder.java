/*
 * Reads the Resources from the binding source's context and passes them on, so the binding can
 * load the tab titles from the string array.
 */
package com.talnolix.canji.fragment.communion;

import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class CommunionFragment_ViewBinder implements ViewBinder<CommunionFragment> {

  @Override public Unbinder bind(Finder finder, CommunionFragment target,
      Object source) {
    Resources res = finder.getContext(source).getResources();
    return new CommunionFragment_ViewBinding<>(target, finder, source, res);
  }
}

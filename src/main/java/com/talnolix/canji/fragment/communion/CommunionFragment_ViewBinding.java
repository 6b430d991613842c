/*
 * The super constructor binds the base list fragment's fields first, then the tab titles are read
 * from resources into tabs. unbind is inherited from the base binding.
 */
package com.talnolix.canji.fragment.communion;

import android.content.res.Resources;

import butterknife.internal.Finder;

import com.talnolix.base.BaseListFragment_ViewBinding;
import com.talnolix.canji.R;

public class CommunionFragment_ViewBinding<T extends CommunionFragment> extends BaseListFragment_ViewBinding<T> {


  public CommunionFragment_ViewBinding(T target, Finder finder, Object source, Resources res) {
    super(target, finder, source);

    target.tabs = res.getStringArray(R.array.communion_tab_item);
  }
}

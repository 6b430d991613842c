package com.talnolix.base;

import android.support.v4.view.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

import it.neokree.materialtabs.MaterialTabHost;

// Generated code from Butter Knife. Do not modify!
public class BaseListFragment_ViewBinding<T extends BaseListFragment> implements Unbinder {
  protected T target;

  public BaseListFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.tabHost = finder.findRequiredViewAsType(source, R.id.materialTabHost, "field 'tabHost'", MaterialTabHost.class);
    target.viewPager = finder.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tabHost = null;
    target.viewPager = null;

    this.target = null;
  }
}

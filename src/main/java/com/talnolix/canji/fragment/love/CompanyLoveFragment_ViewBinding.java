/*
 * Wires a CompanyLoveFragment to its layout. The constructor fills multiStateView and
 * topicListView with required views and sends taps on the retry view to retry(). unbind clears the
 * fields and the listener once, after which the binding is spent.
 */
package com.talnolix.canji.fragment.love;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

// Generated code from Butter Knife. Do not modify!
public class CompanyLoveFragment_ViewBinding<T extends CompanyLoveFragment> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener from the retry view.
   */
  private View view2131427521;

  public CompanyLoveFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.topicListView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicListView'", XRecyclerView.class);
    view = finder.findRequiredView(source, R.id.retry, "method 'retry'");
    view2131427521 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Calling unbind twice throws here, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.topicListView = null;

    view2131427521.setOnClickListener(null);
    view2131427521 = null;

    this.target = null;
  }
}

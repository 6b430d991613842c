/*
 * Connects MyMessageActivity to its layout. The constructor looks up the state view and the list
 * by id, stores them in the activity's fields, and wires the retry view to retry(). unbind
 * reverses all of these steps.
 */
package com.talnolix.canji.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class MyMessageActivity_ViewBinding<T extends MyMessageActivity> implements Unbinder {
  protected T target;

  /**
   * The retry view is kept here so that unbind can detach its click listener.
   */
  private View view2131427521;

  public MyMessageActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.topicListView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicListView'", XRecyclerView.class);
    view2131427521 = finder.findRequiredView(source, R.id.retry, "method 'retry'");
    view2131427521.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one sets target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.topicListView = null;

    // Removing the listener drops the reference it holds to the activity.
    view2131427521.setOnClickListener(null);
    view2131427521 = null;

    this.target = null;
  }
}

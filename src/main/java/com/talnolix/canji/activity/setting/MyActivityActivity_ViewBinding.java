/*
 * Binds a MyActivityActivity's state view and list view to its fields and routes clicks on the
 * retry view to retry(). unbind nulls the fields and detaches the retry listener.
 */
package com.talnolix.canji.activity.setting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class MyActivityActivity_ViewBinding<T extends MyActivityActivity> implements Unbinder {
  protected T target;

  private View retryView;

  public MyActivityActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.topicListView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicListView'", XRecyclerView.class);
    View view;
    // The retry view is needed only for its click method, so it is kept in retryView and not in a
    // target field.
    view = finder.findRequiredView(source, R.id.retry, "method 'retry'");
    retryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.retry();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.topicListView = null;

    // The stored reference is the only way to reach the retry view here, since the target has no
    // field for it.
    retryView.setOnClickListener(null);
    retryView = null;

    this.target = null;
  }
}

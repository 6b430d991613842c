/*
 * Binds NewsTabFragment's view fields and retry click to a layout, and undoes this in unbind. The
 * lookups are required, so a missing view id fails at bind time. unbind clears the fields,
 * detaches the click listener and nulls target, so a second unbind throws.
 */
package com.talnolix.canji.fragment.news;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class NewsTabFragment_ViewBinding<T extends NewsTabFragment> implements Unbinder {
  protected T target;

  private View retryView;

  public NewsTabFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.topicListView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicListView'", XRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.retry, "method 'retry'");
    retryView = view;
    // The debouncing listener drops rapid repeated taps before it calls retry.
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
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.topicListView = null;

    retryView.setOnClickListener(null);
    retryView = null;

    this.target = null;
  }
}

/*
 * Binds MessageFragment's state view and list by id and wires the retry and plus buttons to
 * retry() and plus() through debouncing click listeners. Unbind drops the references and removes
 * both listeners.
 */
package com.talnolix.canji.fragment.communion;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class MessageFragment_ViewBinding<T extends MessageFragment> implements Unbinder {
  protected T target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View retryView;
  private View plusView;

  public MessageFragment_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.topicListView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicListView'", XRecyclerView.class);
    View view;
    view = finder.findRequiredView(source, R.id.retry, "method 'retry'");
    retryView = view;
    // The debouncing listener drops rapid repeat clicks, so a double tap does not start two
    // fetches.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.retry();
      }
    });
    view = finder.findRequiredView(source, R.id.plus, "method 'plus'");
    plusView = view;
    // Same debouncing for plus, so a double tap does not open the next screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.plus();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.topicListView = null;

    // Listeners are removed as well as the references, so the views no longer call into the
    // fragment.
    retryView.setOnClickListener(null);
    retryView = null;
    plusView.setOnClickListener(null);
    plusView = null;

    this.target = null;
  }
}

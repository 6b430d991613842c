/*
 * Binds a FavActivity's state view, list view and delete button to its fields, and routes clicks
 * on the delete button to delete(). unbind nulls those fields and detaches the click listener. It
 * uses its own stored view reference for this, because the target field has already been cleared
 * by then.
 */
package com.talnolix.canji.activity.setting;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;

public class FavActivity_ViewBinding<T extends FavActivity> implements Unbinder {
  protected T target;

  private View actionDeleteView;

  public FavActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.multiStateView = finder.findRequiredViewAsType(source, R.id.multiStateView, "field 'multiStateView'", MultiStateView.class);
    target.topicListView = finder.findRequiredViewAsType(source, R.id.recycler_view, "field 'topicListView'", XRecyclerView.class);
    View view;
    // One lookup serves both the field and the click handler, so the view is fetched once and then
    // cast to TextView.
    view = finder.findRequiredView(source, R.id.action_delete, "field 'actionDelete' and method 'delete'");
    target.actionDelete = finder.castView(view, R.id.action_delete, "field 'actionDelete'", TextView.class);
    actionDeleteView = view;
    // ButterKnife's debouncing listener ignores a click that comes too soon after another one.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.delete();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.multiStateView = null;
    target.topicListView = null;
    target.actionDelete = null;

    actionDeleteView.setOnClickListener(null);
    actionDeleteView = null;

    this.target = null;
  }
}

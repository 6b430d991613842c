/*
 * Fills the six view fields of a MessagesItemView from a view source and clears them again. The
 * constructor looks up each id, casts the view to the field's type and stores it. The quoted field
 * name labels the error raised when a view is absent or has another type. unbind nulls every field
 * and drops the target, so it works once.
 */
package com.talnolix.canji.adapter.communion;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

public class MessagesItemView_ViewBinding<T extends MessagesItemView> implements Unbinder {
  protected T target;

  public MessagesItemView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    target.topicContentView = finder.findRequiredViewAsType(source, R.id.news_item, "field 'topicContentView'", RelativeLayout.class);
    target.topView = finder.findRequiredViewAsType(source, R.id.news_item_top, "field 'topView'", ImageView.class);
    target.timeViewIcom = finder.findRequiredViewAsType(source, R.id.news_item_time_icom, "field 'timeViewIcom'", ImageView.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.news_item_title, "field 'titleView'", TextView.class);
    target.classView = finder.findRequiredViewAsType(source, R.id.news_item_class, "field 'classView'", TextView.class);
    target.timeView = finder.findRequiredViewAsType(source, R.id.news_item_time, "field 'timeView'", TextView.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A null target marks an earlier unbind, so a second call fails with an exception rather than
    // passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.topicContentView = null;
    target.topView = null;
    target.timeViewIcom = null;
    target.titleView = null;
    target.classView = null;
    target.timeView = null;

    this.target = null;
  }
}

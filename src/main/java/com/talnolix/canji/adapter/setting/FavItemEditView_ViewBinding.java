/*
 * Fills the FavItemEditView's view fields by id from the source and clears them again on unbind.
 * Every lookup is required, so a layout that lacks any of these ids fails at bind time instead of
 * leaving a null field.
 */
package com.talnolix.canji.adapter.setting;

import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

public class FavItemEditView_ViewBinding<T extends FavItemEditView> implements Unbinder {
  protected T target;

  public FavItemEditView_ViewBinding(T target, Finder finder, Object source) {
    this.target = target;

    // Each lookup also checks the view's class against the field type, and the quoted text names
    // the field in the failure message.
    target.topicContentView = finder.findRequiredViewAsType(source, R.id.fav_item_edit, "field 'topicContentView'", RelativeLayout.class);
    target.topView = finder.findRequiredViewAsType(source, R.id.news_item_top, "field 'topView'", ImageView.class);
    target.timeViewIcom = finder.findRequiredViewAsType(source, R.id.news_item_time_icom, "field 'timeViewIcom'", ImageView.class);
    target.titleView = finder.findRequiredViewAsType(source, R.id.news_item_title, "field 'titleView'", TextView.class);
    target.classView = finder.findRequiredViewAsType(source, R.id.news_item_class, "field 'classView'", TextView.class);
    target.timeView = finder.findRequiredViewAsType(source, R.id.news_item_time, "field 'timeView'", TextView.class);
    target.checkBox = finder.findRequiredViewAsType(source, R.id.checkBox, "field 'checkBox'", CheckBox.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // After this the row's view fields are null, so bind on the target must not run again without
    // a new binding.
    target.topicContentView = null;
    target.topView = null;
    target.timeViewIcom = null;
    target.titleView = null;
    target.classView = null;
    target.timeView = null;
    target.checkBox = null;

    this.target = null;
  }
}

package com.talnolix.canji.activity.communion;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

// Generated code from Butter Knife. Do not modify!
public class AddMomentActivity_ViewBinding<T extends AddMomentActivity> implements Unbinder {
  protected T target;

  private View addImageView;

  private View sendView;

  public AddMomentActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.content = finder.findRequiredViewAsType(source, R.id.content, "field 'content'", EditText.class);
    target.images = finder.findRequiredViewAsType(source, R.id.images, "field 'images'", LinearLayout.class);
    View view;
    view = finder.findRequiredView(source, R.id.add_image, "method 'addImage'");
    addImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.addImage();
      }
    });
    view = finder.findRequiredView(source, R.id.send, "method 'send'");
    sendView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.send();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.content = null;
    target.images = null;

    addImageView.setOnClickListener(null);
    addImageView = null;
    sendView.setOnClickListener(null);
    sendView = null;

    this.target = null;
  }
}

/*
 * Binds a LoginActivity's two text fields and sets click listeners on the forget and login views.
 * Those listeners call activityLoginForget and activityLogin. unbind nulls the fields and detaches
 * both listeners through the view references kept here.
 */
package com.talnolix.canji.activity.setting;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

public class LoginActivity_ViewBinding<T extends LoginActivity> implements Unbinder {
  protected T target;

  private View forgetView;
  private View loginView;

  public LoginActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.tel = finder.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.pwd = finder.findRequiredViewAsType(source, R.id.password, "field 'pwd'", EditText.class);
    View view;
    // This view is needed only for its click method, so it is not stored in any target field.
    view = finder.findRequiredView(source, R.id.activity_login_forget, "method 'activityLoginForget'");
    forgetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.activityLoginForget();
      }
    });
    view = finder.findRequiredView(source, R.id.activity_login, "method 'activityLogin'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.activityLogin();
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.tel = null;
    target.pwd = null;

    // The listeners are removed through the stored view references, since the target has no fields
    // for these two views.
    forgetView.setOnClickListener(null);
    forgetView = null;
    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}

/*
 * Connects UpPasswordActivity to its layout by finding the three password fields and the button by
 * id and storing them in the activity's fields. The button gets a debounced listener that calls
 * upPassword without passing the view. unbind removes that listener, nulls the fields and the
 * target, and throws if it is called again.
 */
package com.talnolix.canji.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

public class UpPasswordActivity_ViewBinding<T extends UpPasswordActivity> implements Unbinder {
  protected T target;

  private View actionUpPasswordView;

  public UpPasswordActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.oldpassword = finder.findRequiredViewAsType(source, R.id.oldpassword, "field 'oldpassword'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = finder.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    // The lookup message names both the field and the method, since this one view serves as the
    // field actionUpPassword and as the click source for upPassword.
    view = finder.findRequiredView(source, R.id.action_up_password, "field 'actionUpPassword' and method 'upPassword'");
    target.actionUpPassword = finder.castView(view, R.id.action_up_password, "field 'actionUpPassword'", Button.class);
    actionUpPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.upPassword();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.oldpassword = null;
    target.password = null;
    target.password2 = null;
    target.actionUpPassword = null;

    actionUpPasswordView.setOnClickListener(null);
    actionUpPasswordView = null;

    this.target = null;
  }
}

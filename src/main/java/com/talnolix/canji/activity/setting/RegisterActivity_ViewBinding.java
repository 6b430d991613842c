/*
 * Connects RegisterActivity to its layout. The constructor finds each required view by id, stores
 * it in the matching activity field, and attaches debounced click listeners that call sendSms and
 * register. It keeps the two clickable views so that unbind can remove their listeners. unbind
 * then nulls every field and the target, and a second unbind throws because target is already
 * null.
 */
package com.talnolix.canji.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

public class RegisterActivity_ViewBinding<T extends RegisterActivity> implements Unbinder {
  protected T target;

  private View sendSmsView;

  private View registerButtonView;

  /**
   * Required lookups fail with the given description if a view is missing or has the wrong type,
   * so binding stops at the first absent id.
   */
  public RegisterActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.userName = finder.findRequiredViewAsType(source, R.id.user_name, "field 'userName'", EditText.class);
    target.tel = finder.findRequiredViewAsType(source, R.id.tel, "field 'tel'", EditText.class);
    target.code = finder.findRequiredViewAsType(source, R.id.code, "field 'code'", EditText.class);
    target.password = finder.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.password2 = finder.findRequiredViewAsType(source, R.id.password2, "field 'password2'", EditText.class);
    target.name = finder.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.cardId = finder.findRequiredViewAsType(source, R.id.card_id, "field 'cardId'", EditText.class);
    view = finder.findRequiredView(source, R.id.send_sms, "field 'sendSms' and method 'sendSms'");
    target.sendSms = finder.castView(view, R.id.send_sms, "field 'sendSms'", Button.class);
    sendSmsView = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, which keeps a quick double tap from
    // starting two code requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendSms(p0);
      }
    });
    view = finder.findRequiredView(source, R.id.email_sign_in_button, "field 'emailSignInButton' and method 'register'");
    target.emailSignInButton = finder.castView(view, R.id.email_sign_in_button, "field 'emailSignInButton'", Button.class);
    registerButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.register(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.userName = null;
    target.tel = null;
    target.code = null;
    target.password = null;
    target.password2 = null;
    target.name = null;
    target.cardId = null;
    target.sendSms = null;
    target.emailSignInButton = null;

    // Clearing the listeners removes their references to the activity along with the views.
    sendSmsView.setOnClickListener(null);
    sendSmsView = null;
    registerButtonView.setOnClickListener(null);
    registerButtonView = null;

    this.target = null;
  }
}

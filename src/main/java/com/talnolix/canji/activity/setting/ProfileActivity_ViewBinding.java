/*
 * Connects ProfileActivity to its layout. The constructor finds seven views by id and stores them
 * in the activity's fields, and attaches click handlers to four views, two of which are also
 * fields. unbind nulls the fields, detaches the handlers and rejects a second call.
 */
package com.talnolix.canji.activity.setting;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.talnolix.canji.R;

public class ProfileActivity_ViewBinding<T extends ProfileActivity> implements Unbinder {
  protected T target;

  /**
   * The four View fields hold the clickable views so that unbind can remove their listeners.
   */
  private View view2131427511;

  private View view2131427512;

  private View view2131427505;

  private View view2131427507;

  public ProfileActivity_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.profileAvatar = finder.findRequiredViewAsType(source, R.id.profile_avatar, "field 'profileAvatar'", ImageView.class);
    target.profileName = finder.findRequiredViewAsType(source, R.id.profile_name, "field 'profileName'", TextView.class);
    target.profileCardId = finder.findRequiredViewAsType(source, R.id.profile_card_id, "field 'profileCardId'", TextView.class);
    target.profileBirthday = finder.findRequiredViewAsType(source, R.id.profile_birthday, "field 'profileBirthday'", TextView.class);
    target.profileSex = finder.findRequiredViewAsType(source, R.id.profile_sex, "field 'profileSex'", TextView.class);
    // The password row is looked up once as a plain View for its listener. castView then checks
    // that it is a LinearLayout before storing it in the activity field, so an element of another
    // type makes the bind fail at this point.
    view2131427511 = finder.findRequiredView(source, R.id.activity_update_pwd, "field 'activityUpdatePwd' and method 'updatePwd'");
    target.activityUpdatePwd = finder.castView(view2131427511, R.id.activity_update_pwd, "field 'activityUpdatePwd'", LinearLayout.class);
    view2131427511.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // updatePwd and exit receive the clicked view, while name and cardId take no argument.
        target.updatePwd(p0);
      }
    });
    view2131427512 = finder.findRequiredView(source, R.id.activity_exit, "field 'activityExit' and method 'exit'");
    target.activityExit = finder.castView(view2131427512, R.id.activity_exit, "field 'activityExit'", Button.class);
    view2131427512.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.exit(p0);
      }
    });
    // The name and card rows are used only as click targets, so they are not stored in the
    // activity.
    view2131427505 = finder.findRequiredView(source, R.id.linear_name, "method 'name'");
    view2131427505.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.name();
      }
    });
    view2131427507 = finder.findRequiredView(source, R.id.linear_card_id, "method 'cardId'");
    view2131427507.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cardId();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Throws when target is already null, which is the case after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.profileAvatar = null;
    target.profileName = null;
    target.profileCardId = null;
    target.profileBirthday = null;
    target.profileSex = null;
    target.activityUpdatePwd = null;
    target.activityExit = null;

    // Removing the listeners drops the references they hold to the activity.
    view2131427511.setOnClickListener(null);
    view2131427511 = null;
    view2131427512.setOnClickListener(null);
    view2131427512 = null;
    view2131427505.setOnClickListener(null);
    view2131427505 = null;
    view2131427507.setOnClickListener(null);
    view2131427507 = null;

    this.target = null;
  }
}

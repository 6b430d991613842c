/*
 * Lets the user change their password. The click handler checks that the old password is filled in
 * and that the new one is non-empty and typed the same twice, then sends the change to the server
 * for the stored user id. The request runs on an I/O thread and its result is handled on the main
 * thread. Status 100 closes the screen, -301 reports a wrong old password, and any other reply or
 * failure shows the generic error message.
 */
package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.talnolix.model.ClassesModel;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A screen for changing the user's password.
 */
public class UpPasswordActivity extends ActionBarActivity {
    // UI references.
    @BindView(R.id.oldpassword)
    EditText oldpassword;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.action_up_password)
    Button actionUpPassword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_up_password);
    }

    /**
     * Shows a toast for the first failing check only. An exception while reading fields, loading
     * UserInfo or building the request is caught and shown as the generic error.
     */
    @OnClick(R.id.action_up_password)
    public void upPassword() {
        try {
            String oldpasswordStr = oldpassword.getText().toString();
            String passwordstr = password.getText().toString();
            String password2str = password2.getText().toString();
            if (oldpasswordStr.length() == 0) {
                // Empty old and new passwords produce the same message text, because both use
                // prompt_password.
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_password)), Toast.LENGTH_SHORT).show();
            } else if (passwordstr.length() == 0) {
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_password)), Toast.LENGTH_SHORT).show();
            } else if (!passwordstr.equals(password2str)) {
                Toast.makeText(this, getString(R.string.msg_register_pwd_wrong), Toast.LENGTH_SHORT).show();
            } else {
                // The user id is read through UserInfo.getInfo for the application context rather
                // than passed in the Intent.
                UserInfo info = UserInfo.getInfo(getApplicationContext());
                // password2str is sent as the new password; after the equality check above it
                // always equals passwordstr.
                ClassesModel.getInstance().changeUserPassword(info.userId, oldpasswordStr, password2str)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {
                                KLog.d("onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(UpPasswordActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                                KLog.d("onError" + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseEntity info) {
                                if (info.status == -301) {
                                    Toast.makeText(UpPasswordActivity.this, "密码错误!", Toast.LENGTH_SHORT).show();
                                } else if (info.status == 100) {
                                    KLog.d("onNext" + info);
                                    Toast.makeText(UpPasswordActivity.this, getString(R.string.msg_up_password_success), Toast.LENGTH_SHORT).show();
                                    // Finishing returns to whichever screen started this one.
                                    finish();
                                } else {
                                    Toast.makeText(UpPasswordActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Toast.makeText(this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            KLog.d("onError" + e.getMessage());
        }

    }

    /**
     * Builds an explicit Intent for starting this screen.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, UpPasswordActivity.class);
        return callingIntent;
    }

}

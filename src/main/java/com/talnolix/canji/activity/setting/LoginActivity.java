/*
 * Logs a user in through two requests in sequence. activityLogin reads the phone and password
 * fields, rejects empty input and calls login. A reply with status 100 passes the user id and role
 * to getUserData, which fetches the profile. getUserData then saves the profile together with the
 * id, role and username and sends a broadcast. Both requests run on the io scheduler and deliver
 * their results on the main thread, where toasts and finish run.
 */
package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.canji.R;
import com.talnolix.model.ClassesModel;
import com.talnolix.untils.Global;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LoginActivity extends ActionBarActivity {
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.password)
    EditText pwd;
    /**
     * Kept from the login step so getUserData can store it with the profile.
     */
    private String username;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.login, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Calls finish after opening the registration screen, so this screen is not left
        // underneath it.
        if (R.id.action_register == item.getItemId()) {
            startActivity(RegisterActivity.getCallingIntent(this));
            finish();
        }

        return super.onOptionsItemSelected(item);
    }


    @OnClick(R.id.activity_login_forget)
    public void activityLoginForget() {

    }

    @OnClick(R.id.activity_login)
    public void activityLogin() {
        try {
            // Stored in a field and not a local, because getUserData's subscriber reads it later
            // when it saves the profile.
            username = tel.getText().toString();
            String pwdStr = pwd.getText().toString();
            // Either field being empty stops the request and shows a toast before any network call
            // is made.
            if (username.length() == 0 || pwdStr.length() == 0) {
                Toast.makeText(this, getString(R.string.msg_login_pwd_empty), Toast.LENGTH_SHORT).show();
                return;
            }
            // Work is subscribed on the io scheduler and observed on the main thread, because the
            // callbacks show toasts and may finish the activity.
            ClassesModel.getInstance().login(username, pwdStr).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserInfo>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(LoginActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            KLog.d("onError" + e.getMessage());
                        }

                        @Override
                        public void onNext(UserInfo info) {
                            KLog.d("onNext" + info);
                            // Statuses -301 and -303 each get their own fixed message, status 100
                            // moves on to the profile request, and any other status shows the
                            // generic login error.
                            if(info.status == -301){
                                Toast.makeText(LoginActivity.this, "\u7528\u6237\u540d\u6216\u5bc6\u7801\u9519\u8bef", Toast.LENGTH_SHORT).show();
                            }else if(info.status == -303){
                                Toast.makeText(LoginActivity.this, "\u7528\u6237\u4e0d\u5b58\u5728", Toast.LENGTH_SHORT).show();
                            }else if( info.status == 100){
                                // The id and role come from the login reply and are written over
                                // the profile reply's own values in getUserData.
                                getUserData(info.userId,info.userRole);
                            }else{
                                Toast.makeText(LoginActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            // Catches exceptions thrown while the request is being built on this thread. Errors
            // that occur inside the stream arrive in onError instead.
            Toast.makeText(LoginActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            KLog.d("onError" + e.getMessage());
        }
    }

    /**
     * Second step of login. It runs only after a login reply with status 100 and receives the id
     * and role from that reply.
     */
    private void getUserData(String  userId,String userRole) {

        try {
            ClassesModel.getInstance().userInfo(userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<UserInfo>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            Toast.makeText(LoginActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
                            e.printStackTrace();
                            KLog.d("onError" + e.getMessage());
                        }

                        @Override
                        public void onNext(UserInfo info) {
                            if (info.status == 100) {
                                // The profile reply gets the id and role from the login step and
                                // the typed username before it is saved with the application
                                // context.
                                info.userId = userId;
                                info.userRole = userRole;
                                info.username = username;
                                info.save(getApplicationContext());
                                Intent intent = new Intent();
                                intent.putExtra("data", "this is data from broadcast ");
                                intent.setAction(Global.REFRESH_USER_INFO);
                                // Broadcasts the Global.REFRESH_USER_INFO action so receivers can
                                // reload user info. The data extra holds only a fixed string.
                                sendBroadcast(intent);

                                Toast.makeText(LoginActivity.this, getString(R.string.msg_login_success), Toast.LENGTH_SHORT).show();
                                // The screen closes only after a successful save and broadcast.
                                finish();
                                KLog.d("onNext" + info);
                            } else {
                                // A profile status other than 100 keeps the user on this screen
                                // with the generic error.
                                Toast.makeText(LoginActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
                            }
                        }
                    });
        } catch (Exception e) {
            Toast.makeText(LoginActivity.this, getString(R.string.msg_login_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            KLog.d("onError" + e.getMessage());
        }
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, LoginActivity.class);
        return callingIntent;
    }
}

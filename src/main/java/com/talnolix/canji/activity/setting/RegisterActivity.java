/*
 * Collects registration details, checks each field on the device, and submits them to the server
 * through ClassesModel. The send-SMS button asks the server for a code for the typed phone number.
 * On success the returned Code and that number are kept in codeinfo and codeTel, and a 60-second
 * TimeCount disables the button. The register button accepts the form only if a code was fetched
 * for the same number and the typed code matches it. Both server calls run on an I/O thread with
 * results handled on the main thread, and a successful registration opens LoginActivity and closes
 * this screen.
 */
package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.Code;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.talnolix.model.ClassesModel;
import com.blankj.utilcode.utils.RegularUtils;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A registration screen with SMS code verification.
 */
public class RegisterActivity extends ActionBarActivity {

    // UI references.
    @BindView(R.id.user_name)
    EditText userName;
    @BindView(R.id.tel)
    EditText tel;
    @BindView(R.id.code)
    EditText code;
    @BindView(R.id.password)
    EditText password;
    @BindView(R.id.password2)
    EditText password2;
    @BindView(R.id.name)
    EditText name;
    @BindView(R.id.card_id)
    EditText cardId;
    @BindView(R.id.send_sms)
    Button sendSms;
    @BindView(R.id.email_sign_in_button)
    Button emailSignInButton;
    /**
     * Countdown that locks the send-SMS button after a code is sent; it is created in onCreate and
     * cancelled in onDestroy.
     */
    private TimeCount time;
    /**
     * Server reply from the last successful code request; it stays null until a request returns
     * status 100, and register compares the typed code against its code field.
     */
    public Code codeinfo;
    /** The phone that codeinfo was sent to. */
    private String codeTel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_register);
        // 60000 ms in total with a 1000 ms tick, so onTick fires about once a second and the label
        // counts down from roughly 60 to 1 before onFinish restores the button.
        time = new TimeCount(60000, 1000);

    }

    /**
     * Validates the form in a fixed order and shows a toast for the first failing field only;
     * nothing is sent until every check passes. An exception while reading fields or building the
     * request is caught below and shown as the generic registration error.
     */
    @OnClick(R.id.email_sign_in_button)
    public void register(View view) {
        try {
            String usernamestr = userName.getText().toString();
            String telstr = tel.getText().toString();
            String codestr = code.getText().toString();
            String namestr = name.getText().toString();
            String cardIdstr = cardId.getText().toString();
            String passwordstr = password.getText().toString();
            String password2str = password2.getText().toString();
            if (usernamestr.length() == 0) {
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_user_name)), Toast.LENGTH_SHORT).show();
            } else if (!RegularUtils.isMobileExact(telstr)) {
                Toast.makeText(this, getString(R.string.msg_register_wrong, getString(R.string.prompt_tel)), Toast.LENGTH_SHORT).show();
            } else if (codeinfo == null || !telstr.equals(codeTel)) {
                Toast.makeText(this, "请先获取验证码", Toast.LENGTH_SHORT).show();
            } else if (!codestr.trim().equals(codeinfo.code.trim())) {
                Toast.makeText(this, "验证码错误", Toast.LENGTH_SHORT).show();
            } else if (namestr.length() == 0) {
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_reg_name)), Toast.LENGTH_SHORT).show();
            } else if (!RegularUtils.isIDCard18(cardIdstr)) {
                Toast.makeText(this, getString(R.string.msg_register_wrong, getString(R.string.prompt_reg_card_id)), Toast.LENGTH_SHORT).show();
            } else if (passwordstr.length() == 0) {
                Toast.makeText(this, getString(R.string.msg_register_empty, getString(R.string.prompt_reg_password)), Toast.LENGTH_SHORT).show();
            } else if (!passwordstr.equals(password2str)) {
                Toast.makeText(this, getString(R.string.msg_register_pwd_wrong), Toast.LENGTH_SHORT).show();
            } else {
                // Sends username, real name, phone, password and card number in that argument
                // order. subscribeOn moves the request off the main thread, and observeOn brings
                // the callbacks back to it so toasts and navigation can touch the UI.
                ClassesModel.getInstance().register(usernamestr, namestr, telstr, passwordstr, cardIdstr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<BaseEntity>() {
                            @Override
                            public void onCompleted() {
                                KLog.d("onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(RegisterActivity.this, getString(R.string.msg_register_error), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                                KLog.d("onError" + e.getMessage());
                            }

                            @Override
                            public void onNext(BaseEntity info) {
                                // Status -201 and -202 report a taken username or phone number,
                                // 100 means success, and any other status falls through to the
                                // generic error toast.
                                if (info.status == -201) {
                                    Toast.makeText(RegisterActivity.this, "用户名已存在，请使用别的用户名！", Toast.LENGTH_SHORT).show();
                                } else if (info.status == -202) {
                                    Toast.makeText(RegisterActivity.this, "电话号码已存在，请使用别的电话号码！", Toast.LENGTH_SHORT).show();
                                } else if (info.status == 100) {
                                    Toast.makeText(RegisterActivity.this, getString(R.string.msg_register_success), Toast.LENGTH_SHORT).show();
                                    // On success the user is sent to login and this screen is
                                    // finished, so Back does not return to the filled-in form.
                                    startActivity(LoginActivity.getCallingIntent(RegisterActivity.this));
                                    finish();
                                    KLog.d("onNext" + info);
                                } else {
                                    Toast.makeText(RegisterActivity.this, getString(R.string.msg_register_error), Toast.LENGTH_SHORT).show();
                                }

                            }
                        });
            }
        } catch (Exception e) {
            // Catches failures thrown synchronously while reading fields or building the request;
            // errors from the request itself arrive in onError instead.
            Toast.makeText(this, getString(R.string.msg_register_error), Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            KLog.d("onError" + e.getMessage());
        }
    }

    /**
     * Drives the send-SMS button's label and clickability through the enclosing activity's sendSms
     * field; onDestroy cancels it so it stops updating the button once the screen is gone.
     */
    class TimeCount extends CountDownTimer {
        public TimeCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);//参数依次为总时长,和计时的时间间隔
        }

        @Override
        public void onFinish() {//计时完毕时触发
            sendSms.setText("获取验证码");
            sendSms.setClickable(true);
        }

        @Override
        public void onTick(long millisUntilFinished) {//计时过程显示
            // Clickability is reset on every tick rather than once at start. The label uses
            // integer division, so for example 42500 ms remaining shows 42.
            sendSms.setClickable(false);
            sendSms.setText(millisUntilFinished / 1000 + "秒");
        }
    }

    /**
     * Requests a verification code for the typed phone number after checking its format. The
     * countdown starts only when the server reports status 100, so a failed request leaves the
     * button usable.
     */
    @OnClick(R.id.send_sms)
    public void sendSms(View view) {
        try {
            String telStr = tel.getText().toString();
            if (!RegularUtils.isMobileExact(telStr)) {
                Toast.makeText(this, getString(R.string.msg_register_wrong, getString(R.string.prompt_tel)), Toast.LENGTH_SHORT).show();
            } else {
                ClassesModel.getInstance().verifyPhone(telStr)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Subscriber<Code>() {
                            @Override
                            public void onCompleted() {
                                KLog.d("onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Toast.makeText(RegisterActivity.this, getString(R.string.msg_register_error), Toast.LENGTH_SHORT).show();
                                e.printStackTrace();
                                KLog.d("onError" + e.getMessage());
                            }

                            @Override
                            public void onNext(Code info) {
                                if (info.status == -201) {
                                    Toast.makeText(RegisterActivity.this, "用户名已存在，请使用别的用户名！", Toast.LENGTH_SHORT).show();
                                } else if (info.status == -202) {
                                    Toast.makeText(RegisterActivity.this, "电话号码已存在，请使用别的电话号码！", Toast.LENGTH_SHORT).show();
                                } else if (info.status == 100) {
                                    Toast.makeText(RegisterActivity.this, "验证码已发送", Toast.LENGTH_SHORT).show();
                                    // The reply and the number it was sent to are stored together,
                                    // which lets register reject a code that was requested for a
                                    // different number.
                                    codeinfo = info;
                                    // telStr was read at the moment of the click, so later edits
                                    // to the phone field do not change codeTel.
                                    codeTel = telStr;
                                    KLog.d("onNext" + info);
                                    time.start();
                                } else {
                                    Toast.makeText(RegisterActivity.this, "验证码发送失败,请重试", Toast.LENGTH_SHORT).show();
                                }
                            }
                        });
            }
        } catch (Exception e) {
            Toast.makeText(this, "验证码发送失败,请重试", Toast.LENGTH_SHORT).show();
            e.printStackTrace();
            KLog.d("onError" + e.getMessage());
        }
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown so no further ticks touch the button after the activity is
        // destroyed.
        time.cancel();
        super.onDestroy();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.register, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The login item of the register menu switches to LoginActivity and closes this screen.
        if (R.id.action_login == itemId) {
            startActivity(LoginActivity.getCallingIntent(this));
            finish();
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Builds an explicit Intent for opening this screen from any Context.
     */
    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, RegisterActivity.class);
        return callingIntent;
    }
}

/*
 * Covers the account flows reached from the Settings tab: registration with an SMS code, login,
 * the profile's ID card and name edits, password change and log out. fillRegister opens
 * RegisterActivity and fills every field except the code. registerAndLogin then requests a code,
 * types the code the activity keeps in codeinfo, registers and logs in on the LoginActivity that
 * follows. Each step is checked through the toast that a tap produces, whether the screen
 * finished, and stored(), which is null while nobody is logged in. Tests that register use a user
 * name and phone of their own, because taken names and phones are refused.
 */
package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.activity.setting.LoginActivity;
import com.talnolix.canji.activity.setting.ProfileActivity;
import com.talnolix.canji.activity.setting.RegisterActivity;
import com.talnolix.canji.activity.setting.UpPasswordActivity;
import com.talnolix.canji.fragment.setting.SettingFragment;
import com.talnolix.untils.Global;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/** The Settings tab's account: register, login, profile, password and log out. */
public class SettingAccountTest extends AppTestBase {
    /**
     * The ID card used for every registration; the profile test expects its sex and birthday to be
     * read from this number.
     */
    static final String CARD = "650101199001151234";

    /**
     * Reads the saved UserInfo from the application context; the tests expect null after a refused
     * login or a log out.
     */
    static UserInfo stored() {
        return UserInfo.getInfo(RuntimeEnvironment.getApplication());
    }

    /**
     * Both password fields get the same value and every other field is valid, so each test can
     * break exactly one thing.
     */
    static RegisterActivity fillRegister(View settings, String user, String phone, String password) {
        click(settings, R.id.setting_register);
        RegisterActivity reg = next(RegisterActivity.class);
        type(reg, R.id.user_name, user);
        type(reg, R.id.tel, phone);
        type(reg, R.id.password, password);
        type(reg, R.id.password2, password);
        type(reg, R.id.name, "李四");
        type(reg, R.id.card_id, CARD);
        return reg;
    }

    /** Registers through the app and logs the new user in. */
    static void registerAndLogin(View settings, String user, String phone, String password) {
        RegisterActivity reg = fillRegister(settings, user, phone, password);
        assertEquals("验证码已发送", tapForToast(root(reg), R.id.send_sms));
        // The test types the code held in the activity's codeinfo, so no real SMS is involved.
        type(reg, R.id.code, reg.codeinfo.code);
        assertEquals("注册成功，请登录", tapForToast(root(reg), R.id.email_sign_in_button));
        assertEquals("登录成功", submitLogin(next(LoginActivity.class), user, password));
    }

    /** Types into the EditDialog and presses its positive button. */
    static void answerDialog(String value) {
        // The latest AlertDialog is the edit dialog opened by the click just before; the first
        // child of its custom view is used as the text field.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) ((ViewGroup) dialog.findViewById(android.R.id.custom)).getChildAt(0)).setText(value);
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling the main looper runs the work posted by the positive button, so callers see its
        // toast or finish straight away.
        shadowOf(Looper.getMainLooper()).idle();
    }

    static ProfileActivity profile(View settings) {
        click(settings, R.id.setting_avatar);
        return next(ProfileActivity.class);
    }

    @Test
    public void loginShowsTheNameAndPersonalPagesNeedALogin() {
        MainActivity main = launch();
        SettingFragment setting = tab(main, R.id.tab_setting, SettingFragment.class);
        // a view made anew keeps the one receiver of the login broadcast
        main.getSupportFragmentManager().beginTransaction().detach(setting).commitNow();
        main.getSupportFragmentManager().beginTransaction().attach(setting).commitNow();
        View settings = setting.getView();
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_register).getVisibility());
        // While logged out, each of these personal entries must start LoginActivity.
        for (int id : new int[]{R.id.my_fav, R.id.my_activity, R.id.my_message, R.id.setting_avatar}) {
            click(settings, id);
            assertEquals(LoginActivity.class.getName(), nextStarted().getComponent().getClassName());
        }
        login(settings, "zhangsan", "123456");
        assertEquals("张三", text(settings, R.id.setting_name));
        assertEquals(View.GONE, settings.findViewById(R.id.setting_login).getVisibility());
        assertEquals("u1", stored().userId);
        // Exactly one receiver may match REFRESH_USER_INFO, even though the view was built twice.
        assertEquals(1, shadowOf(RuntimeEnvironment.getApplication()).getReceiversForIntent(new Intent(Global.REFRESH_USER_INFO)).size());
    }

    @Test
    public void loginRefusesEmptyFieldsWrongPasswordsAndUnknownUsers() {
        click(settings(launch()), R.id.setting_login);
        LoginActivity login = next(LoginActivity.class);
        // The cases are an empty password, a wrong password for a known user and an unknown user;
        // none of them closes the screen or stores a user.
        assertEquals("请输入手机号码和密码", submitLogin(login, "zhangsan", ""));
        assertEquals("用户名或密码错误", submitLogin(login, "zhangsan", "654321"));
        assertEquals("用户不存在", submitLogin(login, "nobody", "123456"));
        assertFalse(login.isFinishing());
        assertNull(stored());
    }

    @Test
    public void registerChecksTheSmsCodeThenOpensLoginForTheNewUser() {
        View settings = settings(launch());
        RegisterActivity reg = fillRegister(settings, "lisi", "13900000001", "pw1");
        assertEquals("验证码已发送", tapForToast(root(reg), R.id.send_sms));
        // Appending a digit makes the code wrong, and the screen stays open.
        type(reg, R.id.code, reg.codeinfo.code + "9");
        assertEquals("验证码错误", tapForToast(root(reg), R.id.email_sign_in_button));
        assertFalse(reg.isFinishing());
        type(reg, R.id.code, reg.codeinfo.code);
        // The code was sent for 13900000001, so with a different phone the app asks for a new
        // code: a code only counts for the phone it was sent to.
        type(reg, R.id.tel, "13900000003");
        assertEquals("请先获取验证码", tapForToast(root(reg), R.id.email_sign_in_button));
        type(reg, R.id.tel, "13900000001");
        assertEquals("注册成功，请登录", tapForToast(root(reg), R.id.email_sign_in_button));
        assertTrue(reg.isFinishing());
        assertEquals("登录成功", submitLogin(next(LoginActivity.class), "lisi", "pw1"));
        // After login the settings show the real name typed in fillRegister, not the user name.
        assertEquals("李四", text(settings, R.id.setting_name));
    }

    @Test
    public void registerRefusesBadFieldsAndTakenNamesOrPhones() {
        RegisterActivity reg = fillRegister(settings(launch()), "zhangsan", "13800138000", "pw");
        // 13800138000 already belongs to an account, so the code request itself is refused; the
        // next number has only ten digits and is refused as malformed.
        assertEquals("电话号码已存在，请使用别的电话号码！", tapForToast(root(reg), R.id.send_sms));
        type(reg, R.id.tel, "1380013800");
        assertEquals("手机号码有误", tapForToast(root(reg), R.id.send_sms));
        type(reg, R.id.tel, "13900000002");
        assertEquals("验证码已发送", tapForToast(root(reg), R.id.send_sms));
        type(reg, R.id.code, reg.codeinfo.code);
        // Each row holds a field, a bad value and the expected toast; the ID card value has 13 as
        // its month. The loop saves the good value, sets the bad one, taps register, then restores
        // the field, so each row fails only on its own field.
        Object[][] bad = {{R.id.user_name, "", "请输入用户名"}, {R.id.name, "", "请输入真实姓名"},
                {R.id.card_id, "650101199013151234", "身份证号有误"}, {R.id.password, "", "请输入设置密码"},
                {R.id.password2, "other", "两次输入的密码不一致"}};
        for (Object[] c : bad) {
            int id = (Integer) c[0];
            String good = text(root(reg), id);
            type(reg, id, (String) c[1]);
            assertEquals(c[2], tapForToast(root(reg), R.id.email_sign_in_button));
            type(reg, id, good);
        }
        // With every field valid, the taken user name is still refused and the screen stays open.
        assertEquals("用户名已存在，请使用别的用户名！", tapForToast(root(reg), R.id.email_sign_in_button));
        assertFalse(reg.isFinishing());
    }

    @Test
    public void profileShowsTheIdCardEditsTheNameAndLogsOut() {
        View settings = settings(launch());
        registerAndLogin(settings, "wangwu", "13900000003", "pw3");
        ProfileActivity profile = profile(settings);
        assertEquals("李四", text(root(profile), R.id.profile_name));
        assertEquals(CARD, text(root(profile), R.id.profile_card_id));
        // The expected values follow the card's layout: the birth date 19900115 sits in digits 7
        // to 14, and the odd 17th digit, 3, gives male.
        assertEquals("男", text(root(profile), R.id.profile_sex));
        assertEquals("1990年01月15日", text(root(profile), R.id.profile_birthday));
        click(root(profile), R.id.linear_name);
        answerDialog("王五");
        // A name edit closes the profile with a success toast, and the settings view shows the new
        // name.
        waitFor("profile closes", profile::isFinishing);
        assertEquals("用户资料修改成功！", toast());
        assertEquals("王五", text(settings, R.id.setting_name));

        profile = profile(settings);
        assertEquals("王五", text(root(profile), R.id.profile_name));
        // Exiting from the profile logs out: the screen finishes, stored() turns null and the
        // login entry is visible again.
        click(root(profile), R.id.activity_exit);
        assertTrue(profile.isFinishing());
        assertNull(stored());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.setting_login).getVisibility());
        // Login also accepts the phone number in place of the user name.
        login(settings, "13900000003", "pw3");
        assertEquals("王五", text(settings, R.id.setting_name));
    }

    @Test
    public void profileRefusesABadIdCardAndReadsSexAndBirthdayFromANewOne() {
        View settings = settings(launch());
        registerAndLogin(settings, "sunqi", "13900000004", "pw4");
        ProfileActivity profile = profile(settings);
        click(root(profile), R.id.linear_card_id);
        // A card of 17 digits is refused with a toast, and the profile stays open.
        answerDialog("65010119901315123");
        assertEquals("身份证号有误！", toast());
        assertFalse(profile.isFinishing());
        click(root(profile), R.id.linear_card_id);
        // This card has 19851220 as its birth date and an even 17th digit, 2, giving female; the
        // profile has to be reopened to show the new values.
        answerDialog("650101198512200026");
        waitFor("profile closes", profile::isFinishing);
        profile = profile(settings);
        assertEquals("女", text(root(profile), R.id.profile_sex));
        assertEquals("1985年12月20日", text(root(profile), R.id.profile_birthday));
    }

    @Test
    public void changePasswordRefusesAWrongOldOneThenLoginTakesTheNewOne() {
        View settings = settings(launch());
        registerAndLogin(settings, "zhouba", "13900000005", "old");
        ProfileActivity profile = profile(settings);
        click(root(profile), R.id.activity_update_pwd);
        UpPasswordActivity up = next(UpPasswordActivity.class);
        type(up, R.id.oldpassword, "bad");
        type(up, R.id.password, "new");
        type(up, R.id.password2, "new");
        // A wrong old password is refused and the screen stays open; the retry only corrects the
        // old password.
        assertEquals("密码错误!", tapForToast(root(up), R.id.action_up_password));
        assertFalse(up.isFinishing());
        type(up, R.id.oldpassword, "old");
        assertEquals("密码修改成功", tapForToast(root(up), R.id.action_up_password));
        assertTrue(up.isFinishing());

        click(root(profile), R.id.activity_exit);
        click(settings, R.id.setting_login);
        LoginActivity login = next(LoginActivity.class);
        // After logging out, the old password is rejected and the new one is accepted.
        assertEquals("用户名或密码错误", submitLogin(login, "zhouba", "old"));
        assertEquals("登录成功", submitLogin(login, "zhouba", "new"));
        assertEquals("李四", text(settings, R.id.setting_name));
    }
}

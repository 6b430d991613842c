package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.activity.setting.LoginActivity;
import com.talnolix.canji.fragment.setting.SettingFragment;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Helpers for the tests of the Settings tab and the screens it opens. */
public abstract class SettingTestBase extends AppTestBase {

    /** Taps the tab and gives its fragment. */
    static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        click(root(main), tabId);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    static View settings(MainActivity main) {
        return tab(main, R.id.tab_setting, SettingFragment.class).getView();
    }

    static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    static void menu(Activity a, int id) {
        shadowOf(a).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the toast that answers. */
    static String tapForToast(View root, int id) {
        ShadowToast.reset();
        click(root, id);
        waitFor("a toast", () -> toast() != null);
        return toast();
    }

    static String submitLogin(LoginActivity login, String user, String password) {
        type(login, R.id.tel, user);
        type(login, R.id.password, password);
        return tapForToast(root(login), R.id.activity_login);
    }

    /** Logs in from the Settings tab's login link. */
    static void login(View settings, String user, String password) {
        click(settings, R.id.setting_login);
        assertEquals("登录成功", submitLogin(next(LoginActivity.class), user, password));
    }

    static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The row of the list that shows the title. */
    static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.news_item_title);
            if (t != null && t.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    /** Waits for the list's rows and taps the first. */
    static String openFirst(RecyclerView list) {
        waitFor("rows", () -> titles(list).size() > 0);
        String title = titles(list).get(0);
        click(row(list, title), R.id.news_item);
        return title;
    }
}

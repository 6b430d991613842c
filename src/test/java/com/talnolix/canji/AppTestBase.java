package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.activity.setting.LoginActivity;
import com.talnolix.canji.fragment.setting.SettingFragment;
import com.talnolix.untils.Global;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import rx.plugins.RxJavaHooks;
import rx.schedulers.Schedulers;
import stubs.service.ServiceStandIn;

/**
 * Runs the app on Robolectric against the service stand-in, which starts afresh for each test
 * class on the address that the app's setting names.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected static ServiceStandIn service;

    @BeforeClass
    public static void startService() throws Exception {
        service = ServiceStandIn.start(new java.net.URL(Global.ServiceUrl).getPort());
    }

    @AfterClass
    public static void stopService() {
        service.stop();
    }

    /** Runs the main thread until the condition holds, while the calls to the service go on. */
    protected static void waitFor(String what, BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting for " + what);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    protected static MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Starts the activity that the app asked for last, checking that it is of the given type. */
    protected static <T extends Activity> T next(Class<T> type) {
        Intent intent = nextStarted();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /** Taps the tab and gives its fragment. */
    protected static <T extends Fragment> T tab(MainActivity main, int tabId, Class<T> type) {
        click(root(main), tabId);
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (type.isInstance(f)) return type.cast(f);
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View settings(MainActivity main) {
        return tab(main, R.id.tab_setting, SettingFragment.class).getView();
    }

    protected static View root(Activity a) {
        return a.getWindow().getDecorView();
    }

    protected static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    protected static void type(Activity a, int id, String s) {
        ((EditText) a.findViewById(id)).setText(s);
    }

    protected static void menu(Activity a, int id) {
        shadowOf(a).clickMenuItem(id);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Taps the view and waits for the toast that answers. */
    protected static String tapForToast(View root, int id) {
        ShadowToast.reset();
        click(root, id);
        waitFor("a toast", () -> toast() != null);
        return toast();
    }

    protected static String submitLogin(LoginActivity login, String user, String password) {
        type(login, R.id.tel, user);
        type(login, R.id.password, password);
        return tapForToast(root(login), R.id.activity_login);
    }

    /** Logs in from the Settings tab's login link. */
    protected static void login(View settings, String user, String password) {
        click(settings, R.id.setting_login);
        assertEquals("登录成功", submitLogin(next(LoginActivity.class), user, password));
    }

    protected static Intent nextStarted() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** Opens the share dialog of an item page. */
    protected static Dialog shareDialog(Activity page) {
        Dialog before = ShadowDialog.getLatestDialog();
        menu(page, R.id.action_share);
        waitFor("the share dialog", () -> ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog().isShowing());
        return ShadowDialog.getLatestDialog();
    }

    /** Page i of a tab of pages. */
    protected static Fragment page(Fragment tab, int i) {
        return tab.getChildFragmentManager().findFragmentByTag("android:switcher:" + R.id.ViewPager + ":" + i);
    }

    protected static RecyclerView list(View root) {
        return (RecyclerView) root.findViewById(R.id.recycler_view);
    }

    /** The titles of the rows that the list shows. */
    protected static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView title = (TextView) list.getChildAt(i).findViewById(R.id.news_item_title);
            if (title != null) titles.add(title.getText().toString());
        }
        return titles;
    }

    /** The row of the list that shows the title. */
    protected static View row(RecyclerView list, String title) {
        for (int i = 0; i < list.getChildCount(); i++) {
            TextView t = (TextView) list.getChildAt(i).findViewById(R.id.news_item_title);
            if (t != null && t.getText().toString().equals(title)) return list.getChildAt(i);
        }
        throw new AssertionError("no row " + title + " in " + titles(list));
    }

    /** Waits for the list's rows and taps the first. */
    protected static String openFirst(RecyclerView list) {
        waitFor("rows", () -> titles(list).size() > 0);
        String title = titles(list).get(0);
        click(row(list, title), R.id.news_item);
        return title;
    }

    /** Items in the list's adapter, headers left out. */
    protected static int items(RecyclerView list) {
        int rows = 0;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if (list.getAdapter().getItemViewType(i) >= 0) rows++;
        return rows;
    }

    /** Runs the steps with each call to the service made at once, its answer left for the main thread. */
    protected static void callingAtOnce(Runnable steps) {
        RxJavaHooks.setOnIOScheduler(io -> Schedulers.immediate());
        try {
            steps.run();
        } finally {
            RxJavaHooks.setOnIOScheduler(null);
        }
    }

    /** Scrolls to the list's last row, where it asks for the next page. */
    protected static void scrollToEnd(RecyclerView list) {
        list.scrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("the end of the list", () -> !list.canScrollVertically(1));
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** A next page that fails leaves the rows as they are, and the next scroll to the end asks for it again. */
    protected static void failedPageIsAskedForAgain(RecyclerView list) {
        int rows = items(list);
        callingAtOnce(() -> {
            service.failing = true;
            scrollToEnd(list);
            service.failing = false;
            assertEquals(rows, items(list));
            service.lastPage = 0;
            scrollToEnd(list);
            assertEquals(2, service.lastPage);
        });
    }

    /** Drags the list down from its top, as a pull to refresh. */
    protected static void pullToRefresh(RecyclerView list) {
        long t = SystemClock.uptimeMillis();
        list.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 50, 10, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 50, list.getHeight() / 2f, 0));
        list.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, 50, list.getHeight() / 2f, 0));
    }

    protected static void click(View root, int id) {
        root.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }
}

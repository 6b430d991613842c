/*
 * Checks the Settings tab's other entries against the test service. Items reach the personal lists
 * through an item page's share dialog: favouriting fills FavActivity, signing up fills
 * MyActivityActivity, and feedback shows in MyMessageActivity. The cache entry is tested with a
 * size faked through the package manager shadow. The update check is tested by changing the
 * service's latest version, including an answer that arrives after the activity is gone. The help
 * and about pages are driven through loading, error, retry and content states by calling their
 * WebView client directly.
 */
package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageStats;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;

import com.kennyc.view.MultiStateView;
import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.canji.activity.setting.AboutActivity;
import com.talnolix.canji.activity.setting.FavActivity;
import com.talnolix.canji.activity.setting.FeedbackActivity;
import com.talnolix.canji.activity.setting.HelpActivity;
import com.talnolix.canji.activity.setting.MyActivityActivity;
import com.talnolix.canji.activity.setting.MyMessageActivity;
import com.talnolix.canji.fragment.love.LoveFragment;
import com.talnolix.canji.fragment.news.NewsFragment;
import com.talnolix.untils.Global;
import com.talnolix.widget.ShareDialog;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Arrays;

/** The Settings tab's lists, share, feedback, cache, update, help and about. */
public class SettingPagesTest extends AppTestBase {

    /** Opens the share dialog of an item page and taps one of its rows. */
    static String share(WebViewPageActivity page, int rowId) {
        // Opens the page's share dialog and taps a row inside its decor view, returning the
        // resulting toast text.
        return tapForToast(shareDialog(page).getWindow().getDecorView(), rowId);
    }

    /** The list of the screen, once it has left its loading state. */
    static RecyclerView shownList(android.app.Activity a) {
        RecyclerView list = list(root(a));
        // The wait is on the MultiStateView leaving the loading state rather than on a row count,
        // so an empty list also passes.
        waitFor("list", () -> ((MultiStateView) a.findViewById(R.id.multiStateView)).getViewState() != MultiStateView.VIEW_STATE_LOADING);
        return list;
    }

    @Test
    public void favouritesListSavedItemsAndDeleteTheTickedOnes() {
        MainActivity main = launch();
        NewsFragment news = tab(main, R.id.tab_news, NewsFragment.class);
        // openFirst returns the opened item's title; a news item and a notice are both favourited
        // while logged out, and after login the favourites list must show them in that order.
        String first = openFirst(list(page(news, 0).getView()));
        WebViewPageActivity page = next(WebViewPageActivity.class);
        assertEquals("收藏成功！", share(page, R.id.ly_share_fav));
        String notice = openFirst(list(page(news, 1).getView()));
        assertEquals("收藏成功！", share(next(WebViewPageActivity.class), R.id.ly_share_fav));

        View settings = settings(main);
        login(settings, "zhangsan", "123456");
        click(settings, R.id.my_fav);
        FavActivity fav = next(FavActivity.class);
        RecyclerView list = shownList(fav);
        assertEquals(Arrays.asList(first, notice), titles(list));
        // The edit menu action shows the delete button; a row click ticks that row, and delete
        // removes only the ticked one.
        menu(fav, R.id.action_edit);
        assertEquals(View.VISIBLE, fav.findViewById(R.id.action_delete).getVisibility());
        row(list, first).performClick();
        click(root(fav), R.id.action_delete);
        assertEquals(Arrays.asList(notice), titles(list));
    }

    @Test
    public void myActivitiesListTheActivitiesSignedUpFor() {
        MainActivity main = launch();
        View settings = settings(main);
        login(settings, "zhangsan", "123456");
        LoveFragment love = tab(main, R.id.tab_love, LoveFragment.class);
        String title = openFirst(list(page(love, 1).getView()));
        // The activity row of the share dialog signs the user up for the opened activity.
        assertEquals("成功", share(next(WebViewPageActivity.class), R.id.ly_share_activitys));
        // Switches back to the Settings tab; the settings view taken earlier is used for the
        // click.
        settings(main);
        click(settings, R.id.my_activity);
        MyActivityActivity mine = next(MyActivityActivity.class);
        assertEquals(Arrays.asList(title), titles(shownList(mine)));
        failedPageIsAskedForAgain(list(root(mine)));
    }

    @Test
    public void myMessagesListTheUsersMessagesAndARowOpensNothing() {
        View settings = settings(launch());
        login(settings, "zhangsan", "123456");
        click(settings, R.id.my_message);
        MyMessageActivity mine = next(MyMessageActivity.class);
        RecyclerView list = shownList(mine);
        assertTrue(titles(list).contains("咨询补贴发放时间"));
        failedPageIsAskedForAgain(list);
        click(row(list, "咨询补贴发放时间"), R.id.news_item);
        // Tapping a message row starts nothing and leaves the screen open.
        assertNull(nextStarted());
        assertFalse(mine.isFinishing());
    }

    @Test
    public void feedbackReachesTheServiceAsAMessageOfTheUser() {
        View settings = settings(launch());
        login(settings, "zhangsan", "123456");
        click(settings, R.id.feedback);
        FeedbackActivity feedback = next(FeedbackActivity.class);
        type(feedback, R.id.content, "希望增加语音播报");
        assertEquals("发布成功", tapForToast(root(feedback), R.id.send));
        assertTrue(feedback.isFinishing());
        click(settings, R.id.my_message);
        // The feedback comes back as the newest of the user's messages, under the feedback title.
        assertEquals("意见反馈", titles(shownList(next(MyMessageActivity.class))).get(0));
    }

    @Test
    public void shareTheAppCopiesTheAboutPageLink() {
        View settings = settings(launch());
        click(settings, R.id.share);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        // The app's own share dialog keeps the favourite row INVISIBLE; copying puts the about
        // page URL on the clipboard and closes the dialog.
        assertEquals(View.INVISIBLE, dialog.findViewById(R.id.ly_share_fav).getVisibility());
        assertEquals("复制成功！", tapForToast(dialog.getWindow().getDecorView(), R.id.ly_share_copy_link));
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(Global.ServiceUrl + "about.html", clip.getText().toString());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void clearCacheEmptiesTheCacheAndShowsTheSizeAgain() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), 0);
        PackageStats stats = new PackageStats(app.getPackageName());
        // 1536 bytes must be shown as 1.50KB, since 1536 / 1024 = 1.5, written with two decimals.
        stats.cacheSize = 1536;
        shadowOf(app.getPackageManager()).addPackage(info, stats);
        View settings = settings(launch());
        assertEquals("1.50KB", text(settings, R.id.cache_size));
        // A file is put under the cache directory so the test can see that clearing deletes it.
        File cached = new File(app.getCacheDir(), "img/x.png");
        cached.getParentFile().mkdirs();
        assertTrue(cached.createNewFile());
        stats.cacheSize = 0; // what the system reports once the cache is gone
        assertEquals("清理成功", tapForToast(settings, R.id.cache));
        assertFalse(cached.exists());
        // The size is read again after clearing, and 0 bytes is shown as 0B.
        assertEquals("0B", text(settings, R.id.cache_size));
    }

    @Test
    public void checkForUpdateOpensTheDownloadOrSaysItIsTheLatest() {
        View settings = settings(launch());
        // With 107 the check opens a download; with 106 below it reports the app as up to date.
        service.latestVersion = "107";
        click(settings, R.id.update);
        Intent[] view = new Intent[1];
        // The started intent is polled inside waitFor and kept in a one-element array, because a
        // lambda cannot assign a local variable.
        waitFor("download", () -> (view[0] = nextStarted()) != null);
        assertEquals(Intent.ACTION_VIEW, view[0].getAction());
        assertEquals(Global.ServiceUrl + "download/canji-107.apk", view[0].getDataString());
        assertNull("no 'no update' toast beside the download", toast());
        service.latestVersion = "106";
        assertEquals("已是最新版本", tapForToast(settings, R.id.update));
        assertNull(nextStarted());

        // an answer that comes after the user has left is dropped
        ActivityController<MainActivity> left = Robolectric.buildActivity(MainActivity.class).setup();
        View leftSettings = settings(left.get());
        Thread main = Thread.currentThread();
        Thread.UncaughtExceptionHandler handler = main.getUncaughtExceptionHandler();
        Throwable[] crash = new Throwable[1];
        // The main thread's uncaught-exception handler is swapped so a crash from the late answer
        // is recorded; the finally block puts the old handler back.
        main.setUncaughtExceptionHandler((t, e) -> crash[0] = e);
        try {
            // The click, the activity's teardown and a looper idle run together, so the update
            // answer arrives for a destroyed activity and must be dropped without a crash.
            callingAtOnce(() -> {
                leftSettings.findViewById(R.id.update).performClick();
                left.pause().stop().destroy();
                shadowOf(Looper.getMainLooper()).idle();
            });
        } finally {
            main.setUncaughtExceptionHandler(handler);
        }
        assertNull(crash[0]);
    }

    @Test
    public void helpAndAboutShowTheServicePagesWithLoadingContentAndErrorStates() throws Exception {
        View settings = settings(launch());
        // Each row holds the settings entry, the screen it opens and the page file expected under
        // ServiceUrl.
        for (Object[] c : new Object[][]{{R.id.help, HelpActivity.class, "help.html"}, {R.id.about, AboutActivity.class, "about.html"}}) {
            click(settings, (Integer) c[0]);
            @SuppressWarnings("unchecked")
            AboutActivity page = next((Class<AboutActivity>) c[1]);
            MultiStateView state = (MultiStateView) page.findViewById(R.id.multiStateView);
            WebView web = (WebView) page.findViewById(R.id.wv_content);
            String url = shadowOf(web).getLastLoadedUrl();
            assertEquals(Global.ServiceUrl + c[2], url);
            // The loaded URL must also answer 200 from the service, so the page really exists.
            assertEquals(200, ((HttpURLConnection) new URL(url).openConnection()).getResponseCode());
            assertEquals(MultiStateView.VIEW_STATE_LOADING, state.getViewState());
            // An error followed by onPageFinished must end in the error state; retry then returns
            // to loading, and a finish with no error shows the content.
            shadowOf(web).getWebViewClient().onReceivedError(web, -2, "offline", url);
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals(MultiStateView.VIEW_STATE_ERROR, state.getViewState());
            click(state, R.id.retry);
            assertEquals(MultiStateView.VIEW_STATE_LOADING, state.getViewState());
            shadowOf(web).getWebViewClient().onPageFinished(web, url);
            assertEquals(MultiStateView.VIEW_STATE_CONTENT, state.getViewState());
        }
    }
}

/*
 * Drives an item page's share dialog under Robolectric. openItem launches the app, picks a tab and
 * a page, waits for that list to fill and opens its first item. Each test then taps buttons in the
 * dialog from shareDialog and checks the toast, the database, the clipboard or the log. The
 * sign-up test also needs a login made on the settings page, and the item page has to be reopened
 * after it.
 */
package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.canji.fragment.love.LoveFragment;
import com.talnolix.canji.fragment.news.NewsFragment;
import com.talnolix.db.DatabaseManager;
import com.talnolix.untils.Global;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * An item page's share dialog: the share targets, the favourite and an activity's sign-up.
 */
public class ShareTest extends AppTestBase {

    /** Opens the first item of a tab's page. */
    private static WebViewPageActivity openItem(int tabId, Class<? extends Fragment> tab, int page) {
        RecyclerView list = list(page(tab(launch(), tabId, tab), page).getView());
        // The list can still be empty when the page is first shown, and openFirst needs at least
        // one row to tap.
        waitFor("the list", () -> items(list) > 0);
        openFirst(list);
        return next(WebViewPageActivity.class);
    }

    private static void tap(Dialog dialog, int id) {
        // The dialog's buttons are in its own window, so the click goes through that window's
        // decor view and not through the activity's views.
        click(dialog.getWindow().getDecorView(), id);
    }

    @Test
    public void favouriteIsSavedOnceAndTheSecondTimeSaysSo() throws Exception {
        WebViewPageActivity page = openItem(R.id.tab_news, NewsFragment.class, 0);
        tap(shareDialog(page), R.id.ly_share_fav);
        assertEquals("收藏成功！", toast());
        tap(shareDialog(page), R.id.ly_share_fav);
        assertEquals("已收藏！", toast());
        // Two taps still leave one row, so the second favourite is refused instead of being stored
        // again.
        assertEquals(1, DatabaseManager.getHelper().getNewsDao().queryForAll().size());
        assertEquals("全市残疾人职业技能大赛圆满落幕", DatabaseManager.getHelper().getNewsDao().queryForAll().get(0).title);
    }

    @Test
    public void shareTargetsGetTheItemsLink() {
        WebViewPageActivity page = openItem(R.id.tab_news, NewsFragment.class, 0);
        tap(shareDialog(page), R.id.ly_share_copy_link);
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // News item n1 is shown at page/news/n1 under the service base, and that same URL is what
        // the copy-link button puts in the clipboard.
        assertEquals(Global.ServiceUrl + "page/news/n1", clipboard.getText().toString());
        tap(shareDialog(page), R.id.ly_share_qq);
        // The QQ stub ends every share in onError, and that error must show as this toast.
        assertEquals("分享出错", toast());
        tap(shareDialog(page), R.id.ly_share_wechat_circle);
        // The WeChat stub refuses the request but logs it under WXAPI. Scene 1 is WXSceneTimeline.
        // The test polls because the log line may only appear after the tap returns.
        waitFor("the WeChat request", () -> ShadowLog.getLogsForTag("WXAPI").size() == 1);
        assertTrue(ShadowLog.getLogsForTag("WXAPI").get(0).msg.endsWith("scene 1 " + Global.ServiceUrl + "page/news/n1"));
    }

    @Test
    public void activitySignUpNeedsALoginThenFlipsBetweenApplyAndRemove() {
        Dialog dialog = shareDialog(openItem(R.id.tab_love, LoveFragment.class, 1));
        TextView label = (TextView) dialog.findViewById(R.id.ly_share_activitys_text);
        assertEquals("报名", label.getText().toString());
        tap(dialog, R.id.ly_share_activitys);
        // Before any login, the tap is stopped with a toast and no request is sent.
        assertEquals("请先登录再报名!", toast());

        login(settings(launch()), "zhangsan", "123456");
        // The page is reopened after the login so that the new dialogs see the logged-in user.
        WebViewPageActivity page = openItem(R.id.tab_love, LoveFragment.class, 1);
        Dialog earlier = shareDialog(page);
        tap(shareDialog(page), R.id.ly_share_activitys);
        waitFor("the sign-up", () -> "成功".equals(toast()));
        tap(earlier, R.id.ly_share_activitys);
        waitFor("the second sign-up", () -> "你已经报名了此活动.".equals(toast()));
        assertEquals("取消报名", ((TextView) shareDialog(page).findViewById(R.id.ly_share_activitys_text)).getText().toString());
        tap(ShadowDialog.getLatestDialog(), R.id.ly_share_activitys);
        waitFor("the removal", () -> "报名".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.ly_share_activitys_text)).getText().toString()));
        assertEquals("报名", ((TextView) shareDialog(page).findViewById(R.id.ly_share_activitys_text)).getText().toString());
    }
}

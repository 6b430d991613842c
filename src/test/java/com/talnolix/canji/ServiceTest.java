package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.activity.setting.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's calls reach the service stand-in and its answers reach the screens.
 */
public class ServiceTest extends AppTestBase {

    @Test
    public void loginStoresTheUserOnlyForTheRightPassword() {
        login("zhangsan", "wrong");
        waitFor("the wrong password", () -> "用户名或密码错误".equals(toast()));
        login("nobody", "123456");
        waitFor("the unknown user", () -> "用户不存在".equals(toast()));
        assertNull(UserInfo.getInfo(RuntimeEnvironment.getApplication()));

        LoginActivity login = login("13800138000", "123456");
        waitFor("the login", login::isFinishing);
        UserInfo user = UserInfo.getInfo(RuntimeEnvironment.getApplication());
        assertEquals("u1", user.userId);
        assertEquals("张三", user.realName);
        assertEquals("650101199001151234", user.idCard);
    }

    @Test
    public void aListShowsTheFirstPageAppendsTheNextAndRetriesAfterAnError() throws Exception {
        MainActivity main = launch();
        Fragment news = main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = list(page(news, 0).getView());
        waitFor("page 1", () -> items(list) == 10);
        assertEquals("全市残疾人职业技能大赛圆满落幕", titles(list).get(0));

        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("page 2", () -> items(list) == 12);

        list.scrollToPosition(0);
        waitFor("the top", () -> !list.canScrollVertically(-1));
        pullToRefresh(list);
        waitFor("page 1 again", () -> items(list) == 10);

        service.stop();
        MultiStateView notices = (MultiStateView) page(news, 1).getView().findViewById(R.id.multiStateView);
        RecyclerView noticeList = list(notices);
        waitFor("the notices", () -> notices.getViewState() != MultiStateView.VIEW_STATE_LOADING);
        pullToRefresh(noticeList);
        waitFor("the error", () -> notices.getViewState() == MultiStateView.VIEW_STATE_ERROR);
        View retry = notices.findViewById(R.id.retry);
        assertTrue(retry.isShown());

        startService();
        retry.performClick();
        waitFor("the retried notices", () -> notices.getViewState() == MultiStateView.VIEW_STATE_CONTENT);
        assertEquals(3, items(noticeList));
        assertFalse(retry.isShown());
    }
}

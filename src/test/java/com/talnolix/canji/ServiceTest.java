/*
 * Runs one list through paging and recovery. The first news page loads 10 items, scrolling to the
 * end appends a second page for 12, and a pull to refresh at the top resets it to 10. With the
 * service stopped, refreshing the notices ends in the error state with a visible retry button.
 * Once the service is started again, retry brings back the 3 notices and hides the button.
 */
package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.kennyc.view.MultiStateView;
import com.talnolix.canji.activity.MainActivity;

import org.junit.Test;

/**
 * A list pages through the service's answers and recovers from a failed call.
 */
public class ServiceTest extends AppTestBase {

    @Test
    public void aListShowsTheFirstPageAppendsTheNextAndRetriesAfterAnError() throws Exception {
        MainActivity main = launch();
        // The first fragment in the manager is used as the news tab, the one shown at launch.
        Fragment news = main.getSupportFragmentManager().getFragments().get(0);
        RecyclerView list = list(page(news, 0).getView());
        waitFor("page 1", () -> items(list) == 10);
        assertEquals("全市残疾人职业技能大赛圆满落幕", titles(list).get(0));

        list.smoothScrollToPosition(list.getAdapter().getItemCount() - 1);
        waitFor("page 2", () -> items(list) == 12);

        list.scrollToPosition(0);
        // The refresh is pulled only once the list can no longer scroll up, that is, once it is
        // back at the top.
        waitFor("the top", () -> !list.canScrollVertically(-1));
        pullToRefresh(list);
        waitFor("page 1 again", () -> items(list) == 10);

        service.stop();
        MultiStateView notices = (MultiStateView) page(news, 1).getView().findViewById(R.id.multiStateView);
        RecyclerView noticeList = list(notices);
        // The notices page must first leave its loading state, so the error waited for below comes
        // from the refresh.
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

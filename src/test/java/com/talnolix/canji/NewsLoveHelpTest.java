/*
 * Checks that the news, love and help tabs show the service's seeded data: row counts, which
 * titles come first, and that tapping a row or banner opens WebViewPageActivity. That activity
 * must show the item's title and load a page URL under Global.ServiceUrl. openedPage joins the
 * title and the last loaded URL into one string, so each case needs a single assertion. Lists are
 * also sent through failedPageIsAskedForAgain, after which the news list holds 12 items, its first
 * page of 10 plus 2 more.
 */
package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.canji.fragment.help.HelpFragment;
import com.talnolix.canji.fragment.love.LoveFragment;
import com.talnolix.canji.fragment.news.NewsFragment;
import com.talnolix.untils.Global;

import org.junit.Test;

import java.util.Arrays;

/**
 * The news, love and help tabs list the service's items and open their pages.
 */
public class NewsLoveHelpTest extends AppTestBase {

    /**
     * Takes the next started activity as a WebViewPageActivity and returns "title url", using the
     * URL its WebView shadow last loaded.
     */
    private static String openedPage() {
        WebViewPageActivity page = next(WebViewPageActivity.class);
        return page.getTitle() + " " + shadowOf((WebView) page.findViewById(R.id.wv_content)).getLastLoadedUrl();
    }

    @Test
    public void newsPageHasABannerOfTheFirstThreeItemsAndOpensItemsAndBanners() {
        MainActivity main = launch();
        RecyclerView list = list(page(tab(main, R.id.tab_news, NewsFragment.class), 0).getView());
        waitFor("the news", () -> items(list) == 10);
        // The first child of the list is the header: its first child is the banner pager, and its
        // second is the caption text, which matches the first news item.
        ViewPager banner = (ViewPager) ((ViewGroup) list.getChildAt(0)).getChildAt(0);
        assertEquals(3, banner.getAdapter().getCount());
        assertEquals("全市残疾人职业技能大赛圆满落幕", ((TextView) ((ViewGroup) list.getChildAt(0)).getChildAt(1)).getText());

        openFirst(list);
        assertEquals("全市残疾人职业技能大赛圆满落幕 " + Global.ServiceUrl + "page/news/n1", openedPage());
        // Moves the banner to its third item and idles the main looper so the pager lays out that
        // page; the last pager child is then taken as the page shown, and it opens n3.
        banner.setCurrentItem(2);
        shadowOf(main.getMainLooper()).idle();
        banner.getChildAt(banner.getChildCount() - 1).performClick();
        assertEquals("助残日主题活动在人民广场举行 " + Global.ServiceUrl + "page/news/n3", openedPage());
        failedPageIsAskedForAgain(list);
        // 12 is the first page of 10 plus the 2 items of the next page.
        assertEquals(12, items(list));
    }

    @Test
    public void noticePageListsTheNoticesWithoutABanner() {
        MainActivity main = launch();
        RecyclerView list = list(page(tab(main, R.id.tab_news, NewsFragment.class), 1).getView());
        // The notice page has no banner header, so the adapter's count equals the 3 notice rows.
        waitFor("the notices", () -> items(list) == 3);
        assertEquals(3, list.getAdapter().getItemCount());
        assertEquals("关于发放残疾人两项补贴的通知", titles(list).get(0));
    }

    @Test
    public void loveTabListsCompanyLoveAndActivitiesAndOpensThem() {
        MainActivity main = launch();
        Fragment love = tab(main, R.id.tab_love, LoveFragment.class);
        // Page 0 of the love tab lists the company items and page 1 the activities, with 4 rows
        // each.
        RecyclerView companies = list(page(love, 0).getView());
        waitFor("the company love", () -> items(companies) == 4);
        openFirst(companies);
        assertEquals("爱心企业捐赠轮椅一百台 " + Global.ServiceUrl + "page/company/k1", openedPage());
        failedPageIsAskedForAgain(companies);

        RecyclerView activities = list(page(love, 1).getView());
        waitFor("the activities", () -> items(activities) == 4);
        openFirst(activities);
        assertEquals("夏日公园助残游园会 " + Global.ServiceUrl + "page/activity/a1", openedPage());
        failedPageIsAskedForAgain(activities);
    }

    @Test
    public void helpTabHasATabPerColumnEachListingItsItems() {
        MainActivity main = launch();
        Fragment help = tab(main, R.id.tab_help, HelpFragment.class);
        ViewGroup tabs = (ViewGroup) help.getView().findViewById(R.id.materialTabHost);
        // The column tabs come from the service, so the host has three children only after they
        // load; their texts give the column order.
        waitFor("the columns", () -> tabs.getChildCount() == 3);
        String[] titles = new String[3];
        for (int i = 0; i < 3; i++) titles[i] = ((TextView) tabs.getChildAt(i)).getText().toString();
        assertEquals(Arrays.asList("政策帮扶", "就业帮扶", "医疗帮扶"), Arrays.asList(titles));

        RecyclerView first = list(page(help, 0).getView());
        waitFor("the first column", () -> items(first) == 3);
        // Clicking the third tab and idling the looper must switch the ViewPager to index 2 before
        // that column's list is read.
        tabs.getChildAt(2).performClick();
        shadowOf(main.getMainLooper()).idle();
        assertEquals(2, ((ViewPager) help.getView().findViewById(R.id.ViewPager)).getCurrentItem());
        RecyclerView third = list(page(help, 2).getView());
        waitFor("the third column", () -> items(third) == 2);
        assertEquals("残疾人基本医疗保险个人缴费补助", titles(third).get(0));
        openFirst(third);
        assertEquals("残疾人基本医疗保险个人缴费补助 " + Global.ServiceUrl + "page/support/s6", openedPage());
        failedPageIsAskedForAgain(third);
    }
}

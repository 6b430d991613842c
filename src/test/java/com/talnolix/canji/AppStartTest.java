package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.view.View;

import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.fragment.communion.CommunionFragment;
import com.talnolix.canji.fragment.help.HelpFragment;
import com.talnolix.canji.fragment.love.LoveFragment;
import com.talnolix.canji.fragment.news.NewsFragment;
import com.talnolix.canji.fragment.setting.SettingFragment;

import org.junit.Test;

import java.util.List;

public class AppStartTest extends AppTestBase {

    @Test
    public void startsOnTheNewsTabAndEachTabShowsItsScreenAlone() {
        MainActivity activity = launch();
        View root = activity.getWindow().getDecorView();
        int[] tabs = {R.id.tab_news, R.id.tab_love, R.id.tab_help, R.id.tab_communion, R.id.tab_setting};
        Class<?>[] screens = {NewsFragment.class, LoveFragment.class, HelpFragment.class, CommunionFragment.class,
                SettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(root, tabs[i]);
            List<Fragment> shown = activity.getSupportFragmentManager().getFragments();
            for (Fragment fragment : shown)
                assertEquals(fragment + " shown", fragment.getClass() == screens[i], fragment.isVisible());
            assertTrue(root.findViewById(tabs[i]).isSelected());
            assertFalse(root.findViewById(tabs[(i + 1) % tabs.length]).isSelected());
        }
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        waitFor("the news list", () -> items(list(page(activity.getSupportFragmentManager().getFragments().get(0), 0).getView())) == 10);
    }
}

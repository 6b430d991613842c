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
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.List;

public class AppStartTest extends AppTestBase {

    @Test
    public void startsOnTheNewsTabAndEachTabShowsItsScreenAlone() {
        MainActivity activity = launch();
        View root = root(activity);
        int[] tabs = {R.id.tab_news, R.id.tab_love, R.id.tab_help, R.id.tab_communion, R.id.tab_setting};
        Class<?>[] screens = {NewsFragment.class, LoveFragment.class, HelpFragment.class, CommunionFragment.class,
                SettingFragment.class};
        for (int i = 0; i < tabs.length; i++) {
            click(root, tabs[i]);
            shownAndAll(activity, screens[i]);
            assertTrue(root.findViewById(tabs[i]).isSelected());
            assertFalse(root.findViewById(tabs[(i + 1) % tabs.length]).isSelected());
        }
        assertEquals(5, activity.getSupportFragmentManager().getFragments().size());
        waitFor("the news list", () -> items(list(page(activity.getSupportFragmentManager().getFragments().get(0), 0).getView())) == 10);
    }

    @Test
    public void aRecreatedActivityKeepsItsTabScreensAndShowsTheOneThatShowed() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        click(root(controller.get()), R.id.tab_setting);
        MainActivity activity = controller.recreate().get();
        assertEquals(List.of(NewsFragment.class, SettingFragment.class), shownAndAll(activity, SettingFragment.class));
        assertTrue(root(activity).findViewById(R.id.tab_setting).isSelected());
        click(root(activity), R.id.tab_love);
        assertEquals(List.of(NewsFragment.class, SettingFragment.class, LoveFragment.class),
                shownAndAll(activity, LoveFragment.class));
    }

    /** Checks that the screen of the given type alone shows, and gives the types of all the screens. */
    private static List<Class<?>> shownAndAll(MainActivity activity, Class<?> shown) {
        List<Class<?>> all = new java.util.ArrayList<>();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            assertEquals(fragment + " shown", fragment.getClass() == shown, fragment.isVisible());
            all.add(fragment.getClass());
        }
        return all;
    }
}

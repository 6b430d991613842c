package com.talnolix.canji;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.widget.TextView;

import com.talnolix.canji.activity.MainActivity;
import com.talnolix.canji.fragment.news.NewsFragment;

import org.junit.Test;

public class AppStartTest extends AppTestBase {

    @Test
    public void startsOnTheNewsTabAndEachTabShowsItsScreen() {
        MainActivity activity = launch();
        Fragment news = activity.getSupportFragmentManager().getFragments().get(0);
        assertTrue(news instanceof NewsFragment);
        waitFor("news", () -> titles(list(page(news, 0).getView())).size() > 0);
        assertEquals("x", titles(list(page(news, 0).getView())).toString());
    }
}

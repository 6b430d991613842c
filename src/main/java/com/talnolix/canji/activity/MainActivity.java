package com.talnolix.canji.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentTransaction;
import android.view.View;

import com.talnolix.base.ActionBarActivity;
import com.talnolix.canji.R;
import com.talnolix.canji.fragment.communion.CommunionFragment;
import com.talnolix.canji.fragment.help.HelpFragment;
import com.talnolix.canji.fragment.love.LoveFragment;
import com.talnolix.canji.fragment.news.NewsFragment;
import com.talnolix.canji.fragment.setting.SettingFragment;

/**
 * The launcher: five tabs along the bottom, each showing its fragment. A fragment is created on
 * its first visit and kept, hidden, while another tab shows; a recreated activity takes back the
 * fragments that the fragment manager restored, by tag, and shows the tab that showed.
 */
public class MainActivity extends ActionBarActivity {
    private final int[] tabIds = {R.id.tab_news, R.id.tab_love, R.id.tab_help, R.id.tab_communion, R.id.tab_setting};
    private final Fragment[] fragments = {new NewsFragment(), new LoveFragment(), new HelpFragment(),
            new CommunionFragment(), new SettingFragment()};

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        int shown = 0;
        for (int i = 0; i < tabIds.length; i++) {
            final int tab = i;
            Fragment restored = getSupportFragmentManager().findFragmentByTag(String.valueOf(i));
            if (restored != null) {
                fragments[i] = restored;
                if (!restored.isHidden()) shown = i;
            }
            findViewById(tabIds[i]).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    select(tab);
                }
            });
        }
        select(shown);
    }

    private void select(int tab) {
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            findViewById(tabIds[i]).setSelected(i == tab);
            if (i == tab && !fragments[i].isAdded())
                transaction.add(R.id.container, fragments[i], String.valueOf(i));
            else if (i == tab)
                transaction.show(fragments[i]);
            else if (fragments[i].isAdded())
                transaction.hide(fragments[i]);
        }
        transaction.commit();
    }
}

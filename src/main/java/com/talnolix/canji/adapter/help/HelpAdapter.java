/*
 * Pages a list of Classes topics, one HelpTabFragment per topic, each titled with its topic's
 * title. getItem builds a fragment the first time a topic id is requested, passes that id under
 * the "id" argument and caches it by id. Later calls for that id return the same instance, and two
 * topics that share an id also share a fragment.
 */
package com.talnolix.canji.adapter.help;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.talnolix.api.entity.element.Classes;
import com.talnolix.canji.fragment.help.HelpTabFragment;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HelpAdapter extends FragmentPagerAdapter {

    private List<Classes> topics;
    private Map<String, Fragment> fragments;

    public HelpAdapter(FragmentManager fm, List<Classes> topics) {
        super(fm);
        // The list is held, not copied, so getCount and getPageTitle follow any later changes to
        // the caller's list.
        this.topics = topics;
        this.fragments = new HashMap<>();
    }

    @Override
    public Fragment getItem(int position) {
        Classes topic = topics.get(position);
        Fragment fragment = fragments.get(topic.id);
        if (fragment == null) {
            fragment = new HelpTabFragment();
            Bundle data = new Bundle();
            data.putString("id", topic.id);
            fragment.setArguments(data);
            fragments.put(topic.id, fragment);
        }
        return fragment;
    }

    public int getCount() {
        return topics.size();
    }

    public CharSequence getPageTitle(int position) {
        return topics.get(position).title;
    }
}

/*
 * Builds two tab pages from one fragment class, gives each a "type" argument from types, and hands
 * them with the titles in tabs to the base list fragment. tabs and types are matched by index.
 */
package com.talnolix.canji.fragment.news;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.talnolix.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class NewsFragment extends BaseListFragment {
    private List<Fragment> fragments=new ArrayList<Fragment>();
    String []tabs = {"新闻动态","通知公告"};
    String []types = {"news","notice"};

    public NewsFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Each page reads "type" in its own initData, so a new tab needs an entry in both arrays.
        for (String s : types) {
            Fragment fragment=new NewsTabFragment();
            Bundle bundle = new Bundle();
            bundle.putString("type",s);
            fragment.setArguments(bundle);
            fragments.add(fragment);
        }

    }

    @Override
    public List<Fragment> getFragments() {
        return fragments;
    }


    @Override
    public String[] gettabs() {

        return tabs;
    }


}

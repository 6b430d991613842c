/*
 * Container fragment that gives its base list fragment two child pages and their tab titles. The
 * two lists are matched by position, so tabs[0] labels the first fragment added in onCreate.
 */
package com.talnolix.canji.fragment.love;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.talnolix.base.BaseListFragment;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class LoveFragment extends BaseListFragment {
    private List<Fragment> fragments=new ArrayList<Fragment>();
    String []tabs = {"企业爱心","爱心公益活动"};

    public LoveFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Add order must match tabs: the first child goes with the first title.
        fragments.add(new CompanyLoveFragment());
        fragments.add(new LoveActivityFragment());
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

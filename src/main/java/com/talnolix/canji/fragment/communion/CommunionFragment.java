/*
 * Two-page tabbed list screen, a MomentFragment first and then a MessageFragment, with tab titles
 * from the communion_tab_item string array.
 */
package com.talnolix.canji.fragment.communion;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import butterknife.BindArray;

import com.talnolix.base.BaseListFragment;
import com.talnolix.canji.R;

import java.util.ArrayList;
import java.util.List;

public class CommunionFragment extends BaseListFragment {

    @BindArray(R.array.communion_tab_item)
    String[] tabs;

    /**
     * Empty until onCreate runs. getFragments returns this same list, not a copy.
     */
    private List<Fragment> fragments = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        fragments.add(new MomentFragment());
        fragments.add(new MessageFragment());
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

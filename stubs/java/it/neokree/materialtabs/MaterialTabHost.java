// Stand-in for the MaterialTabs library (not served by Maven Central): a row of tabs, one of them
// selected.
package it.neokree.materialtabs;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.List;

public class MaterialTabHost extends LinearLayout {
    private final List<MaterialTab> tabs = new ArrayList<>();
    int selected;

    public MaterialTabHost(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaterialTab newTab() {
        return new MaterialTab(getContext(), this);
    }

    public void addTab(MaterialTab tab) {
        tab.position = tabs.size();
        tabs.add(tab);
        addView(tab.view, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
        tab.setSelected(tab.position == selected, false);
    }

    public void setSelectedNavigationItem(int position) {
        if (position == selected || position >= tabs.size()) return;
        tabs.get(selected).setSelected(false, true);
        selected = position;
        tabs.get(position).setSelected(true, false);
    }

    /**
     * The library lays out its tab row here, while this stub already adds each tab's view in
     * addTab.
     */
    public void notifyDataSetChanged() {
        requestLayout();
    }
}

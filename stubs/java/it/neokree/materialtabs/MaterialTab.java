// Stand-in for the MaterialTabs library (not served by Maven Central): one tab of a MaterialTabHost,
// a text that tells its listener when it is tapped.
package it.neokree.materialtabs;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

public class MaterialTab implements View.OnClickListener {
    final TextView view;
    private MaterialTabListener listener;
    private final MaterialTabHost host;
    int position;

    MaterialTab(Context context, MaterialTabHost host) {
        this.host = host;
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setOnClickListener(this);
    }

    public MaterialTab setText(CharSequence text) {
        view.setText(text);
        return this;
    }

    public MaterialTab setTabListener(MaterialTabListener listener) {
        this.listener = listener;
        return this;
    }

    public int getPosition() {
        return position;
    }

    @Override
    public void onClick(View v) {
        if (host.selected == position) {
            listener.onTabReselected(this);
        } else {
            host.setSelectedNavigationItem(position);
            listener.onTabSelected(this);
        }
    }

    void setSelected(boolean selected, boolean notify) {
        view.setSelected(selected);
        // The two text colours are fixed in this stub, whereas the library takes the tab text
        // colour from the host's settings.
        view.setTextColor(selected ? 0xFFFFFFFF : 0xB3FFFFFF);
        if (notify && !selected) listener.onTabUnselected(this);
    }
}

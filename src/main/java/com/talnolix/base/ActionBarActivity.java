package com.talnolix.base;

import android.support.v7.app.AppCompatActivity;

import butterknife.ButterKnife;

/**
 * Binds the annotated views and click handlers of the layout as soon as it is set.
 */
public class ActionBarActivity extends AppCompatActivity {

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(layoutResID);
        ButterKnife.bind(this);
    }
}

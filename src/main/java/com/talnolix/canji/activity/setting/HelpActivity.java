package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;

/**
 * Shows the help page of the service.
 */
public class HelpActivity extends AboutActivity {

    @Override
    protected String getPage() {
        return "help.html";
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, HelpActivity.class);
        return callingIntent;
    }
}

package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import butterknife.BindView;

import com.talnolix.base.ActionBarActivity;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.untils.Global;
import com.kennyc.view.MultiStateView;

/**
 * Shows the about page of the service.
 */
public class AboutActivity extends ActionBarActivity {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.wv_content)
    WebView contentView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        WebViewPageActivity.load(multiStateView, contentView, Global.ServiceUrl + getPage());
    }

    protected String getPage() {
        return "about.html";
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, AboutActivity.class);
        return callingIntent;
    }
}

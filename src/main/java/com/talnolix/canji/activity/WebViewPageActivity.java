package com.talnolix.canji.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.talnolix.api.entity.element.Activitys;
import com.talnolix.api.entity.element.News;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.talnolix.model.ClassesModel;
import com.talnolix.widget.ShareDialog;
import com.kennyc.view.MultiStateView;
import com.socks.library.KLog;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Shows an item's page, with a share action.
 */
public class WebViewPageActivity extends ActionBarActivity {
    private static final String EXTRA_NEWS = "news";

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.wv_content)
    WebView contentView;

    private News news;

    public static Intent getCallingIntent(Context context, News news) {
        Intent callingIntent = new Intent(context, WebViewPageActivity.class);
        callingIntent.putExtra(EXTRA_NEWS, news);
        return callingIntent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_web);
        news = (News) getIntent().getSerializableExtra(EXTRA_NEWS);
        setTitle(news.title);
        load(multiStateView, contentView, news.viewUrl);
    }

    /**
     * Shows the loading state until the page is in, then the page, or the error state, whose retry
     * loads it again.
     */
    public static void load(final MultiStateView multiStateView, final WebView webView, final String url) {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        multiStateView.findViewById(R.id.retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                load(multiStateView, webView, url);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            private boolean failed;

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                failed = true;
                multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                if (!failed)
                    multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        });
        webView.loadUrl(url);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.share, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (R.id.action_share == item.getItemId())
            share();
        return super.onOptionsItemSelected(item);
    }

    /**
     * For an activity, asks first whether the stored user has applied, so the dialog's sign-up
     * row offers apply or remove.
     */
    private void share() {
        final ShareDialog shareDialog = new ShareDialog(this);
        UserInfo info = UserInfo.getInfo(getApplicationContext());
        if (!(news instanceof Activitys)) {
            shareDialog.setShareInfo(news);
            shareDialog.show();
            return;
        }
        shareDialog.setShareInfo((Activitys) news);
        if (info == null) {
            shareDialog.show();
            return;
        }
        ClassesModel.getInstance().hasActiveApply(news.id, info.userId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Subscriber<BaseEntity>() {
                    @Override
                    public void onCompleted() {
                        shareDialog.show();
                    }

                    @Override
                    public void onError(Throwable e) {
                        KLog.d("onError" + e.getMessage());
                        shareDialog.show();
                    }

                    @Override
                    public void onNext(BaseEntity entity) {
                        shareDialog.setHasApply(entity.status == -401);
                    }
                });
    }
}

/*
 * Shows pages of Activitys entries fetched for the stored user, with pull-to-refresh and
 * load-more. pageIndex is shared state: refresh resets it to 1, nextPage increments it, and
 * getData requests that page. onChangeItems replaces the list for page 1 and appends for later
 * pages. onNetworkError shows the error state for page 1 and steps the index back for later pages.
 * Each path ends the list's refresh or load-more indicator.
 */
package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.Activitys;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.canji.adapter.love.ActivityItemView;
import com.talnolix.model.ClassesModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;
import com.socks.library.KLog;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyActivityActivity extends ActionBarActivity implements ViewEventListener<Activitys> {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    RecyclerMultiAdapter adapter;

    @BindView(R.id.recycler_view)
    XRecyclerView topicListView;
    /**
     * The page to request next, starting at 1; onChangeItems and onNetworkError read it to tell a
     * first load from a load-more.
     */
    protected int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity);

        KLog.d("onCreate");

        // The loading state stays until the first reply reaches onChangeItems or onNetworkError.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        topicListView.setLayoutManager(new LinearLayoutManager(this));
        adapter = SmartAdapter.empty().map(Activitys.class, ActivityItemView.class).listener(this).into(topicListView);

        topicListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                KLog.d("onRefresh");
                refresh();
            }

            @Override
            public void onLoadMore() {
                KLog.d("onLoadMore");
                nextPage();
            }
        });
        // First load with pageIndex still 1.
        getData();
    }

    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, MyActivityActivity.class);
        return callingIntent;
    }


    @Override
    public void onViewEvent(int viewId, Activitys object, int position, View view) {
        // Only event code 1001 opens a page; any other code is ignored.
        switch (viewId) {
            // item clicked
            case 1001:
                Intent intentToLaunch = WebViewPageActivity.getCallingIntent(this, object);
                startActivity(intentToLaunch);
                break;


        }
    }


    public void onChangeItems(List<Activitys> topics) {
        // Page 1 replaces all items and picks the empty or content state. For example, when
        // pageIndex is 3 the items are appended instead.
        if (pageIndex == 1) {
            adapter.setItems(topics);
            if (topics.size() == 0) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                topicListView.refreshComplete();
            } else {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                topicListView.refreshComplete();
            }
        } else {
            adapter.addItems(topics);
            topicListView.loadMoreComplete();
        }
    }

    /**
     * Called with null when a reply arrives with a status other than 100, so e is not read here.
     */
    public void onNetworkError(Throwable e) {
        if (pageIndex == 1) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            topicListView.refreshComplete();
        } else {
            // The failed page is asked for again by the next load-more.
            pageIndex--;
            // The index goes back before loading ends. For example, a failed page 3 sets pageIndex
            // to 2, so the next load-more asks for 3 again.
            topicListView.loadMoreComplete();
        }
    }

    @OnClick(R.id.retry)
    public void retry() {

        // Shows loading again and reloads whatever page pageIndex holds.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }

    public void refresh() {
        KLog.d("refresh");
        // Resetting to 1 makes onChangeItems replace the list rather than append to it.
        pageIndex = 1;
        getData();
    }

    public void nextPage() {
        // The index is raised before the request so the reply handlers see the new page. A failure
        // lowers it again.
        pageIndex++;
        getData();
    }

    public void getData() {
        try {
            KLog.d("pageIndex " + pageIndex);
            // Reads the stored user, whose userId is sent with the page number.
            UserInfo info = UserInfo.getInfo(getApplicationContext());
            ClassesModel.getInstance().loveActiveApply(pageIndex, info.userId).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity<Activitys>>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            onNetworkError(e);
                            e.printStackTrace();
                            KLog.d("onError" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntity<Activitys> entity) {
                            // Only status 100 counts as data; any other status goes through the
                            // same path as a network error.
                            if (entity.status == 100) {
                                onChangeItems(entity.data);
                            } else {
                                onNetworkError(null);
                            }
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building the request, such as from reading the stored user,
            // are handled like a network error.
            onNetworkError(e);
            e.printStackTrace();
        }
    }
}

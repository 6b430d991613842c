/*
 * Shows the signed-in user's messages page by page in an XRecyclerView, wrapped in a
 * MultiStateView that switches between loading, content, empty and error states. pageIndex is the
 * shared state: refresh sets it to 1 and nextPage raises it. getData then requests that page for
 * the stored user id on an IO thread and delivers the reply on the main thread. onChangeItems and
 * onNetworkError read the same pageIndex to decide whether a reply replaces the list and ends a
 * pull-to-refresh, or is appended and ends a load-more.
 */
package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.News;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.base.BaseEntity;
import com.talnolix.canji.R;
import com.talnolix.canji.adapter.news.NewsItemView;
import com.talnolix.model.ClassesModel;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;
import com.socks.library.KLog;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.List;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class MyMessageActivity extends ActionBarActivity implements ViewEventListener<News>{

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    @BindView(R.id.recycler_view)
    XRecyclerView topicListView;
    RecyclerMultiAdapter adapter;

    /**
     * The 1-based page number last requested; the value 1 also tells onChangeItems and
     * onNetworkError that a reply belongs to a first page.
     */
    protected int pageIndex = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_activity);
        KLog.d("onCreatess");
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        topicListView.setLayoutManager(new LinearLayoutManager(this));
        // News items are shown as NewsItemView rows, and this activity is registered to receive
        // their view events in onViewEvent.
        adapter = SmartAdapter.empty().map(News.class,NewsItemView.class).listener(this).into(topicListView);
        // Pull-to-refresh and scroll-to-end go to refresh and nextPage, and both of these end in
        // getData.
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
        getData();
    }

    @Override
    public void onViewEvent(int actionId, News item, int position, View view) {

    }


    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context,MyMessageActivity.class);
        return callingIntent;
    }

    public void onChangeItems(List<News> topics) {
        // A first page replaces the list and shows the empty state when it has no items. A later
        // page is appended, so an empty later page simply adds nothing.
        if(pageIndex==1){
            adapter.setItems(topics);
            if(topics.size()==0){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                topicListView.refreshComplete();
            }else{
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                topicListView.refreshComplete();
            }
        }else{
            adapter.addItems(topics);
            topicListView.loadMoreComplete();
        }
    }

    /**
     * e may be null, because getData passes null when the server answers with a status other than
     * 100.
     */
    public void onNetworkError(Throwable e) {
        // Only a failed first page shows the error view with its retry button; a failed later page
        // leaves the items already shown in place.
        if(pageIndex==1){
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            topicListView.refreshComplete();
        }else{
            // The failed page is asked for again by the next load-more.
            pageIndex--;
            topicListView.loadMoreComplete();
        }
    }

    @OnClick(R.id.retry)
    public void retry() {
        // pageIndex is left unchanged, and the error view only appears while it is 1, so this
        // reloads the first page.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }

    public void refresh() {
        KLog.d("refresh");
        pageIndex = 1;
        getData();
    }

    public void nextPage() {
        // The page number is raised before the request so that getData asks for the new page, and
        // onNetworkError can lower it again if that page fails.
        pageIndex++;
        getData();
    }

    public void getData(){
        // An exception thrown while building the request, for example when reading the stored user
        // or calling the model, is handled the same way as a failed request.
        try {
            KLog.d("pageIndex "+pageIndex);
            UserInfo info = UserInfo.getInfo(getApplicationContext());
            Observable<BaseEntity<News>> observable = ClassesModel.getInstance().myMessageList(pageIndex,info.userId);
            observable.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity<News>>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {
                            onNetworkError(e);
                            e.printStackTrace();
                            KLog.d("onError"+e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntity<News> entity) {
                            // Only status 100 counts as success.
                            if(entity.status!=100){
                                onNetworkError(null);
                            }else{
                                onChangeItems(entity.data);
                            }
                        }
                    });
        }catch (Exception e){
            onNetworkError(e);
            e.printStackTrace();
        }
    }
}

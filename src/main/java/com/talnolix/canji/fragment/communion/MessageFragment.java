/*
 * Paged list of News items fetched with the current user's id. initData sets up the list and
 * requests page 1, and pull-to-refresh and load-more move pageIndex before calling getData. Its
 * result comes back on the main thread into onChangeItems or onNetworkError. Both read the same
 * pageIndex, to choose between replacing and appending and between the error screen and stepping
 * back a page. The plus button opens the message editor when logged in and the login screen
 * otherwise.
 */
package com.talnolix.canji.fragment.communion;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.News;
import com.talnolix.api.entity.element.UserInfo;
import com.talnolix.base.BaseEntity;
import com.talnolix.base.BaseFragment;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.canji.activity.communion.AddMessageActivity;
import com.talnolix.canji.activity.setting.LoginActivity;
import com.talnolix.canji.adapter.news.NewsItemView;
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

public class MessageFragment extends BaseFragment implements ViewEventListener<News> {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;
    RecyclerMultiAdapter adapter;
    @BindView(R.id.recycler_view)
    XRecyclerView topicListView;
    /**
     * One-based number of the page most recently requested, shared by getData and both result
     * handlers.
     */
    protected int pageIndex = 1;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab_add, container, false);
        return view;
    }

    @Override
    protected void initData() {
        // The loading state stays until the first result or error switches it.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        topicListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Every News row uses NewsItemView, and the rows' item actions arrive in onViewEvent.
        adapter = SmartAdapter.empty()
                .map(News.class, NewsItemView.class)
                .listener(this)
                .into(topicListView);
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
        // First request, for page 1.
        getData();
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }


    public void onChangeItems(List<News> topics) {
        // A first page, empty or not, replaces the items, switches to the content state and ends
        // the pull-to-refresh. Later pages append and end load-more.
        if (pageIndex == 1) {
            adapter.setItems(topics);
            if (topics.size() == 0) {
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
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
     * 网络数据加载异常
     */
    public void onNetworkError(Throwable throwable) {
        // On page 1 there is no earlier list to fall back on, so the whole view turns to the error
        // state.
        if (pageIndex == 1) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            topicListView.refreshComplete();
        } else {
            // The failed page is asked for again by the next load-more.
            pageIndex--;
            topicListView.loadMoreComplete();
        }
    }

    @Override
    public void onViewEvent(int actionId, News model, int position, View view) {
        // Only action 1001 is handled, opening the item in the web page activity. Other ids are
        // ignored.
        switch (actionId) {
            case 1001:
                getActivity().startActivity(WebViewPageActivity.getCallingIntent(getActivity(), model));
                break;
        }
    }

    @OnClick(R.id.retry)
    public void retry() {
        // Fetches again at the current pageIndex, which is not reset here.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }

    @OnClick(R.id.plus)
    public void plus() {
        // A user who is not logged in goes to the login screen instead of the editor.
        if (UserInfo.isLogin(getContext())) {
            startActivity(AddMessageActivity.getCallingIntent(getContext()));
        } else {
            startActivity(LoginActivity.getCallingIntent(getContext()));
        }

    }

    public void refresh()  {
        KLog.d("refresh");
        // Back to 1 so that onChangeItems replaces the list instead of appending.
        pageIndex = 1;
        getData();
    }

    public void nextPage() {
        // The number advances before the request, for example from 2 to 3. If page 3 fails,
        // onNetworkError steps it back to 2.
        pageIndex++;
        getData();
    }


    public void getData() {
        try {
            KLog.d("pageIndex " + pageIndex);
            UserInfo userInfo = UserInfo.getInfo(getActivity().getApplicationContext());
            // Without stored user info the request is still made, with an empty user id.
            String userId = "";
            if (userInfo != null) {
                userId = userInfo.userId;
            }

            // The request runs on the io scheduler and its callbacks run on the main thread, where
            // the views are changed.
            ClassesModel.getInstance().myMessageList(pageIndex,userId)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity<News>>() {
                        @Override
                        public void onCompleted() {
                            KLog.d("onCompleted");
                        }

                        @Override
                        public void onError(Throwable e) {

                            // Transport failures take the same path as a bad status.
                            onNetworkError(e);
                            e.printStackTrace();
                            KLog.d("onError" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntity<News> entity) {
                            // Any status other than 100 counts as a failure, and the data is not
                            // shown. onNetworkError gets null here.
                            if (entity.status != 100) {
                                onNetworkError(null);
                                return;
                            }
                            onChangeItems(entity.data);
                        }
                    });
        } catch (Exception e) {
            // Exceptions thrown while building or subscribing to the request, before any callback,
            // are handled like network errors.
            onNetworkError(e);
            e.printStackTrace();
        }
    }

}

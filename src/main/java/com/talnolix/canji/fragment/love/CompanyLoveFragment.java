/*
 * Shows a paged list of news items fetched with the fixed "companyLove" argument, with
 * pull-to-refresh and load-more. pageIndex is the one piece of shared state: refresh sets it to 1,
 * nextPage raises it, and getData requests that page off the main thread and handles the answer on
 * it. onChangeItems and onNetworkError use pageIndex to pick between the full-screen states with a
 * finished refresh, and appending with a finished load-more. Tapping a row opens its item through
 * WebViewPageActivity.
 */
package com.talnolix.canji.fragment.love;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.News;
import com.talnolix.base.BaseEntity;
import com.talnolix.base.BaseFragment;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.WebViewPageActivity;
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

public class CompanyLoveFragment extends BaseFragment implements ViewEventListener<News> {
    @BindView(R.id.recycler_view)
    XRecyclerView topicListView;
    @BindView(R.id.multiStateView)
    MultiStateView 			multiStateView;
    RecyclerMultiAdapter adapter;
    /**
     * Number of the page last requested, starting at 1; getData sends it and both result handlers
     * branch on whether it is 1.
     */
    protected int pageIndex = 1;
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_main_tab, container, false);
    }
    @Override
    protected void setDefaultFragmentTitle(String title) {

    }
    @Override
    protected void initData() {
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        topicListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Maps each News item to a NewsItemView row and sends row events to onViewEvent.
        adapter = SmartAdapter.empty()
                .map(News.class, NewsItemView.class)
                .listener(this)
                .into(topicListView);
        topicListView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                KLog.d("onRefresh");
                CompanyLoveFragment.this.refresh();

            }

            @Override
            public void onLoadMore() {
                KLog.d("onLoadMore");
                CompanyLoveFragment.this.nextPage();

            }
        });
        getData();
    }
    public void onChangeItems(List<News> topics) {
        // Page 1 answers the first load, a refresh or a retry, so either branch ends the
        // pull-to-refresh with refreshComplete.
        if (pageIndex == 1) {
            // setItems runs before the empty check, so an empty first page also clears rows left
            // from an earlier load.
            adapter.setItems(topics);
            if (topics.size() == 0){
                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                topicListView.refreshComplete();
            }else{
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
                topicListView.refreshComplete();
            }
        } else {
            // A later page is appended even when empty; pageIndex stays raised, so the next
            // load-more moves on to the following page.
            adapter.addItems(topics);
            topicListView.loadMoreComplete();
        }
    }
    public void onNetworkError(Throwable throwable) {
        // The full-screen error layer is kept for page 1; a later page failing leaves the rows
        // already shown.
        if (pageIndex == 1) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            topicListView.refreshComplete();
        } else {
            // The failed page is asked for again by the next load-more.
            pageIndex--;
            // Example: page 4 fails, pageIndex falls back to 3, and the next load-more raises it
            // to 4 and requests it again.
            topicListView.loadMoreComplete();
        }
    }
    @Override
    public void onViewEvent(int actionId, News news, int position, View view) {
        // Only action 1001 opens the item; other action ids are ignored.
        switch (actionId) {
            // item click
            case 1001:
                getActivity().startActivity(WebViewPageActivity.getCallingIntent(getActivity(),news));

                break;
            default:
                break;
        }
    }
    @OnClick(R.id.retry)
    public void retry() {
        // The error layer only follows a page 1 failure, so retrying from it asks for page 1 again
        // with pageIndex unchanged.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }
    public void refresh() {
        KLog.d("refresh");
        pageIndex = 1;
        getData();
    }

    public void nextPage() {
        // Raised before getData so the request names the next page; a failure lowers it in
        // onNetworkError.
        pageIndex++;
        getData();
    }
    public void getData() {
        // The catch covers exceptions thrown while the request is built or subscribed; errors
        // during the request arrive in onError.
        try {
            KLog.d("pageIndex " + pageIndex);
            ClassesModel.getInstance().getLoveCompanyList(pageIndex, "companyLove")
                    .subscribeOn(Schedulers.io())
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
                            KLog.d("onError" + e.getMessage());
                        }

                        @Override
                        public void onNext(BaseEntity<News> entity) {
                            // Only status 100 reaches onChangeItems; any other status calls
                            // onNetworkError with null, which it ignores.
                            if (entity.status == 100) {
                                onChangeItems(entity.data);
                            } else {
                                onNetworkError(null);
                            }
                        }
                    });
        } catch (Exception e) {
            onNetworkError(e);
            e.printStackTrace();
        }
    }

}

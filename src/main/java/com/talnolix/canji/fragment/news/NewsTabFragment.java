/*
 * Shows one paged news list whose kind comes from the "type" argument; pages load from
 * ClassesModel on an IO thread and results are handled on the main thread. initData sets up the
 * list and header, then starts the first load. Pull-to-refresh, load-more and the retry button all
 * go through getData, which reads the shared pageIndex. onChangeItems replaces the list when
 * pageIndex is 1 and appends otherwise; onNetworkError undoes a failed load-more so the same page
 * is requested again. For the "news" type only, a header carousel is filled from the first page.
 */
package com.talnolix.canji.fragment.news;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.Banner;
import com.talnolix.api.entity.element.News;
import com.talnolix.base.BaseEntity;
import com.talnolix.base.BaseFragment;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.canji.adapter.news.NewsItemView;
import com.talnolix.model.ClassesModel;
import com.talnolix.widget.ViewNewsHeader;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;
import com.socks.library.KLog;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class NewsTabFragment extends BaseFragment implements ViewEventListener<News> {

    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.recycler_view)
    XRecyclerView topicListView;
    RecyclerMultiAdapter adapter;
    ViewNewsHeader mHeaderView;

    public NewsTabFragment() {
    }

    String type;
    /**
     * 1-based page number: 1 means the next result replaces the list, and any higher value
     * appends.
     */
    protected int pageIndex = 1;
    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_tab, container, false);

        return view;
    }

    @Override
    protected void initData() {

        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        // Falls back to "news" when the bundle has no type; getArguments() itself must be
        // non-null, and NewsFragment sets one on each page it creates.
        type = getArguments().getString("type", "news");
        mHeaderView =new ViewNewsHeader(getActivity(),getActivity().getApplicationContext());
        topicListView.setLayoutManager(new LinearLayoutManager(getActivity()));
        adapter = SmartAdapter.empty()
                .map(News.class, NewsItemView.class)
                .listener(this)
                .into(topicListView);

        // Only the news tab gets the banner header, and onChangeItems fills it only for that type.
        if ("news".equals(type)) {
            topicListView.addHeaderView(mHeaderView);
            mHeaderView.setRefreshLayout(topicListView);
        }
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
    protected void setDefaultFragmentTitle(String fragmentTitleStr) {

    }

    public void onChangeItems(List<News> topics) {
        if (pageIndex == 1) {
            adapter.setItems(topics);
            // Banners come from the leading items of page 1. With 10 items, i runs 0, 1, 2 and the
            // break after index 2 stops the loop, giving three banners with ids 0 to 2; fewer
            // items give fewer banners.
            if (topics != null &&"news".equals(type)){
                List<Banner> list=new ArrayList<>();
                for (int i = 0; i < topics.size(); i++) {
                    News news=topics.get(i);
                    Banner banner=new Banner();
                    banner.setId(i);
                    banner.setImg(news.images);
                    banner.setName(news.title);
                    banner.setHref(news.viewUrl);
                    list.add(banner);
                    if (i==2){
                        break;
                    }
                }
                mHeaderView.initData(list);
            }
            multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            // Ends the pull-to-refresh indicator; the load-more branch ends its own indicator
            // instead.
            topicListView.refreshComplete();
        } else {
            adapter.addItems(topics);
            topicListView.loadMoreComplete();
        }


    }

    public void onNetworkError(Throwable throwable) {
        // A failed first page switches the whole view to the error state, whose retry button
        // reloads page 1.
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
    public void onViewEvent(int actionId, News news, int position, View view) {
        switch (actionId) {
            // Action 1001 is the only event handled; it opens the tapped item in
            // WebViewPageActivity.
            case 1001:
                getActivity().startActivity(WebViewPageActivity.getCallingIntent(getActivity(), news));
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.retry)
    public void retry() {
        // Retries whatever pageIndex holds now; after a failed first page that is still 1.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        getData();
    }

    public void refresh() {
        KLog.d("refresh");
        pageIndex = 1;
        getData();
    }

    public void nextPage() {
        // Advance before loading; onNetworkError steps back if this page fails.
        pageIndex++;
        getData();
    }

    public void getData() {
        try {
            KLog.d("pageIndex "+pageIndex);
            ClassesModel.getInstance().getNews(pageIndex,type).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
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
                        public void onNext(BaseEntity<News> newsbases) {
                            // Status 100 is the only success code accepted. Any other status takes
                            // the error path with a null cause, so for pageIndex above 1 the page
                            // counter is rolled back.
                            if(newsbases.status != 100){
                                onNetworkError(null);
                            }else{
                                onChangeItems(newsbases.data);
                            }
                        }
                    });

        } catch (Exception e) {
            // Catches failures thrown while building or subscribing the request and treats them
            // like a network error.
            onNetworkError(e);
            e.printStackTrace();
        }
    }

}

/*
 * Fetches a list of help categories and turns it into a tab strip over a ViewPager, one tab per
 * adapter page. initData shows the loading layer, hooks pager swipes to the tab strip and starts
 * getData. getData runs the request on an IO thread and handles the result on the main thread. A
 * status of 100 with a non-empty list reaches onChangeItems; every other outcome ends in the empty
 * layer or onNetworkError. Tab taps and pager swipes then drive each other, so both stay on the
 * same index.
 */
package com.talnolix.canji.fragment.help;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import com.talnolix.api.entity.element.Classes;
import com.talnolix.base.BaseEntity;
import com.talnolix.base.BaseFragment;
import com.talnolix.canji.R;
import com.talnolix.canji.adapter.help.HelpAdapter;
import com.talnolix.model.ClassesModel;
import com.kennyc.view.MultiStateView;
import com.socks.library.KLog;

import it.neokree.materialtabs.MaterialTab;
import it.neokree.materialtabs.MaterialTabHost;
import it.neokree.materialtabs.MaterialTabListener;

import java.util.List;

import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HelpFragment extends BaseFragment implements MaterialTabListener  {

    @BindView(R.id.materialTabHost)
    MaterialTabHost tabHost;
    @BindView(R.id.ViewPager)
    ViewPager viewPager;
    @BindView(R.id.multiStateView)
    MultiStateView 			multiStateView;

    /**
     * Built again from the fetched list on each onChangeItems call; null until the first
     * successful load.
     */
    private HelpAdapter 		mAdapter;

    @Override
    protected View initViews(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_tabs, container, false);

        return view;
    }

    @Override
    protected void setDefaultFragmentTitle(String title) {

    }
    @Override
    protected void initData() {
        // Stays up until the request settles, when the empty or content layer replaces it.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener(){
            @Override
            public void onPageSelected(int position) {
                // Moves the highlighted tab to match a swipe; onTabSelected handles taps in the
                // other direction.
                tabHost.setSelectedNavigationItem(position);
            }
        });
        getData();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);

    }

    @Override
    public void onTabSelected(MaterialTab tab) {
        // A tab's position is the index it was added at in onChangeItems, so it maps straight to
        // the page with that index.
        viewPager.setCurrentItem(tab.getPosition());
    }

    @Override
    public void onTabReselected(MaterialTab tab) {

    }

    @Override
    public void onTabUnselected(MaterialTab tab) {

    }
    public void getData() {
        // The catch only sees exceptions thrown while the request is built or subscribed; failures
        // during the request arrive in onError instead.
        try {
            ClassesModel.getInstance().getSupportColumn()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<BaseEntity<Classes>>() {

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
                        public void onNext(BaseEntity<Classes> entity) {
                            // Status 100 is the only success; any other status calls
                            // onNetworkError with null, which that method never reads.
                            if (entity.status == 100) {
                                if (entity.data.size() == 0) {
                                    multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
                                } else {
                                    onChangeItems(entity.data);
                                    KLog.d("onNext" + entity.data.size());
                                }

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


    public void onChangeItems(List<Classes> topics) {
        mAdapter = new HelpAdapter(getChildFragmentManager(),topics);
        // Tab i gets page i's title and reports taps to this fragment, which keeps tab and page
        // indexes equal.
        for (int i = 0; i < mAdapter.getCount(); i++) {
            tabHost.addTab(
                    tabHost.newTab()
                            .setText(mAdapter.getPageTitle(i))
                            .setTabListener(this));
        }
        viewPager.setAdapter(mAdapter);
        tabHost.notifyDataSetChanged();
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);


    }
    public void onNetworkError(Throwable throwable) {

        // Every failure path ends here, whatever the argument. The loading layer is swapped for
        // the content layer, which has no tabs if no list ever arrived.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);

    }
}

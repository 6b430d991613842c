/*
 * Lists every news row read from the local database and lets the user pick rows and delete them.
 * refresh loads all rows through the news DAO and switches the multi-state view to empty, content
 * or error. The edit and cancel menu actions swap which action is visible, show or hide the delete
 * button, pass the editing flag to the layout builder and redraw the list. Check and uncheck
 * events from the rows build up selectedList. delete walks that list to remove each item by id and
 * then calls refresh.
 */
package com.talnolix.canji.activity.setting;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.talnolix.api.entity.element.News;
import com.talnolix.base.ActionBarActivity;
import com.talnolix.canji.R;
import com.talnolix.canji.activity.WebViewPageActivity;
import com.talnolix.canji.adapter.news.NewsItemView;
import com.talnolix.canji.adapter.setting.FavItemEditView;
import com.talnolix.canji.builder.setting.FavBindableLayoutBuilder;
import com.talnolix.db.DatabaseManager;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.kennyc.view.MultiStateView;
import com.socks.library.KLog;

import io.nlopez.smartadapters.SmartAdapter;
import io.nlopez.smartadapters.adapters.RecyclerMultiAdapter;
import io.nlopez.smartadapters.utils.ViewEventListener;

import java.util.ArrayList;
import java.util.List;

public class FavActivity extends ActionBarActivity implements ViewEventListener<News> {
    @BindView(R.id.multiStateView)
    MultiStateView multiStateView;

    @BindView(R.id.recycler_view)
    XRecyclerView topicListView;

    @BindView(R.id.action_delete)
    TextView actionDelete;


    List<News> list;
    RecyclerMultiAdapter adapter;
    /**
     * Set in onCreateOptionsMenu; onOptionsItemSelected uses it to swap the edit and cancel items,
     * so the menu must exist before an item can be chosen.
     */
    private Menu menu;
    boolean isEditing = false;
    private FavBindableLayoutBuilder layoutBuilder;
    /**
     * Filled by check events and emptied only after the delete loop finishes without an exception.
     */
    List<News> selectedList;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fav);
        KLog.d("onCreate");

        // The loading state stays until refresh chooses empty, content or error.
        multiStateView.setViewState(MultiStateView.VIEW_STATE_LOADING);

        topicListView.setLayoutManager(new LinearLayoutManager(this));
        // The builder starts with the same flag as isEditing, which is false, matching the edit
        // action that is shown first.
        layoutBuilder = new FavBindableLayoutBuilder(isEditing);
        // Both row views are mapped for News, and the layout builder receives the editing flag
        // that decides how rows are built.
        adapter = SmartAdapter.empty().map(News.class, NewsItemView.class).map(News.class, FavItemEditView.class).listener(this).builder(layoutBuilder).into(topicListView);


        // Paging and pull-to-refresh are both off because refresh loads every row in a single
        // query.
        topicListView.setLoadingMoreEnabled(false);
        topicListView.setPullRefreshEnabled(false);

        // Created before refresh so it exists before any check event arrives from a row.
        selectedList = new ArrayList<News>();
        refresh();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.edit, menu);
        // Outside editing mode only the edit action is visible.
        menu.findItem(R.id.action_cancel).setVisible(false);
        menu.findItem(R.id.action_edit).setVisible(true);

        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        if (R.id.action_edit == item.getItemId()) {

            menu.findItem(R.id.action_cancel).setVisible(true);
            menu.findItem(R.id.action_edit).setVisible(false);

            actionDelete.setVisibility(View.VISIBLE);
            isEditing = true;
            layoutBuilder.setEditing(true);
            // Redraws the rows so they are rebuilt with the new editing flag.
            adapter.notifyDataSetChanged();

        } else if (R.id.action_cancel == item.getItemId()) {
            menu.findItem(R.id.action_cancel).setVisible(false);
            menu.findItem(R.id.action_edit).setVisible(true);
            actionDelete.setVisibility(View.GONE);
            isEditing = false;
            layoutBuilder.setEditing(false);
            adapter.notifyDataSetChanged();
        }
        KLog.d("onOptionsItemSelected");

        return super.onOptionsItemSelected(item);
    }


    public void refresh() {
        try {
            list = DatabaseManager.getHelper().getNewsDao().queryForAll();
            // No rows shows the empty state, and the adapter's items are left as they were.
            if (list.size() == 0) {
                KLog.d("list   list.size() " + list.size());

                multiStateView.setViewState(MultiStateView.VIEW_STATE_EMPTY);
            } else {
                adapter.setItems(list);
                multiStateView.setViewState(MultiStateView.VIEW_STATE_CONTENT);
            }
        } catch (Exception e) {
            multiStateView.setViewState(MultiStateView.VIEW_STATE_ERROR);
            e.printStackTrace();
        }
    }

    @OnClick(R.id.action_delete)
    public void delete() {
        try {
            // Each selected item gets its own delete statement matching the id column. For
            // example, two selected items run two separate deletes.
            for (int i = 0; i < selectedList.size(); i++) {

                News news = selectedList.get(i);
                DeleteBuilder<News, Integer> d = DatabaseManager.getHelper().getNewsDao().deleteBuilder();
                d.setWhere(d.where().eq("id", news.id));

                d.delete();
            }
            // This line is reached only when every delete ran without throwing. A failure shows a
            // toast instead and leaves the selection unchanged.
            selectedList.clear();
        } catch (Exception e) {
            e.printStackTrace();
            Toast.makeText(this, "删除失败", Toast.LENGTH_SHORT).show();
        }
        // Runs on success and on failure, so the list is reloaded from the database either way.
        refresh();
    }


    public static Intent getCallingIntent(Context context) {
        Intent callingIntent = new Intent(context, FavActivity.class);
        return callingIntent;
    }


    @Override
    public void onViewEvent(int viewId, News object, int position, View view) {
        // Event codes that have no case here are ignored.
        switch (viewId) {
            // item clicked
            case 1001:
                Intent intentToLaunch = WebViewPageActivity.getCallingIntent(this, object);
                startActivity(intentToLaunch);
                break;
            // item checked
            case 1002:
                selectedList.add(object);
                break;
            // item unchecked
            case 1003:
                // List.remove(Object) uses News.equals and drops only the first matching entry.
                selectedList.remove(object);
                break;


        }
    }


}

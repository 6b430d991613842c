// Stand-in for the MultiStateView library (not served by Maven Central): one content child and
// loading, empty and error views inflated from the msv_* layout attributes, one shown at a time.
package com.kennyc.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.talnolix.canji.R;

public class MultiStateView extends FrameLayout {
    public static final int VIEW_STATE_CONTENT = 0;
    public static final int VIEW_STATE_ERROR = 1;
    public static final int VIEW_STATE_EMPTY = 2;
    public static final int VIEW_STATE_LOADING = 3;

    /** Indexed by state; the content view is the child the layout gives. */
    private final View[] stateViews = new View[4];
    private int viewState = VIEW_STATE_CONTENT;

    public MultiStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MultiStateView);
        stateViews[VIEW_STATE_ERROR] = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_errorView, 0));
        stateViews[VIEW_STATE_EMPTY] = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_emptyView, 0));
        stateViews[VIEW_STATE_LOADING] = inflateState(a.getResourceId(R.styleable.MultiStateView_msv_loadingView, 0));
        a.recycle();
    }

    private View inflateState(int layout) {
        if (layout == 0) return null;
        View view = LayoutInflater.from(getContext()).inflate(layout, this, false);
        view.setVisibility(GONE);
        super.addView(view, -1, view.getLayoutParams());
        return view;
    }

    @Override
    public void addView(View child, int index, android.view.ViewGroup.LayoutParams params) {
        stateViews[VIEW_STATE_CONTENT] = child;
        child.setVisibility(viewState == VIEW_STATE_CONTENT ? VISIBLE : GONE);
        super.addView(child, index, params);
    }

    public int getViewState() {
        return viewState;
    }

    public void setViewState(int state) {
        viewState = state;
        for (int i = 0; i < stateViews.length; i++) {
            if (stateViews[i] != null) stateViews[i].setVisibility(i == state ? VISIBLE : GONE);
        }
    }
}

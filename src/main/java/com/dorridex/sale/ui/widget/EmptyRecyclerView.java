/*
 * A RecyclerView that shows or hides an optional empty view and loading view based on whether its
 * adapter has items and on a refresh state. An inner observer registered on the current adapter
 * calls checkIfEmpty after whole-data changes, insertions and removals, while refresh and
 * finishRefresh set the state and then call it directly. The initial state comes from a layout
 * attribute read in the constructor. The empty and loading views appear only after being supplied
 * through their setters.
 */
package com.dorridex.sale.ui.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.sale.R;

public final class EmptyRecyclerView extends RecyclerView {

    /**
     * One shared instance, so setAdapter can unregister exactly the object it registered on the
     * previous adapter.
     */
    public final RecyclerView.AdapterDataObserver observer;
    public View emptyView;
    public View loadingView;
    public State state;

    @Override
    public void setAdapter(RecyclerView.Adapter adapter) {
        // Detaching from the old adapter stops its later notifications from re-checking this view.
        RecyclerView.Adapter oldAdapter = this.getAdapter();
        if (oldAdapter != null) {
            oldAdapter.unregisterAdapterDataObserver(this.observer);
        }
        super.setAdapter(adapter);
        // Visibility is not recomputed on adapter swap; it updates on the next observed
        // notification or refresh call.
        if (adapter != null) {
            adapter.registerAdapterDataObserver(this.observer);
        }
    }

    public final void setEmptyView(View emptyView) {
        this.emptyView = emptyView;
    }

    public final void setLoadingView(View loadingView) {
        this.loadingView = loadingView;
    }

    // For an empty adapter, shows the loading view while refreshing and the empty view once refreshing has finished.
    public final void checkIfEmpty() {
        RecyclerView.Adapter adapter = this.getAdapter();
        // A null adapter or any positive item count goes to the else branch, which hides both
        // views.
        if (adapter != null && adapter.getItemCount() == 0) {
            if (this.state != null) {
                switch (this.state) {
                case Refresh:
                    View empty = this.emptyView;
                    if (empty != null) {
                        empty.setVisibility(View.GONE);
                    }

                    View loading = this.loadingView;
                    if (loading != null) {
                        loading.setVisibility(View.VISIBLE);
                    }

                    return;
                case FinishRefresh:
                    View finished = this.emptyView;
                    if (finished != null) {
                        finished.setVisibility(View.VISIBLE);
                    }

                    finished = this.loadingView;
                    if (finished != null) {
                        finished.setVisibility(View.GONE);
                    }

                    return;
                }
            }

            // Normal, or a null state, lands here and hides both views even though the list is
            // empty.
            View idle = this.emptyView;
            if (idle != null) {
                idle.setVisibility(View.GONE);
            }

            idle = this.loadingView;
            if (idle != null) {
                idle.setVisibility(View.GONE);
            }
        } else {
            View hidden = this.emptyView;
            if (hidden != null) {
                hidden.setVisibility(View.GONE);
            }

            hidden = this.loadingView;
            if (hidden != null) {
                hidden.setVisibility(View.GONE);
            }
        }

    }

    /**
     * With an empty adapter this swaps the loading view for the empty view.
     */
    public final void finishRefresh() {
        Log.i("EmptyRecyclerView", "finish refresh");
        this.state = State.FinishRefresh;
        this.checkIfEmpty();
    }

    /**
     * With an empty adapter this hides the empty view and shows the loading view; with items both
     * stay hidden.
     */
    public final void refresh() {
        Log.i("EmptyRecyclerView", "refresh");
        this.state = State.Refresh;
        this.checkIfEmpty();
    }

    public EmptyRecyclerView(Context context) {
        this(context, null, 0);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public EmptyRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.EmptyRecyclerView);
        a.getResourceId(0, 0);
        // Index 2 holds the initial state; a missing attribute yields 0, which maps to Normal
        // below.
        int state = a.getInt(2, 0);
        a.recycle();
        this.observer = new EmptyRecyclerView.EmptyAdapterDataObserver();
        State initialState;
        switch (state) {
        case 0:
            initialState = State.Normal;
            break;
        case 1:
            initialState = State.Refresh;
            break;
        case 2:
            initialState = State.FinishRefresh;
            break;
        // Values outside 0 to 2 also fall back to Normal.
        default:
            initialState = State.Normal;
        }

        this.state = initialState;
    }

    public static enum State {
        Normal,
        Refresh,
        FinishRefresh;
    }

    /**
     * Being non-static lets its callbacks reach this view's checkIfEmpty; item-range changes and
     * moves are not overridden, so they trigger no check.
     */
    private final class EmptyAdapterDataObserver extends RecyclerView.AdapterDataObserver {
        /**
         * Whole-data changes, insertions and removals all re-check emptiness.
         */
        @Override
        public void onChanged() {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            checkIfEmpty();
        }

        public EmptyAdapterDataObserver() {
        }
    }
}

/*
 * Base for paged list screens built on a SmartRefreshLayout and an EmptyRecyclerView in the
 * fragment_phone_list layout. onStart wires the refresh listener, the loading and empty views and
 * the subclass adapter, then starts a refresh. onRefresh resets page to 1 and onLoadMore advances
 * it, and both then call refresh(). A subclass reports failure through loadError, which winds the
 * page back. Views are looked up through a per-fragment id cache that clearViews empties when the
 * view is destroyed.
 */
package app.ui.fragment;

import android.util.Log;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dorridex.sale.R;
import com.dorridex.sale.ui.widget.EmptyRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;

import java.util.HashMap;

public abstract class BaseListFragment extends BaseFragment implements OnRefreshLoadMoreListener {
    public static final String TAG = BaseListFragment.class.getSimpleName();
    /**
     * Id-to-view cache that findCachedViewById fills lazily; it stays null until the first lookup.
     */
    public HashMap<Integer, View> viewCache;

    // Default-argument bridge: an empty message is used when the first bit of the mask is set
    public static void loadError$default(BaseListFragment baseListFragment, String error, int mask, Object obj) {
        // A non-null final argument marks a super call with defaults, which this bridge refuses.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: loadError");
        } else if ((mask & 1) != 0) {
            error = "";
        }
        baseListFragment.loadError(error);
    }

    public abstract RecyclerView.Adapter<RecyclerView.ViewHolder> createAdapter();

    /**
     * Looks each id up once under the root from getView() and caches it; returns null, uncached, while
     * getView() gives no root.
     */
    public View findCachedViewById(int id) {
        if (this.viewCache == null) {
            this.viewCache = new HashMap<>();
        }
        View view = this.viewCache.get(id);
        // A view found as null is cached as null too, so the next call for that id searches again.
        if (view == null) {
            View root = getView();
            if (root == null) {
                return null;
            }
            view = root.findViewById(id);
            this.viewCache.put(id, view);
        }
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_phone_list;
    }

    @Override
    public void onStart() {
        super.onStart();
        ((SmartRefreshLayout) findCachedViewById(R.id.refreshLayout)).setOnRefreshLoadMoreListener(this);
        EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) findCachedViewById(R.id.emptyRecyclerView);
        if (emptyRecyclerView != null) {
            View loadingView = findCachedViewById(R.id.loadingView);
            Intrinsics.checkNotNullExpressionValue(loadingView, "loadingView");
            emptyRecyclerView.setLoadingView(loadingView);
        }
        EmptyRecyclerView emptyRecyclerView2 = (EmptyRecyclerView) findCachedViewById(R.id.emptyRecyclerView);
        if (emptyRecyclerView2 != null) {
            View emptyView = findCachedViewById(R.id.emptyView);
            Intrinsics.checkNotNullExpressionValue(emptyView, "emptyView");
            emptyRecyclerView2.setEmptyView(emptyView);
        }
        EmptyRecyclerView emptyRecyclerView3 = (EmptyRecyclerView) findCachedViewById(R.id.emptyRecyclerView);
        if (emptyRecyclerView3 != null) {
            // The adapter comes from the subclass's createAdapter, which is called again on each
            // onStart.
            emptyRecyclerView3.setAdapter(createAdapter());
        }
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
        if (smartRefreshLayout != null) {
            smartRefreshLayout.autoRefresh();
        }
    }

    @Override
    public void clearViews() {
        HashMap<Integer, View> cache = this.viewCache;
        if (cache != null) {
            // Emptying the cache drops references to the destroyed view tree, so the next lookup
            // searches the new root.
            cache.clear();
        }
    }

    /**
     * Ends a load-more through finishLoadMore on the refresh layout; returns null when the layout
     * is absent.
     */
    public RefreshLayout finishLoading() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
        if (smartRefreshLayout != null) {
            return smartRefreshLayout.finishLoadMore();
        }
        return null;
    }

    /**
     * Ends loading with finishLoadMoreWithNoMoreData, which marks that no more pages remain;
     * returns null when the layout is absent.
     */
    public RefreshLayout finishLoadMore() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
        if (smartRefreshLayout != null) {
            return smartRefreshLayout.finishLoadMoreWithNoMoreData();
        }
        return null;
    }

    // On failure a page that was being loaded is given back; otherwise the refresh is ended
    public final void loadError(String error) {
        if (error != null) {
            Log.e(TAG, error);
            // Example: a failure on page 3 sets page to 2 and ends the load-more, while a failure
            // on page 1 ends the refresh instead.
            if (getPage() > 1) {
                setPage(getPage() - 1);
                finishLoading();
                return;
            }
            finishRefreshing();
            return;
        }
        Intrinsics.checkNotNullParameter(error, "error");
        throw null;
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Example: from page 2, a load-more asks refresh() for page 3.
            setPage(getPage() + 1);
            refresh();
            return;
        }
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        throw null;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        if (refreshLayout != null) {
            // Pull-to-refresh always restarts from page 1.
            setPage(1);
            refresh();
            return;
        }
        Intrinsics.checkNotNullParameter(refreshLayout, "refreshLayout");
        throw null;
    }

    public void finishRefreshing() {
        SmartRefreshLayout smartRefreshLayout = (SmartRefreshLayout) findCachedViewById(R.id.refreshLayout);
        if (smartRefreshLayout != null) {
            // Both the layout's refresh indicator and the list's own refresh state are ended.
            smartRefreshLayout.finishRefresh();
        }
        EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) findCachedViewById(R.id.emptyRecyclerView);
        if (emptyRecyclerView != null) {
            emptyRecyclerView.finishRefresh();
        }
    }

    /**
     * Returns null when no list view is found; otherwise refreshes it and returns Unit.INSTANCE.
     */
    public Unit refresh() {
        EmptyRecyclerView emptyRecyclerView = (EmptyRecyclerView) findCachedViewById(R.id.emptyRecyclerView);
        if (emptyRecyclerView == null) {
            return null;
        }
        emptyRecyclerView.refresh();
        return Unit.INSTANCE;
    }
}

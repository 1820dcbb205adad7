/*
 * Base for fragments whose view comes from a subclass layout. onCreateView inflates getLayoutId()
 * into rootView and binds ButterKnife fields to it, and onDestroyView calls the clearViews hook.
 * page is a counter that subclasses move through setPage and getPage.
 */
package app.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import kotlin.jvm.internal.Intrinsics;

public abstract class BaseFragment extends Fragment {
    /**
     * Page numbering starts at 1.
     */
    public int page = 1;
    public View rootView;

    public void clearViews() {
    }

    public abstract int getLayoutId();

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearViews();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (inflater != null) {
            // With a layout id of 0 or less nothing is inflated, so rootView must already be set
            // or the call throws.
            if (getLayoutId() > 0) {
                View inflate = inflater.inflate(getLayoutId(), container, false);
                Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(getLayoutId(), container, false)");
                this.rootView = inflate;
                View view = this.rootView;
                if (view != null) {
                    // Binding needs the inflated view, so it happens right after rootView is
                    // assigned.
                    ButterKnife.bind(this, view);
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mRootView");
                    throw null;
                }
            }
            View root = this.rootView;
            if (root != null) {
                return root;
            }
            Intrinsics.throwUninitializedPropertyAccessException("mRootView");
            throw null;
        }
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        throw null;
    }

    public final void setPage(int page) {
        this.page = page;
    }

    public final int getPage() {
        return this.page;
    }
}

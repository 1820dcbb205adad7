/*
 * Handles reselecting the current bottom navigation item by only logging its id, without
 * navigating. The static INSTANCE lets one object act as the listener, and a null item ends in an
 * exception.
 */
package app.ui.main;

import android.util.Log;
import android.view.MenuItem;

import com.dorridex.sale.ui.activity.MainActivity;
import com.google.android.material.bottomnavigation.BottomNavigationView;

import kotlin.jvm.internal.Intrinsics;

public final class NavReselectListener implements BottomNavigationView.OnNavigationItemReselectedListener {
    public static final NavReselectListener INSTANCE = new NavReselectListener();

    public final void onNavigationItemReselected(MenuItem menuItem) {
        if (menuItem != null) {
            Log.d(MainActivity.TAG, "reselect item:" + menuItem.getItemId());
        } else {
            Intrinsics.checkNotNullParameter(menuItem, "it");
            throw null;
        }
    }
}

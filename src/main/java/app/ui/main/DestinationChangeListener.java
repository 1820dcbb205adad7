/*
 * Keeps MainActivity's chrome in step with navigation. On each destination change it shows the
 * navigationView only when the destination id is among the top-level destinations from
 * MainActivity.getTopLevelConfig. The subtitle is given the same visibility.
 */
package app.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.navigation.NavDestination;

import com.dorridex.sale.R;
import com.dorridex.sale.ui.activity.MainActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DestinationChangeListener implements NavController.OnDestinationChangedListener {
    public final MainActivity activity;

    public DestinationChangeListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override
    public final void onDestinationChanged(NavController controller, NavDestination destination, Bundle arguments) {
        // A null controller or destination ends in an exception; arguments are neither checked nor
        // used.
        if (controller == null) {
            Intrinsics.checkNotNullParameter(controller, "<anonymous parameter 0>");
            throw null;
        }
        if (destination == null) {
            Intrinsics.checkNotNullParameter(destination, "destination");
            throw null;
        }
        // The bottom navigation is shown only on top-level destinations; the subtitle follows it
        View navigationView = this.activity.findCachedViewById(R.id.navigationView);
        Intrinsics.checkNotNullExpressionValue(navigationView, "navigationView");
        // Example: a top-level id gives VISIBLE, and any other id gives GONE, which also frees the
        // view's layout space.
        navigationView.setVisibility(MainActivity.getTopLevelConfig(this.activity).getTopLevelDestinations().contains(Integer.valueOf(destination.getId())) ? View.VISIBLE : View.GONE);
        TextView textView = (TextView) this.activity.findCachedViewById(R.id.subtitle);
        Intrinsics.checkNotNullExpressionValue(textView, "subtitle");
        // Copying the visibility after the line above keeps the subtitle's visibility the same as
        // the navigation view's.
        textView.setVisibility(navigationView.getVisibility());
    }
}

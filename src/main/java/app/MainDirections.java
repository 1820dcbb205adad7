/*
 * Builds the navigation action for the global upload route. actionGlobalUpload wraps a possibly
 * null Uri in a private NavDirections value whose action id is R.id.actionGlobalUpload and whose
 * arguments bundle carries that Uri under the key "uri". Two such values are equal, and hash
 * alike, exactly when their Uri values are equal.
 */
package app;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dorridex.sale.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class MainDirections {
    public static final NavDirections actionGlobalUpload(Uri uri) {
        return new ActionGlobalUpload(uri);
    }

    private static final class ActionGlobalUpload implements NavDirections {
        public final Uri uri;

        public ActionGlobalUpload() {
            this(null);
        }

        public ActionGlobalUpload(Uri uri) {
            this.uri = uri;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Uri implements Parcelable, so this first branch is the one taken. A null uri is
            // still stored, as a null entry under "uri".
            if (Parcelable.class.isAssignableFrom(Uri.class)) {
                bundle.putParcelable("uri", this.uri);
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                bundle.putSerializable("uri", (Serializable) this.uri);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionGlobalUpload;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof ActionGlobalUpload) && Intrinsics.areEqual(this.uri, ((ActionGlobalUpload) obj).uri));
        }

        @Override
        public int hashCode() {
            // A null uri hashes to 0, which matches equals, where two null uris count as equal.
            Uri uri = this.uri;
            if (uri != null) {
                return uri.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionGlobalUpload(uri=");
            Uri uri = this.uri;
            return sb.append(uri).append(")").toString();
        }
    }
}

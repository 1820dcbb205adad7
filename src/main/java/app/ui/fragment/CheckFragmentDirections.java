/*
 * Builds the navigation action from the check screen to upload. actionUpload goes through the
 * Companion, which wraps a possibly null Uri in a private NavDirections value. That value has
 * action id R.id.actionCheckToUpload and puts the Uri under the "uri" bundle key. Equality and
 * hash code depend only on that Uri.
 */
package app.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavDirections;

import com.dorridex.sale.R;

import kotlin.jvm.internal.Intrinsics;

import java.io.Serializable;

public final class CheckFragmentDirections {
    /**
     * A single Companion is built once when the class loads; the marker argument is passed as null
     * here.
     */
    public static final Companion Companion = new Companion(null);

    public static NavDirections actionUpload(Uri uri) {
        return Companion.actionCheckToUpload(uri);
    }

    private static final class ActionCheckToUpload implements NavDirections {
        public final Uri uri;

        public ActionCheckToUpload() {
            this(null);
        }

        public ActionCheckToUpload(Uri uri) {
            this.uri = uri;
        }

        @Override
        public Bundle getArguments() {
            Bundle bundle = new Bundle();
            // Uri is Parcelable, so this branch is taken; a null uri becomes a null entry under
            // "uri".
            if (Parcelable.class.isAssignableFrom(Uri.class)) {
                bundle.putParcelable("uri", this.uri);
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                bundle.putSerializable("uri", (Serializable) this.uri);
            }
            return bundle;
        }

        @Override
        public int getActionId() {
            return R.id.actionCheckToUpload;
        }

        @Override
        public boolean equals(Object obj) {
            // Two actions are equal when both uris are null or when the uris are equal.
            return this == obj || ((obj instanceof ActionCheckToUpload) && Intrinsics.areEqual(this.uri, ((ActionCheckToUpload) obj).uri));
        }

        @Override
        public int hashCode() {
            // A null uri hashes to 0, consistent with equals.
            Uri uri = this.uri;
            if (uri != null) {
                return uri.hashCode();
            }
            return 0;
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder();
            sb.append("ActionCheckToUpload(uri=");
            Uri uri = this.uri;
            return sb.append(uri).append(")").toString();
        }
    }

    public static final class Companion {
        public Companion(kotlin.jvm.internal.DefaultConstructorMarker marker) {
        }

        public final NavDirections actionCheckToUpload(Uri uri) {
            return new ActionCheckToUpload(uri);
        }
    }
}

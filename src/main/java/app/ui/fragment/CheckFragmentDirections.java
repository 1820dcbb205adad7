package app.ui.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import b.q.m;

import com.dorridex.sale.R;

import e.d.b.g_2;
import e.d_2;

import java.io.Serializable;

@d_2(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0006\u0018\0 \u00062\u00020\u0001:\u0004\u0003\u0004\u0005\u0006B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0007", d2 = {"Lcom/dorridex/sale/ui/fragment/CheckFragmentDirections;",
        "", "()V", "ActionCheckToFeedback", "ActionCheckToSurvey", "ActionCheckToUpload", "Companion",
        "app_baiduRelease"}, mv = {1, 1, 15})
public final class CheckFragmentDirections {
    public static final Companion Companion = new Companion(null);

    private static final class ActionCheckToUpload implements m {
        public final Uri uri;

        public ActionCheckToUpload() {
            this(null);
        }

        public ActionCheckToUpload(Uri uri) {
            this.uri = uri;
        }

        @Override
        public Bundle a() {
            Bundle bundle = new Bundle();
            if (Parcelable.class.isAssignableFrom(Uri.class)) {
                bundle.putParcelable("uri", this.uri);
            } else if (Serializable.class.isAssignableFrom(Uri.class)) {
                bundle.putSerializable("uri", (Serializable) this.uri);
            }
            return bundle;
        }

        @Override
        public int b() {
            return R.id.actionCheckToUpload;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof ActionCheckToUpload) && g_2.a(this.uri, ((ActionCheckToUpload) obj).uri));
        }

        @Override
        public int hashCode() {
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
        public Companion(e.d.b.e_2 marker) {
        }

        public final m actionCheckToUpload(Uri uri) {
            return new ActionCheckToUpload(uri);
        }
    }
}

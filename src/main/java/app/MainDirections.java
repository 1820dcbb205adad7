package app;

import android.net.Uri;
import android.os.Bundle;
import android.os.Parcelable;

import b.q.m;

import com.dorridex.sale.R;

import e.d.b.g_2;
import e.d_2;

import java.io.Serializable;

@d_2(d1 = "\0\f\n\u0002\u0018\u0002\n\u0002\u0010\0\n\u0002\b\u0004\u0018\0 \u00042\u00020\u0001:\u0002\u0003\u0004B\u0007\b\u0002\u00a2\u0006\u0002\u0010\u0002\u00a8\u0006\u0005", d2 = {"Lcom/dorridex/sale/MainDirections;",
        "", "()V", "ActionGlobalUpload", "Companion", "app_baiduRelease"}, mv = {1, 1, 15})
public final class MainDirections {
    public static final m actionGlobalUpload(Uri uri) {
        return new ActionGlobalUpload(uri);
    }

    private static final class ActionGlobalUpload implements m {
        public final Uri uri;

        public ActionGlobalUpload() {
            this(null);
        }

        public ActionGlobalUpload(Uri uri) {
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
            return R.id.actionGlobalUpload;
        }

        @Override
        public boolean equals(Object obj) {
            return this == obj || ((obj instanceof ActionGlobalUpload) && g_2.a(this.uri, ((ActionGlobalUpload) obj).uri));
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
            sb.append("ActionGlobalUpload(uri=");
            Uri uri = this.uri;
            return sb.append(uri).append(")").toString();
        }
    }
}

package app.ui.fragment;

import android.net.Uri;

import app.MainDirections;

import b.q.m;

public final class UploadDirections {
    /**
     * Delegates to MainDirections so both callers build the same upload action.
     */
    public static final m actionGlobalUpload(Uri uri) {
        return MainDirections.actionGlobalUpload(uri);
    }
}

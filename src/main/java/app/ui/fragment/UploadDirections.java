/*
 * Forwards to MainDirections.actionGlobalUpload, so both give the same global upload action.
 */
package app.ui.fragment;

import android.net.Uri;

import app.MainDirections;

import androidx.navigation.NavDirections;

public final class UploadDirections {
    public static final NavDirections actionGlobalUpload(Uri uri) {
        return MainDirections.actionGlobalUpload(uri);
    }
}

package com.dorridex.sale.ui.fragment;

/**
 * Holds the upload fragment for the listener of the share after an upload.
 */
public final class ShareUploadedContext {
    public final UploadFragment fragment;

    public ShareUploadedContext(UploadFragment fragment) {
        this.fragment = fragment;
    }
}

package com.dorridex.sale.ui.fragment;

/**
 * Holds the upload fragment for the listener of the share after an upload.
 */
public final class UploadFragment$onShare$$inlined$apply$lambda$2 {
    public final UploadFragment this$0;

    public UploadFragment$onShare$$inlined$apply$lambda$2(UploadFragment fragment) {
        this.this$0 = fragment;
    }
}

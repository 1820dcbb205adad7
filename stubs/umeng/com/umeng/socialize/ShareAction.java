// Stand-in for the Umeng SDK: share() only logs and reports success, nothing is sent anywhere.
package com.umeng.socialize;

import android.app.Activity;
import android.util.Log;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static final String TAG = "ShareAction";

    private SHARE_MEDIA platform;
    private UMWeb media;
    private UMShareListener callback;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        this.media = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener callback) {
        this.callback = callback;
        return this;
    }

    public SHARE_MEDIA getPlatform() {
        return platform;
    }

    /** Stands in for the WeChat app: logs the share and reports it as done at once. */
    public void share() {
        Log.i(TAG, "share " + platform + " " + (media != null ? media.getUrl() : null));
        if (callback != null) {
            callback.onStart(platform);
            callback.onResult(platform);
        }
    }
}

/*
 * Reacts to share callbacks for the upload screen and reaches the UploadFragment through the
 * shareContext field. Every callback records an analytics event through MobclickAgent with a
 * one-entry map. Result, error and cancel share one event id and differ only in the "result"
 * value, while start uses its own id. A successful result also navigates to phoneListFragment, and
 * an error also reports the throwable.
 */
package app.ui.fragment;

import android.content.Context;
import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;

import com.dorridex.sale.R;
import com.dorridex.sale.ui.fragment.UploadFragment;
import com.dorridex.sale.ui.fragment.ShareUploadedContext;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.Map;

public final class ShareUploadedListener implements UMShareListener {
    public final ShareUploadedContext shareContext;

    /**
     * Wraps the fragment in a new ShareUploadedContext; the other constructor takes one that is
     * already prepared.
     */
    public ShareUploadedListener(UploadFragment fragment) {
        this(new ShareUploadedContext(fragment));
    }

    public ShareUploadedListener(ShareUploadedContext shareContext) {
        this.shareContext = shareContext;
    }

    @Override
    public void onResult(SHARE_MEDIA media) {
        // Navigate on from the upload screen once the share went through
        NavHostFragment.findNavController(this.shareContext.fragment).navigate(R.id.phoneListFragment, null);
        Context context = this.shareContext.fragment.getContext();
        // Example: a completed share records the callback event with result "success" after the
        // navigation.
        Map<String, String> singletonMap = Collections.singletonMap("result", "success");
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-Callback", singletonMap);
    }

    @Override
    public void onStart(SHARE_MEDIA media) {
        Log.d(UploadFragment.TAG, "share start");
        Context context = this.shareContext.fragment.getContext();
        // The platform recorded is always WEIXIN_CIRCLE, whatever media is passed in.
        Map<String, String> singletonMap = Collections.singletonMap("platform", SHARE_MEDIA.WEIXIN_CIRCLE.name());
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-onStart", singletonMap);
    }

    @Override
    public void onError(SHARE_MEDIA media, Throwable throwable) {
        // The throwable is reported on its own, before the event that marks the failure.
        MobclickAgent.reportError(this.shareContext.fragment.getContext(), throwable);
        Context context = this.shareContext.fragment.getContext();
        Map<String, String> singletonMap = Collections.singletonMap("result", "onError");
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-Callback", singletonMap);
    }

    @Override
    public void onCancel(SHARE_MEDIA media) {
        // Cancel and start only log and record events; neither of them navigates.
        Log.d(UploadFragment.TAG, "share cancel");
        Context context = this.shareContext.fragment.getContext();
        Map<String, String> singletonMap = Collections.singletonMap("result", "onCancel");
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-Callback", singletonMap);
    }
}

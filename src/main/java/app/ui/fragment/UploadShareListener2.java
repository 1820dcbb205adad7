package app.ui.fragment;

import android.content.Context;
import android.util.Log;

import androidx.navigation.fragment.NavHostFragment;

import com.dorridex.sale.R;
import com.dorridex.sale.ui.fragment.UploadFragment;
import com.dorridex.sale.ui.fragment.UploadFragment$onShare$$inlined$apply$lambda$2;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import kotlin.jvm.internal.Intrinsics;

import java.util.Collections;
import java.util.Map;

/**
 * Sends an analytics event for each share outcome; success, error and cancel share one event name
 * and differ only in the result value.
 */
public final class UploadShareListener2 implements UMShareListener {
    public final UploadFragment$onShare$$inlined$apply$lambda$2 callback;

    public UploadShareListener2(UploadFragment fragment) {
        this(new UploadFragment$onShare$$inlined$apply$lambda$2(fragment));
    }

    public UploadShareListener2(UploadFragment$onShare$$inlined$apply$lambda$2 callback) {
        this.callback = callback;
    }

    @Override
    public void onResult(SHARE_MEDIA share_media) {
        // Navigate on from the upload screen once the share went through
        NavHostFragment.findNavController(this.callback.this$0).navigate(R.id.phoneListFragment, null);
        // The navigation above runs first, so an exception there means no success event is sent.
        Context context = this.callback.this$0.getContext();
        Map<String, String> singletonMap = Collections.singletonMap("result", "success");
        Intrinsics.checkNotNullExpressionValue(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-Callback", singletonMap);
    }

    @Override
    public void onStart(SHARE_MEDIA share_media) {
        Log.d(UploadFragment.TAG, "share start");
        Context context = this.callback.this$0.getContext();
        // The platform recorded is always WEIXIN_CIRCLE, whatever share_media is passed in.
        Map<String, String> singletonMap = Collections.singletonMap("platform", SHARE_MEDIA.WEIXIN_CIRCLE.name());
        Intrinsics.checkNotNullExpressionValue(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-onStart", singletonMap);
    }

    @Override
    public void onError(SHARE_MEDIA share_media, Throwable th) {
        // The throwable is reported before the error result event is sent.
        MobclickAgent.reportError(this.callback.this$0.getContext(), th);
        Context context = this.callback.this$0.getContext();
        Map<String, String> singletonMap = Collections.singletonMap("result", "onError");
        Intrinsics.checkNotNullExpressionValue(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-Callback", singletonMap);
    }

    @Override
    public void onCancel(SHARE_MEDIA share_media) {
        // A cancel only logs and records the result; it does not navigate.
        Log.d(UploadFragment.TAG, "share cancel");
        Context context = this.callback.this$0.getContext();
        Map<String, String> singletonMap = Collections.singletonMap("result", "onCancel");
        Intrinsics.checkNotNullExpressionValue(singletonMap, "java.util.Collections.si\u2026(pair.first, pair.second)");
        MobclickAgent.onEventObject(context, "UploadFragment-onShare-uploaded-Callback", singletonMap);
    }
}

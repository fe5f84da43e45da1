// Stand-in for Baidu mobads feeds (com.baidu.mobad.feeds), not served by Maven Central: loadFeedAd builds ADS_PER_REQUEST
// plain feed ads from the request (no network) and delivers them on the main thread; no app sid or place id fails.
package com.baidu.mobad.feeds;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import com.baidu.mobads.AdView;
import java.util.ArrayList;
import java.util.List;

public class BaiduNativeManager {
    public static final int ADS_PER_REQUEST = 3;
    private static int served;

    private final Context context;
    private final String adPlaceId;

    public BaiduNativeManager(Context context, String adPlaceId) {
        this.context = context;
        this.adPlaceId = adPlaceId;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(AdView.getAppSid()) || TextUtils.isEmpty(adPlaceId)) {
                listener.onNativeFail(NativeErrorCode.CONFIG_ERROR);
                return;
            }
            List<NativeResponse> ads = new ArrayList<>();
            for (int i = 0; i < ADS_PER_REQUEST; i++) ads.add(new NativeResponse(context, adPlaceId, ++served, parameters));
            listener.onNativeLoad(ads);
        });
    }

    public interface FeedAdListener {
        void onNativeFail(NativeErrorCode reason);
        void onNativeLoad(List<NativeResponse> ads);
        void onVideoDownloadSuccess();
        void onVideoDownloadFailed();
        void onLpClosed();
    }
}

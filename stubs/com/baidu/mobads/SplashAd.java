// Stand-in for Baidu mobads (com.baidu.mobads), not served by Maven Central: a plain splash ad view, no network.
// Shown at once (onAdPresent), dismissed after SHOW_MILLIS; a click reports onAdClick, dismisses the splash and, as there is
// no landing page offline, closes it at once (onLpClosed). No app sid or place id fails with onAdFailed.
package com.baidu.mobads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

public class SplashAd {
    public static final long SHOW_MILLIS = 5000;

    public SplashAd(Activity activity, ViewGroup container, SplashLpCloseListener listener, String adPlaceId, boolean canClick) {
        Handler handler = new Handler(Looper.getMainLooper());
        if (TextUtils.isEmpty(AdView.appSid) || TextUtils.isEmpty(adPlaceId)) {
            handler.post(() -> listener.onAdFailed("no app sid or ad place id"));
            return;
        }
        TextView view = new TextView(activity);
        view.setText("广告 " + adPlaceId);
        view.setGravity(Gravity.CENTER);
        view.setBackgroundColor(Color.LTGRAY);
        view.setTextColor(Color.BLACK);
        container.addView(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        Runnable dismiss = () -> {
            if (view.getParent() == null) return;
            container.removeView(view);
            listener.onAdDismissed();
        };
        if (canClick) view.setOnClickListener(v -> {
            handler.removeCallbacks(dismiss);
            listener.onAdClick();
            dismiss.run();
            handler.post(listener::onLpClosed);
        });
        handler.post(listener::onAdPresent);
        handler.postDelayed(dismiss, SHOW_MILLIS);
    }
}

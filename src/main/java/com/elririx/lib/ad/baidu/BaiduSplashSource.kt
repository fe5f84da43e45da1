/*
 * Shows a Baidu splash ad inside a container supplied by the caller and relays each SDK callback
 * to the given SplashListener, passing this source as the origin. Each attachToSplashWindow call
 * builds a new SplashAd for model.posId and keeps no reference to it.
 */
package com.elririx.lib.ad.baidu

import android.app.Activity
import android.content.Context
import android.view.ViewGroup

import com.baidu.mobads.SplashAd
import com.baidu.mobads.SplashLpCloseListener
import com.elririx.lib.ad.Provider
import com.elririx.lib.ad.Source
import com.elririx.lib.ad.SplashSource
import com.elririx.lib.ad.models.SourceModel

import org.greenrobot.eventbus.EventBus

class BaiduSplashSource(ctx: Context, provider: Provider, model: SourceModel) : SplashSource(ctx, provider, model) {

    override fun attachToSplashWindow(activity: Activity, container: ViewGroup, splashListener: SplashListener) {
        SplashAd(activity, container, object : SplashLpCloseListener {
            override fun onLpClosed() {
                splashListener.onLpClosed(this@BaiduSplashSource)
            }

            // Dismissal and onLpClosed go only to the listener and post no EventBus event.
            override fun onAdDismissed() {
                splashListener.onDismiss(this@BaiduSplashSource)
            }

            // Clicks and exposures also post a ClickEvent / ImpressionEvent on the EventBus, and
            // failures an ErrorEvent.
            override fun onAdClick() {
                splashListener.onClick(this@BaiduSplashSource)
                EventBus.getDefault().post(Source.ClickEvent(this@BaiduSplashSource))
            }

            override fun onAdPresent() {
                splashListener.onExposure(this@BaiduSplashSource)
                EventBus.getDefault().post(Source.ImpressionEvent(this@BaiduSplashSource))
            }

            override fun onAdFailed(errMsg: String?) {
                // A null errMsg reaches the listener as "Unknown Error", but the ErrorEvent
                // carries "null", because Kotlin's toString on a null value returns that string.
                splashListener.onError(this@BaiduSplashSource, errMsg ?: "Unknown Error")
                EventBus.getDefault().post(Source.ErrorEvent(this@BaiduSplashSource, errMsg.toString()))
            }
        }, model.posId, true)

    }

}

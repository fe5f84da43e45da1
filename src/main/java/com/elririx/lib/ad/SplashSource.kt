/*
 * Specializes Source for splash ads, which are drawn straight into a container passed to
 * attachToSplashWindow rather than returned as content.
 */
package com.elririx.lib.ad

import android.app.Activity
import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.elririx.lib.ad.models.SourceModel

abstract class SplashSource(
        ctx: Context,
        provider: Provider,
        model: SourceModel
) : Source(ctx, provider, model) {
    abstract fun attachToSplashWindow(activity: Activity, container: ViewGroup, splashListener: SplashListener)

    /**
     * A single placeholder ad whose content methods return null or an empty style. It carries this
     * source so that click and impression events can name it.
     */
    val advertising = object : Advertising(this@SplashSource) {
        override fun style(): String {
            return ""
        }

        override fun title(): String? {
            return null
        }

        override fun image(): String? {
            return null
        }

        override fun imageList(): List<String>? {
            return null
        }

        override fun text(): String? {
            return null
        }

        override fun brand(): String? {
            return null
        }

        override fun view(ctx: Context): View? {
            return null
        }
    }

    /**
     * Callbacks that an implementation reports through while its splash is attached.
     */
    interface SplashListener {
        fun onExposure(source: SplashSource)
        fun onClick(source: SplashSource)
        fun onError(source: SplashSource, errorMsg: String)
        fun onDismiss(source: SplashSource)
        fun onLpClosed(source: SplashSource)
    }

    /**
     * Returns the same placeholder on every call, so the non-null check in AdHub.attachSplashView
     * passes for any picked splash source. The actual display is left to attachToSplashWindow.
     */
    override fun consume(): Advertising? {
        return advertising
    }
}

/*
 * Base type for one ad ready to show, holding the Source it came from, with subclasses supplying
 * its content and view. The click and impression callbacks post events to the default EventBus,
 * which AdHub forwards to tracking.
 */
package com.elririx.lib.ad

import android.content.Context
import android.view.View
import org.greenrobot.eventbus.EventBus

abstract class Advertising(val source: Source) {

    abstract fun style() : String
    abstract fun title() : String?
    abstract fun image() : String?
    abstract fun imageList() : List<String>?
    abstract fun text() : String?
    abstract fun brand() : String?
    abstract fun view(ctx: Context): View?

    open fun onDestroy() {}

    open fun onClick(view: View) {
        EventBus.getDefault().post(Source.ClickEvent(source))
    }

    open fun onImpression(view: View) {
        EventBus.getDefault().post(Source.ImpressionEvent(source))
    }

    companion object {
        const val STYLE_SMALL = "small"
        const val STYLE_LARGE = "large"
        const val STYLE_THREE = "three"
        const val STYLE_DEFAULT = STYLE_THREE
        const val STYLE_AD_VIEW = "ad_view"

        const val TYPE_FEED = "feed"
        const val TYPE_FLOAT = "float"
        const val TYPE_SPLASH = "splash"
        const val TYPE_BANNER = "banner"

        /**
         * AdHub creates one position map per entry of this list at startup, so a configured source
         * whose type is not listed is rejected.
         */
        val TYPES = listOf(
            TYPE_FEED, TYPE_FLOAT, TYPE_SPLASH, TYPE_BANNER
        )
    }
}

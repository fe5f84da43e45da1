/*
 * Base type for one configured ad slot of a provider. It keeps the context, provider and config
 * model, hands out ads through consume, and declares the event classes that AdHub subscribes to
 * for tracking loads, errors, clicks and impressions.
 */
package com.elririx.lib.ad

import android.content.Context
import com.elririx.lib.ad.models.SourceModel

abstract class Source(
            ctx: Context,
            provider: Provider,
            model: SourceModel
) {
    abstract fun consume(): Advertising?

    open fun clear() {}
    open fun load(){}
    open fun destroy() {}

    class ErrorEvent(val source: Source, val message: String) {}
    class ImpressionEvent(val source: Source) {}
    class ClickEvent(val source: Source) {}
    class LoadEvent(val source: Source, val count: Int) {}

    open override fun toString(): String {
        return model.toString()
    }

    val ctx: Context
    val provider: Provider
    val model: SourceModel

    init {
        this.ctx = ctx
        this.provider = provider
        this.model = model
    }
}

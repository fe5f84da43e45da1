/*
 * Persists tracking events as ObjectBox records: add serializes the parameter map to JSON and
 * stores it with the adapter name, the event name and the creation time in a lazily created box.
 * If serialization fails, the error is logged and the record is still stored with null data.
 */
package com.elririx.lib.foundation.event_tracking.box

import android.content.Context

import com.elririx.lib.foundation.utils.JsonUtils
import com.orhanobut.logger.Logger

import io.objectbox.Box
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

@Entity
data class EventEntity(
    @Id var id: Long = 0,
    var adapter: String? = null,
    var name: String? = null,
    var data: String? = null,
    var timestamp: Long = System.currentTimeMillis()
) {
    companion object {

        val box: Box<EventEntity> by lazy { createBox<EventEntity>() }

        fun add(ctx: Context, adapter: String, name: String, params: Map<String, Any?>?) {
            val data = runCatching { JsonUtils.serialize(params) }
                .onFailure { Logger.e(it, "Can not serialize event data") }
                .getOrNull()
            box.put(EventEntity(adapter = adapter, name = name, data = data))
        }
    }
}

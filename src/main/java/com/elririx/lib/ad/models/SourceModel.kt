/*
 * Describes one ad slot by its type, provider name and position, with further settings read from
 * metadata on each access.
 */
package com.elririx.lib.ad.models

import com.elririx.lib.foundation.models.MetadataModel

data class SourceModel(var type: String,
                       var provider: String,
                       var position: String,
                       var metadata: MetadataModel
                      ) {

    val posId: String?
        get() = metadata.getString("pos_id")

    val weight: Float
        get() {
            // A missing weight, or one whose read throws, counts as 1.
            return try {
                metadata.getFloat("weight") ?: 1F
            } catch (e: Exception) {
                1F
            }
        }

    val style: String
        get() = metadata.getString("style") ?: "three"

    override fun toString(): String {
        // For example, provider "baidu", position "home" and type "feed" give "baidu-home(feed)".
        return "$provider-$position($type)"
    }

}

/*
 * Describes one ad provider by name plus free-form metadata. Each settings property is read from
 * metadata again on every access and falls back to an AdHub default when the integer key is
 * absent.
 */
package com.elririx.lib.ad.models

import com.elririx.lib.ad.AdHub
import com.elririx.lib.foundation.models.MetadataModel

data class ProviderModel(var name: String,
                         var metadata: MetadataModel
                        ) {

    val appId: String?
        get() = metadata.getString("app_id")

    val numPerRequest: Int
        get() {
            val value = metadata.getInt("num_per_request")
            return value ?: AdHub.defaultNumPerRequest
        }

    val loadMoreFactor: Int
        get() {
            val value = metadata.getInt("load_more_factor")
            return value ?: AdHub.defaultLoadMoreFactor
        }

}

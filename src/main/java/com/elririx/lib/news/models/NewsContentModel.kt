/*
 * Holds one news item with its provider, image URLs and free-form metadata, and converts it to and
 * from JSON through JsonUtils. Both conversions catch any Throwable, log it under the
 * lib_foundation tag and return null, so callers must handle a null result. outputLog writes a
 * multi-line dump of the same fields to the debug log.
 */
package com.elririx.lib.news.models

import com.elririx.lib.foundation.utils.JsonUtils
import com.orhanobut.logger.Logger

/**
 * 关于新闻信息的Model类
 */
data class NewsContentModel(var newsId: String,
                            val title: String?,
                            var imageUrls: List<String>?,
                            var time: Long,
                            var metadata: Map<String, Any>?,
                            var provider: NewsProviderModel.NewsProvider,
                            var databaseId: Long? = null) {

    fun outputLog() {
        val output = StringBuffer()
        output.append("$newsId/$title $time").append('\n')
        output.append("database: $databaseId").append('\n')
        output.append("----image urls----").append('\n')
        output.append(imageUrls.toString()).append('\n')
        output.append("----metadata----").append('\n')
        // A null metadata map adds no lines after its header, while a null imageUrls list prints
        // as the text "null".
        metadata?.forEach {
            output.append("${it.key}:${it.value}").append('\n')
        }
        Logger.t("lib_foundation").d(output.toString())
    }

    companion object {
        const val TAG_HOT = "__HOT__"

        fun fromJson(json: String): NewsContentModel? {
            return try {
                JsonUtils.parse(json, NewsContentModel::class.java)
            } catch (e: Throwable) {
                Logger.t("lib_foundation").e(e, "Parse NewsContent fail")
                null
            }
        }
    }

    fun toJson(): String? {
        return try {
            JsonUtils.serialize(this)
        } catch (e: Throwable) {
            Logger.t("lib_foundation").e(e, "Serialize NewsContent fail")
            null
        }
    }
}

/*
 * Stores news content models in an ObjectBox box as JSON rows tagged with a keyword, a provider
 * and a creation timestamp, and reads them back. The companion's add serializes and saves a model,
 * exists checks whether a newsId is stored, and history decodes the newest rows for a keyword back
 * into models. ProviderConverter turns the provider into a string for storage and back again.
 */
package com.elririx.lib.news.box

import com.elririx.lib.news.models.NewsContentModel
import com.elririx.lib.news.models.NewsProviderModel.NewsProvider
import com.orhanobut.logger.Logger
import io.objectbox.Box
import io.objectbox.annotation.Convert
import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id
import io.objectbox.converter.PropertyConverter
import io.objectbox.query.QueryBuilder.StringOrder

@Entity
data class NewsContentEntity(
    @Id var id: Long = 0,
    var newsId: String? = null,
    var keyword: String? = null,
    /**
     * Json for [com.elririx.lib.news.models.NewsContentModel].
     */
    var data: String? = null,
    var clicked: Boolean = false,
    @Convert(converter = ProviderConverter::class, dbType = String::class) var provider: NewsProvider? = null,
    val timestamp: Long = System.currentTimeMillis()
) {
    companion object {
        /**
         * Created once on first access and shared by every companion method.
         */
        private val box: Box<NewsContentEntity> by lazy {
            KnewBoxes.boxFor<NewsContentEntity>()
        }

        /**
         * Returns the new row id, or null when the JSON is null or empty or when the put throws;
         * both failures are only logged.
         */
        fun add(newsContent: NewsContentModel, keyword: String): Long? {
            val json = newsContent.toJson()
            if (json.isNullOrEmpty()) {
                Logger.t("lib_foundation").w("Serialize NewsContent fail")
                return null
            }

            return try {
                val entity = NewsContentEntity(
                    newsId = newsContent.newsId,
                    keyword = keyword,
                    data = json,
                    provider = newsContent.provider
                )
                // Since id is 0, put assigns the generated id into entity.id, which the next line
                // returns.
                box.put(entity)
                entity.id
            } catch (e: Throwable) {
                Logger.t("lib_foundation").w("Can not put into database")
                null
            }
        }

        fun exists(newsId: String): Boolean {
            // Matches newsId exactly, case included; any single matching row makes this true, so
            // duplicates also count as existing.
            return box.query().equal(NewsContentEntity_.newsId, newsId, StringOrder.CASE_SENSITIVE).build().findFirst() != null
        }

        /**
         * Newest first by timestamp, with id breaking ties within the same millisecond; for
         * example, count 7 over 10 matching rows returns the 7 newest.
         */
        fun history(keyword: String, count: Long = 7): List<NewsContentModel> {
            val entities = box.query()
                .equal(NewsContentEntity_.keyword, keyword, StringOrder.CASE_SENSITIVE)
                .orderDesc(NewsContentEntity_.timestamp)
                .orderDesc(NewsContentEntity_.id)
                .build()
                .find(0, count)

            // Rows whose JSON does not parse are dropped, so the list can be shorter than count;
            // each kept model gets its row id as databaseId.
            return entities.mapNotNull {
                checkNotNull(it.data)
                NewsContentModel.fromJson(it.data!!)?.apply {
                    databaseId = it.id
                }
            }
        }
    }

    class ProviderConverter : PropertyConverter<NewsProvider, String> {
        override fun convertToDatabaseValue(entityProperty: NewsProvider?): String? = entityProperty?.toString()
        /**
         * A null stored value becomes a fixed default provider, while a string matching no
         * constant makes valueOf throw.
         */
        override fun convertToEntityProperty(databaseValue: String?): NewsProvider =
            databaseValue?.let { NewsProvider.valueOf(it) } ?: NewsProvider.BAIDU
    }
}

/*
 * Requests news for a category and keyword from each server URL, skips items already stored, saves
 * the rest and emits each response's new items as one list. A concurrent map keyed by keyword
 * holds when an item was last saved, and that time is sent as min_behot_time on later requests for
 * the keyword. Stored history is read back through NewsContentEntity.
 */
package com.elririx.lib.news.services.dopam

import com.elririx.lib.foundation.Channel
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.lib.news.box.NewsContentEntity
import com.elririx.lib.news.models.NewsContentModel
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.io.IOException
import java.util.concurrent.ConcurrentHashMap

object DopamNewsStream {
    /**
     * On outside release builds; being a var, callers can switch logging at runtime.
     */
    var outputLog = ! Channel.isRelease

    private const val STREAM_ENDPOINT = "/stream_app"

    /**
     * Per-keyword time, in epoch seconds, of the last stored item, shared by the io threads.
     */
    private val eachChannelFetchedTime = ConcurrentHashMap<String, Long>()

    /**
     * Until an item is saved for the keyword this is the current time, in whole seconds.
     */
    internal fun currentTime(keyword: String) : Long
        = eachChannelFetchedTime[keyword] ?: (System.currentTimeMillis() / 1000L)

    internal fun isNewsIdExists(newsId: String): Boolean {
        return NewsContentEntity.exists(newsId)
    }

    fun history(keyword: String, count: Long = 7L): List<NewsContentModel>
        = NewsContentEntity.history(keyword, count)

    class EmptyContentError(msg: String?) : IOException(msg)

    fun streamAsObservable(categoryName: String, keyword: String): Observable<List<NewsContentModel>> =
        DopamServerList.getUrlAsObservable().map { serverUrl -> "$serverUrl$STREAM_ENDPOINT" }
            .flatMap { url ->
                val stream = DopamNewsServices.create().stream(
                    url,
                    DopamStreamRequestEntity(
                        min_behot_time = currentTime(keyword).toString(),
                        content_category = categoryName,
                        content_channel = keyword,
                    ),
                )
                // Nothing runs until subscription, so min_behot_time is read when each server URL is
                // emitted.
                stream.subscribeOn(Schedulers.io())
                        .flatMapSingle { entity ->
                            val data = entity.data
                            // Throwing inside flatMapSingle ends the whole outer Observable with
                            // this error, cancelling any other server requests.
                            if (data.isNullOrEmpty()) {
                                throw EmptyContentError(entity.message)
                            }
                            // If every item is already stored, toList still emits an empty list
                            // rather than an error.
                            Observable.fromIterable(data)
                                .filter { item -> ! isNewsIdExists(newsId = item.item_id) }
                                .map { item -> item.toNewsContent() }
                                .doOnNext { model ->
                                    model.databaseId = NewsContentEntity.add(model, keyword)
                                    // Set after each saved item, so the next request uses the time
                                    // of the last save; a response with nothing new leaves the old
                                    // value.
                                    eachChannelFetchedTime[keyword] = System.currentTimeMillis() / 1000
                                    if (outputLog) { model.outputLog() }
                                }
                                .toList()
                        }
            }
}

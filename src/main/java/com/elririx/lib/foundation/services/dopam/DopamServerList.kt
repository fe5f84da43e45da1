package com.elririx.lib.foundation.services.dopam

import com.orhanobut.logger.Logger

import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers

import java.util.Collections

object DopamServerList {
    private val urls: MutableSet<String> = Collections.synchronizedSet(mutableSetOf())

    /**
     *  order:
     *  1. local saved urls
     *  2. update from network
     */
    fun getUrlAsObservable(): Observable<String> {
        // An empty set makes this source complete with no item, so concat moves on to the network;
        // a cached URL is emitted and firstOrError stops there.
        val fromCacheObservable: Observable<String> = Observable.create { emitter ->
            synchronized(urls) { urls.firstOrNull() }?.let {
                emitter.onNext(it)
            } ?: emitter.onComplete()
        }

        val fromNetworkObservable = DopamService.create()
            .getDns()
            .subscribeOn(Schedulers.io())
            .map {
                // A null data field becomes an error, which kcsServer turns into null.
                val remains = it.data
                    ?: throw IllegalStateException("没有获取到dopam的可用服务器")
                remains.map {
                    "http://${it.ip}:${it.port}"
                }
            }.doOnNext {
                // The set drops duplicates, so the logged count can be smaller than the response
                // list.
                urls.addAll(it)
                Logger.t("lib_foundation")
                    .d("获取到 ${urls.size} 个dopam服务器")
            }
            .map {
                // This takes the set's first URL in iteration order, not necessarily one from this
                // response, and it throws when the set is still empty.
                synchronized(urls) { urls.first() }
            }
        return Observable.concat(fromCacheObservable, fromNetworkObservable)
            .firstOrError()
            .toObservable()
    }

    private const val KCS_ENDPOINT = "get_kcs_v1"

    /**
     * Full URL of the KCS config interface on a Dopam server; blocks, so call it off the main thread. Null when no server
     * can be had.
     */
    fun kcsServer(): String? = runCatching { "${getUrlAsObservable().blockingFirst()}/$KCS_ENDPOINT" }
        .onFailure { Logger.t("lib_foundation").e(it, "No dopam server for kcs") }
        .getOrNull()

    /**
     * Once the set is empty, the next lookup calls the network again.
     */
    fun reportError(url: String) {
        urls.remove(url)
        Logger.t("lib_foundation")
            .w("Dopam服务器错误: $url, 移除该服务器")
    }

    data class UrlList(
        val urls: MutableList<String> = mutableListOf()
    ) {
        fun isEmpty(): Boolean {
            return urls.isEmpty()
        }

        fun isNotEmpty(): Boolean {
            return urls.isNotEmpty()
        }

        val size: Int
            get() = urls.size

        /**
         * random() throws when the list is empty.
         */
        val any: String
            get() = urls.random()

        fun remove(url: String) {
            urls.remove(url)
        }

        /**
         * Entries with a null or empty host are dropped, and the port is not used here.
         */
        fun reset(source: List<GetDnsResponseEntity.Data.ServerInfo>) {
            urls.clear()
            urls.addAll(source
                .filter {
                    it.host.isNullOrEmpty().not()
                }.map {
                    it.host!!
                })
        }
    }
}

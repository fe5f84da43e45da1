/*
 * Adapts one loaded Baidu NativeResponse to the library's Advertising type: the content getters
 * read straight from the response, and the style comes from the owning source's model. Click and
 * impression calls run the base handling first and then report to the SDK.
 */
package com.elririx.lib.ad.baidu

import android.content.Context
import android.view.View

import com.baidu.mobad.feeds.NativeResponse
import com.elririx.lib.ad.Advertising

class BaiduFeedAdvertising(source: BaiduFeedAdvertisingSource, private val response: NativeResponse) : Advertising(source) {

    override fun title(): String? {
        return response.title
    }

    override fun text(): String? {
        return response.desc
    }

    override fun image(): String? {
        return response.imageUrl
    }

    override fun imageList(): List<String>? {
        return response.multiPicUrls
    }


    override fun brand(): String? {
        return response.brandName
    }


    /**
     * ctx is not used here; the returned view is the response's own web view, which may be null.
     */
    override fun view(ctx: Context): View? {
        return response.webView
    }

    override fun style(): String {
        return source.model.style
    }


    override fun onClick(view: View) {
        super.onClick(view)
        response.handleClick(view)
    }

    override fun onImpression(view: View) {
        super.onImpression(view)
        response.recordImpression(view)
    }

}

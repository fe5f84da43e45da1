/*
 * Bundles the main provider, its category list and a metadata object; the two getters read Baidu
 * CPU settings from that metadata by fixed keys and may return null.
 */
package com.elririx.lib.news.models

import com.elririx.lib.foundation.models.MetadataModel

/**
 * 关于新闻供应者的Model类
 */
data class NewsProviderModel(var majorProvider: NewsProvider,
                             var newsCategoryModels: List<NewsCategoryModel>,
                             var metadata: MetadataModel) {

    enum class NewsProvider { BAIDU, DOPAM, MYTT }

    // 获得Baidu CPU URL Pattern
    fun getBaiduCpuUrlPattern(): String? = metadata.getString("baidu_cpu_url_pattern")

    fun getBaiduCpuAppId(): String? = metadata.getString("baidu_cpu_appid")
}

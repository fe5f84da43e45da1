package com.elririx.view.ui.activity.model

/**
 * WebView相关参数
 *
 *@param[url] 链接地址
 *@param[pageTitle] 标题
 */
class WebDetailDataModel(
    var url: String,//链接
    var pageTitle: String = "",//标题
    var isShowWebSource: Boolean = true,//网页来源
    var isShowWebProgress: Boolean = true,//网页进度
    var webTextZoomSize:Int = 100//字体大小
)

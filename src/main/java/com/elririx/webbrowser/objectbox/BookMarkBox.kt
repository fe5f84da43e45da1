package com.elririx.webbrowser.objectbox

/**
 * 收藏
 */
data class BookMarkBox(
    var id: Long = 0, //数据库ID
    var bookMarkTitle: String = "", //标题
    var bookMarkUrl: String = "" //url
)

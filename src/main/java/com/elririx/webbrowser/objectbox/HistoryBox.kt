package com.elririx.webbrowser.objectbox

/**
 * 历史记录
 */
data class HistoryBox(
    var id: Long = 0, //数据库ID
    var historyTitle: String = "", //标题
    var historyUrl: String = "" //url
)

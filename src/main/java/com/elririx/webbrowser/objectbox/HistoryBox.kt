package com.elririx.webbrowser.objectbox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 历史记录
 */
@Entity
data class HistoryBox(
    @Id var id: Long = 0, //数据库ID
    var historyTitle: String = "", //标题
    var historyUrl: String = "" //url
)

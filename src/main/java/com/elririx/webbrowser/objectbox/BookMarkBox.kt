package com.elririx.webbrowser.objectbox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

/**
 * 收藏
 */
@Entity
data class BookMarkBox(
    @Id var id: Long = 0, //数据库ID
    var bookMarkTitle: String = "", //标题
    var bookMarkUrl: String = "" //url
)

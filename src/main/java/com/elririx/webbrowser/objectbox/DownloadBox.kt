/*
 * Holds one download record for ObjectBox, with the status stored as an ordinal of
 * StatusUtil.Status. The downloaStatusStr getter turns that stored ordinal into a text label each
 * time it is read.
 */
package com.elririx.webbrowser.objectbox

import io.objectbox.annotation.Entity
import io.objectbox.annotation.Id

import com.liulishuo.okdownload.StatusUtil

/**
 * 下载
 */
@Entity
data class DownloadBox(
    @Id var id: Long = 0, //数据库ID
    var downloadname: String = "未知", //下载名称
    var downloadurl: String = "", //下载地址
    var downloaStatus: Int = StatusUtil.Status.PENDING.ordinal, //下载状态，待下载
    var contentLength: Double = 0.0, //文件大小
) {
    // 读取时总是由 downloaStatus 计算得出
    @Transient
    var downloaStatusStr: String = ""
        get() = checkStatus(downloaStatus)

    //连接下载枚举状态
    private fun checkStatus(status: Int): String {
        // Compares the status against each enum ordinal in turn, and any unmatched integer falls
        // through to "UNKNOWN".
        return when {
            // A new record defaults to PENDING.ordinal, so it reads as "PENDING" until its status
            // is changed.
            status == StatusUtil.Status.PENDING.ordinal -> {
                "PENDING"
            }
            status == StatusUtil.Status.RUNNING.ordinal -> {
                "RUNNING"
            }
            status == StatusUtil.Status.COMPLETED.ordinal -> {
                "COMPLETED"
            }
            //取消状态
            status == StatusUtil.Status.IDLE.ordinal -> {
                "CANCLE"
            }
            //未知状态
            status == StatusUtil.Status.UNKNOWN.ordinal -> {
                "UNKNOWN"
            }
            else -> "UNKNOWN"
        }
    }

}

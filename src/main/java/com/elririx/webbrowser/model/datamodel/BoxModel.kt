/*
 * Stores bookmarks, browsing history and download records in three ObjectBox boxes taken from one
 * shared store, with put, remove, id-descending query and emptiness check for each type. Download
 * records also get an in-memory set of removed ids. removeDownload adds to this set, and update
 * drops any put for those ids, so a late progress write cannot bring back a deleted record. Both
 * of those methods are synchronized on the object, so the check and the put in update can't
 * interleave with a removal.
 */
package com.elririx.webbrowser.model.datamodel

import com.elririx.lib.foundation.utils.ObjectBoxUtils
import com.elririx.webbrowser.objectbox.BookMarkBox
import com.elririx.webbrowser.objectbox.BookMarkBox_
import com.elririx.webbrowser.objectbox.DownloadBox
import com.elririx.webbrowser.objectbox.DownloadBox_
import com.elririx.webbrowser.objectbox.HistoryBox
import com.elririx.webbrowser.objectbox.HistoryBox_
import io.objectbox.Box
import io.objectbox.BoxStore

/**
 * Uses the lib's single process-wide ObjectBox store, created on first use.
 */
object BoxModel {
    /**
     * All four boxes are obtained once, when BoxModel is first accessed.
     */
    private val boxStore: BoxStore = ObjectBoxUtils.boxStore
    private val bookMarkBoxModel: Box<BookMarkBox> = boxStore.boxFor(BookMarkBox::class.java)
    private val historyBoxModel: Box<HistoryBox> = boxStore.boxFor(HistoryBox::class.java)
    private val downloadBoxModel: Box<DownloadBox> = boxStore.boxFor(DownloadBox::class.java)

    // 已删除的下载记录 id，防止下载进度更新时重新写回
    private val idRemoved = HashSet<Long>()

    /**
     * ObjectBox put inserts when the id is 0 and assigns a new id; otherwise it overwrites the
     * stored record with that id.
     */
    fun addOrUpdate(item: BookMarkBox) {
        bookMarkBoxModel.put(item)
    }

    fun removeBookMark(bookMarkBox: BookMarkBox) {
        bookMarkBoxModel.remove(bookMarkBox)
    }

    fun queryBookMarkDesc(): MutableList<BookMarkBox> {
        // A new query is built on each call; highest id comes first.
        return bookMarkBoxModel.query().orderDesc(BookMarkBox_.id).build().find()
    }

    fun bookMarkIsEmpty(): Boolean = bookMarkBoxModel.isEmpty


    fun addOrUpdate(item: HistoryBox) {
        historyBoxModel.put(item)
    }

    fun removeHistory(historyBox: HistoryBox) {
        historyBoxModel.remove(historyBox)
    }

    fun queryHistoryDesc(): MutableList<HistoryBox> {
        return historyBoxModel.query().orderDesc(HistoryBox_.id).build().find()
    }

    fun historyIsEmpty(): Boolean = historyBoxModel.isEmpty

    /**
     * Does not check idRemoved, so re-adding a removed id is not blocked.
     */
    fun add(item: DownloadBox) {
        downloadBoxModel.put(item)
    }

    @Synchronized
    fun update(item: DownloadBox) {
        if (idRemoved.contains(item.id)) {
            return
        }
        downloadBoxModel.put(item)
    }

    @Synchronized
    fun removeDownload(downloadBox: DownloadBox) {
        // Ids stay in the set for the life of the process and are not persisted.
        idRemoved.add(downloadBox.id)
        downloadBoxModel.remove(downloadBox)
    }

    fun queryDownloadDesc(): MutableList<DownloadBox> {
        return downloadBoxModel.query().orderDesc(DownloadBox_.id).build().find()
    }

    fun downloadIsEmpty(): Boolean = downloadBoxModel.isEmpty
}

/*
 * Drives the download list screen. init binds this object, records a new download when a start URL
 * is given, wires a tap to an operations popup and a long tap to opening the file, and then loads
 * the list. Every change to the database (re-download, delete) is followed by loadList. loadList
 * refills the adapter from BoxModel's descending query and recomputes the empty flag. The popup
 * and the delete dialog get view models built with this instance.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.elririx.webbrowser.App
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityDownloadBinding
import com.elririx.webbrowser.databinding.DialogDownloadDeleBinding
import com.elririx.webbrowser.databinding.DialogDownloadOperateBinding
import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.objectbox.DownloadBox
import com.elririx.webbrowser.ui.activity.DownloadListActivity
import com.elririx.webbrowser.ui.adapter.DownloadBindingAdapter
import com.elririx.webbrowser.utils.OpenFileUtils
import com.elririx.webbrowser.utils.showFullScreenDialog

import java.io.File

import razerdp.basepopup.BasePopupWindow

class DownloadListViewModel(val activity: DownloadListActivity, val binding: ActivityDownloadBinding, val startUrl: String?) : BaseObservable() {

    private val downloadBindingAdapter = DownloadBindingAdapter(activity)

    /**
     * The first value is taken at construction; loadList recomputes it after each change.
     */
    var downloadIsEmpty = ObservableBoolean(BoxModel.downloadIsEmpty())

    fun init() {
        binding.downloadListViewModel = this
        // A non-null startUrl is saved before the first query, so the new download shows up in the
        // initial list.
        startUrl?.let {
            BoxModel.add(DownloadBox(downloadurl = startUrl))
        }
        binding.recyclerView.adapter = downloadBindingAdapter
        downloadBindingAdapter.setOnItemClickListener { adapter, view, position ->
            openOperateDialog(view, downloadBindingAdapter.data[position])
        }
        // Returning true marks the long click as consumed.
        downloadBindingAdapter.setOnItemLongClickListener { adapter, view, position ->
            val downloadBox = downloadBindingAdapter.data[position]
            openFile(downloadBox.downloadname)
            return@setOnItemLongClickListener true
        }
        loadList()
    }

    /**
     * The path is built from App.DOWNLOAD_PARENT_PATH and the stored name. Any exception while
     * building or launching the intent is caught, and nothing further happens.
     */
    private fun openFile(fileName: String) {
        try {
            val absolutePath = File(App.DOWNLOAD_PARENT_PATH, fileName).absolutePath
            activity.startActivity(OpenFileUtils.openFileIntent(absolutePath))
        } catch (e: Exception) {
        }
    }

    private fun loadList() {
        downloadBindingAdapter.setList(BoxModel.queryDownloadDesc())
        downloadIsEmpty.set(BoxModel.downloadIsEmpty())
    }

    /**
     * Each tap inflates a new binding and popup. DownloadOperateViewModel gets the popup, the
     * tapped record and this view model, and the popup is placed against the tapped row's top
     * side.
     */
    private fun openOperateDialog(itemView: View, downloadBox: DownloadBox) {
        val operateBinding = DataBindingUtil.inflate<DialogDownloadOperateBinding>(LayoutInflater.from(activity), R.layout.dialog_download_operate, null, false)
        val operatePop: BasePopupWindow = object : BasePopupWindow(activity) {
            init {
                operateBinding.downloadOperateViewModel = DownloadOperateViewModel(this, downloadBox, this@DownloadListViewModel)
                setContentView(operateBinding.root)
            }
        }
        operatePop.setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP)
        operatePop.showPopupWindow(itemView)
    }

    /**
     * sureDele stops the old task and drops its record but keeps the file, because withFile
     * defaults to false. Then a new record with the same URL is added, and the second loadList
     * shows it.
     */
    fun reDownload(downloadBox: DownloadBox) {
        sureDele(downloadBox)
        BoxModel.add(DownloadBox(downloadurl = downloadBox.downloadurl))
        loadList()
    }

    fun copyUrl(downloadBox: DownloadBox) {
        val clipboard = ContextCompat.getSystemService(App.instance, ClipboardManager::class.java)
        val clipData = ClipData.newPlainText(downloadBox.downloadname, downloadBox.downloadurl)
        // Nothing is copied when the clipboard service is unavailable; the download name becomes
        // the clip label.
        clipboard?.let { it.setPrimaryClip(clipData) }
    }

    fun sureDele(downloadBox: DownloadBox, withFile: Boolean = false) {
        // Row view models are looked up by download URL, and the task is stopped before its record
        // is removed.
        downloadBindingAdapter.itemViewModels[downloadBox.downloadurl]?.stopDownload()
        if (withFile)
            deleFile(downloadBox.downloadname)
        BoxModel.removeDownload(downloadBox)
        loadList()
    }

    private fun deleFile(fileName: String) {
        val file = File(App.DOWNLOAD_PARENT_PATH, fileName)
        // A missing file is skipped, and the result of delete is not checked.
        if (file.exists()) file.delete()
    }

    fun deleDialog(downloadBox: DownloadBox) {
        val dialogBinding = DataBindingUtil.inflate<DialogDownloadDeleBinding>(LayoutInflater.from(activity), R.layout.dialog_download_dele, null, false)
        val dialog = activity.showFullScreenDialog(dialogBinding.root)

        // The dialog view model is attached after the dialog is shown; it receives this instance,
        // the dialog and the record.
        dialogBinding.dialogDownloadDeleViewModel = DialogDownloadDeleViewModel(this, dialog, downloadBox)
    }
}

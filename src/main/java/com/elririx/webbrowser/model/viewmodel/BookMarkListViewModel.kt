/*
 * Drives the bookmark list screen: it fills a RecyclerView adapter from BoxModel, keeps an
 * observable empty flag in step with it, and on item tap shows an anchored popup whose view model
 * calls back here to open, edit, copy or delete that bookmark. initAdapter must run first, since
 * it binds this view model to the layout and does the first load. Each change made here ends in
 * loadList, so adapter and empty flag refresh together.
 */
package com.elririx.webbrowser.model.viewmodel

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View

import androidx.core.content.ContextCompat
import androidx.databinding.BaseObservable
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean

import com.elririx.webbrowser.App
import com.elririx.webbrowser.R
import com.elririx.webbrowser.databinding.ActivityBookMarkListBinding
import com.elririx.webbrowser.databinding.DialogBookMarkBinding
import com.elririx.webbrowser.databinding.DialogBookMarkOperateBinding
import com.elririx.webbrowser.model.datamodel.BoxModel
import com.elririx.webbrowser.objectbox.BookMarkBox
import com.elririx.webbrowser.ui.activity.BookMarkListActivity
import com.elririx.webbrowser.ui.activity.MainActivity
import com.elririx.webbrowser.ui.adapter.BookMarkBindingAdapter
import com.elririx.webbrowser.utils.showFullScreenDialog

import razerdp.basepopup.BasePopupWindow

class BookMarkListViewModel(val activity:BookMarkListActivity,val binding: ActivityBookMarkListBinding):BaseObservable() {

    val bookMarkBindingAdapter = BookMarkBindingAdapter()
    /**
     * Set once at construction and again by each loadList, so layout bindings see it change.
     */
    var bookMarkIsEmpty = ObservableBoolean(BoxModel.bookMarkIsEmpty())

    fun initAdapter(){
        binding.bookMarkListViewModel = this
        val recyclerView = binding.recyclerView
        recyclerView.adapter = bookMarkBindingAdapter
        // The tapped row becomes the popup anchor, and the bookmark is taken from the adapter's
        // current data at that position.
        bookMarkBindingAdapter.setOnItemClickListener { adapter, view, position ->
            openOperateDialog(view,bookMarkBindingAdapter.data[position])
        }
        loadList()
    }


    fun loadList(){
        bookMarkBindingAdapter.setList(BoxModel.queryBookMarkDesc())
        bookMarkIsEmpty.set(BoxModel.bookMarkIsEmpty())
    }

    private fun openOperateDialog(itemView: View,bookMarkBox: BookMarkBox){
        val operateBinding = DataBindingUtil.inflate<DialogBookMarkOperateBinding>(
            LayoutInflater.from(activity),R.layout.dialog_book_mark_operate,null,false)

        object : BasePopupWindow(activity){
            init {
                // Inside the anonymous popup's init, this is the popup itself, so the operate view
                // model can dismiss it before calling back here.
                operateBinding.dialogBookMarkOperateViewModel = DialogBookMarkOperateViewModel(this,bookMarkBox,this@BookMarkListViewModel)
                setContentView(operateBinding.root)
            }
        }.apply {
            setPopupGravity(BasePopupWindow.GravityMode.ALIGN_TO_ANCHOR_SIDE, Gravity.TOP)
            showPopupWindow(itemView)
        }
    }

    /**
     * Only starts MainActivity with the URL in the "startUrl" extra; this activity is not
     * finished here.
     */
    fun openInMainActivity(bookMarkBox: BookMarkBox){
        val startTagIntent = Intent(activity, MainActivity::class.java)
        startTagIntent.putExtra("startUrl", bookMarkBox.bookMarkUrl)
        activity.startActivity(startTagIntent)
    }

    fun copyUrl(bookMarkBox: BookMarkBox){
        // The bookmark title becomes the clip label; if no clipboard service is returned, nothing
        // is copied.
        val clipboard = ContextCompat.getSystemService(App.instance,ClipboardManager::class.java)
        val clipData = ClipData.newPlainText(bookMarkBox.bookMarkTitle, bookMarkBox.bookMarkUrl)
        clipboard?.setPrimaryClip(clipData)
    }

    fun editBookMarkDialog(bookMarkBox: BookMarkBox){
        val dialogBinding = DataBindingUtil.inflate<DialogBookMarkBinding>(
            LayoutInflater.from(activity),R.layout.dialog_book_mark,null,false)
        val dialog = activity.showFullScreenDialog(dialogBinding.root)
        // Opens in edit mode, and saving reloads the list so the changed title or URL shows at
        // once.
        dialogBinding.dialogBookMarkViewModel = DialogBookMarkViewModel(dialog,bookMarkBox,{
            loadList()
        },true)
    }

    /**
     * Reloading after removal also refreshes the empty flag, e.g. deleting the last bookmark
     * switches to the empty state.
     */
    fun deleBookMarkBox(bookMarkBox: BookMarkBox){
        BoxModel.removeBookMark(bookMarkBox)
        loadList()
    }

}

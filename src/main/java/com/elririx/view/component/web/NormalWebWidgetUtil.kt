/*
 * Holds the data-bound frame around the web view: a refresh layout with a progress bar and a
 * source-text label. The binding is lazy, but the init block reads it, so the layout is inflated
 * when the object is built. Property setters push each new value straight into the bound views.
 */
package com.elririx.view.component.web

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.webkit.WebView
import androidx.databinding.BaseObservable
import androidx.databinding.ObservableField
import com.elririx.view.databinding.WidgetNormalWebBinding

class NormalWebWidgetUtil(ctx: Context) : BaseObservable() {
    private val binding: WidgetNormalWebBinding by lazy {
        WidgetNormalWebBinding.inflate(LayoutInflater.from(ctx))
    }

    val rootLayout get() = binding.root

    fun completeProgress() {
        binding.webProgress.hide()
    }

    var isShowWebSource = false

        set(value) {
            binding.smartRefreshLayout.setEnableRefresh(value)
            binding.smartRefreshLayout.setEnablePureScrollMode(value)
            field = value
        }

    init {
        binding.smartRefreshLayout.setEnableLoadMore(false)
        // Gives the layout's binding expressions access to this object, for example sourceText.
        binding.normalWebWidgetUtil = this
        isShowWebSource = true
        completeProgress()
    }

     /**
      * When false, webProgressNum still stores values but the bar is left unchanged.
      */
     var isShowWebProgress = true
    var webProgressNum: Int = 0
        set(value) {
            if (isShowWebProgress) {
                binding.webProgress.setWebProgress(value)
            }
            field = value
        }

    var sourceText = ObservableField<String>()
    /**
     * The default value never goes through the setter, so the label keeps the layout's own color
     * until this is assigned; backgroundColor works the same way.
     */
    var sourceTextColor: Int = Color.WHITE
        set(value) {
            binding.tvWebSource.setTextColor(value)
            field = value
        }

    var backgroundColor: Int = Color.WHITE
        set(value) {
            binding.root.setBackgroundColor(value)
            field = value
        }

    fun addWeb2WebSourceGroup(view: WebView) {
        binding.smartRefreshLayout.addView(view)
    }


}

/*
 * Shows a web page under a toolbar and reports how long it stayed open. initData reads the intent
 * extras into a WebDetailDataModel and builds the view model. initView and initExtra depend on it,
 * so initData must run before them. Back presses, resume, pause and activity results are passed on
 * to the view model or its web view helper. On destroy it sends a duration event and, when a list
 * index was given, a leave-detail event, then clears DopamDataModel and destroys the web view.
 */
package com.elririx.view.ui.activity

import android.content.Intent
import android.util.Log
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.jaeger.library.StatusBarUtil
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.foundation.utils.JsonUtils
import com.elririx.view.R
import com.elririx.view.databinding.ActivityWebDetailContainerBinding
import com.elririx.view.main.MainDataModel
import com.elririx.view.statistics.LEAVE_DETAIL_PAGE
import com.elririx.view.ui.activity.base.BaseToolbarActivity
import com.elririx.view.ui.activity.model.WebDetailDataModel
import com.elririx.view.ui.activity.model.WebDetailViewModel
import com.elririx.view.ui.fragment.datamodel.DopamDataModel
import com.elririx.view.utils.StatusBarUtils
import com.elririx.view.utils.wordsToPinYin

/**
 * Open so that subclasses can change the layout, status bar and toolbar while keeping the
 * lifecycle forwarding and the reports sent on destroy.
 */
open class WebDetailActivity : BaseToolbarActivity() {

    override val statusBarColorResId: Int = R.color.white
    /**
     * Read in initView. A layout whose binding is not ActivityWebDetailContainerBinding gets no
     * toolbar wiring from initExtra.
     */
    open val layoutId: Int = R.layout.activity_web_detail_container
    /**
     * Pairs the white bar colour with light mode. The video subclass overrides this with black and
     * dark mode.
     */
    override fun initStatusBar() {
        setStatusBarColor(statusBarColorResId)
        StatusBarUtil.setLightMode(this)
        StatusBarUtils.setOPPOStatusTextColor(true, this )
    }

    /**
     * Both are lateinit and set in initData and initView. Reading them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var viewModel: WebDetailViewModel
    lateinit var binding: ViewDataBinding

    /**
     * Name of the source screen. The duration event uses it both inside a text value and, through
     * wordsToPinYin, as a parameter key.
     */
    var comeFromFragmentName: String = ""

    /**
     * Taken when the activity object is constructed, so the reported duration also covers setup
     * before the page is shown.
     */
    private val startTime = System.currentTimeMillis()

    /**
     * List position of the opened item. The default -1, used when the extra is missing, means no
     * leave-detail report is sent.
     */
    var realIndex: Int = -1

    override fun initData() {
        realIndex = intent.getIntExtra("bundle_real_index" ,-1)
        comeFromFragmentName = intent.getStringExtra("bundle_come_from_fragment_name")
        val url: String = intent.getStringExtra("bundle_extra_url")
        val toolbarPageTitle: String = intent.getStringExtra("bundle_extra_need_black_back_toolbar_page_title")
        val isShowWebSource: Boolean = intent.getBooleanExtra("bundle_extra_is_show_web_source", true)
        val isShowWebProgress: Boolean = intent.getBooleanExtra("bundle_extra_is_show_web_progress", true)
        // When these extras are missing, the source and the progress are shown and the text zoom
        // is 100.
        val textZoomSize: Int = intent.getIntExtra("BUNDLE_EXTRA_TEXTZOOM_SIZE", 100)

        val dataModel = WebDetailDataModel(url, toolbarPageTitle, isShowWebSource, isShowWebProgress, textZoomSize)

        Log.e("asd","url--${intent.getStringExtra("bundle_extra_url")}")

        // normalWebViewUtil, readyTime and baiduJavascriptInject, which later methods read, all
        // come from this view model.
        viewModel = WebDetailViewModel(this, dataModel)
    }

    override fun initView() {
        // setContentView returns the generic binding type, so initExtra checks the concrete class
        // before it touches the toolbar.
        binding = DataBindingUtil.setContentView(this, layoutId)
        viewModel.bindTo(binding)
    }

    override fun initExtra() {
        binding.let {
            when (it) {
                is ActivityWebDetailContainerBinding -> {
                    setupToolbar(it.toolbar)

                        // The toolbar back arrow goes through onBackPressed, so web history is
                        // walked before the activity closes.
                        it.toolbar.setNavigationOnClickListener { _ ->
                        onBackPressed()
                    }
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded to the view model after the default handling.
        viewModel.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        // Order matters: a video that can go back is handled first, then page history. The
        // activity closes only when neither applies.
        when {
            viewModel.normalWebViewUtil.videoCanGoBack() -> viewModel.normalWebViewUtil.videoGoBack()
            viewModel.normalWebViewUtil.canGoBack() -> viewModel.normalWebViewUtil.goBack()
            else -> super.onBackPressed()
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the web view's resume and pause in step with the activity.
        viewModel.normalWebViewUtil.onResume()
    }

    override fun onPause() {
        super.onPause()
        viewModel.normalWebViewUtil.onPause()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The value is in milliseconds; both parameters carry whole seconds. For example, 12500 ms
        // gives "name-12-秒" in category_duration and 12.
        val activeDuration = System.currentTimeMillis() - startTime
        // The key of the second parameter changes with the source screen because it is the pinyin
        // form of comeFromFragmentName.
        EventTracking.EventBuilder("detail_duration").addParam("category_duration", "$comeFromFragmentName-${activeDuration/1000}-秒")
            .addParam(wordsToPinYin(comeFromFragmentName), activeDuration/1000).send(this, true)

        // Both branches look up the category and channel by realIndex, so this check keeps
        // negative indexes away from those lookups.
        if(realIndex>=0){
            // With no stored item, the news id is empty and the url and title come from the
            // current web view, or are empty strings when it has none.
            if(DopamDataModel.dopamItemModel==null){
                EventTracking.EventBuilder(LEAVE_DETAIL_PAGE)
                    .addParam("interface", "/article/baidu")
                    .addParam("news_id", "")
                    .addParam("class", javaClass.simpleName)
                    .addParam("url", viewModel.normalWebViewUtil.getNowUrl()?:"")
                    .addParam("prepare_time", viewModel.readyTime)
                    .addParam("duration", activeDuration)
                    .addParam("title", viewModel.normalWebViewUtil.getNowTitle()?:"")
                    .addParam("read_more_clicked", false.toString())
                    .addParam("max_scroll_y", 0)
                    .addParam("max_scroll_percent", 0f)
                    .addParam("scroll_times", 0)
                    .addParam("scroll_duration_list","[]")
                    .addParam("content_category", MainDataModel.realCategoryModels(realIndex).title)
                    .addParam("content_channel", MainDataModel.realChannelModel(realIndex).keyword)
                    .addParam("js_injection",
                        JsonUtils.serialize(
                            mapOf(
                                "homeInjectSuccess" to viewModel.baiduJavascriptInject.homeInjectSuccess
                            )
                        )
                    )
                    .addParam("previous","list")
                    .send(this,true)
            }else{

                // Scroll-related fields are always sent with fixed zero or empty values.
                DopamDataModel.dopamItemModel?.let {
                    // The url, title, news id and publish time come from the stored item. A
                    // metadata value becomes null when it is missing, and also when a value read
                    // with as? String is not a String.
                    EventTracking.EventBuilder(LEAVE_DETAIL_PAGE)
                        .addParam("interface", "/article/baidu")
                        .addParam("news_id", it.newsId)
                        .addParam("class", javaClass.simpleName)
                        .addParam("url", it.detailUrl)
                        .addParam("prepare_time", viewModel.readyTime)
                        .addParam("duration", activeDuration)
                        .addParam("title", it.title)
                        .addParam("public_time", it.time)
                        .addParam("read_more_clicked", false.toString())
                        .addParam("max_scroll_y", 0)
                        .addParam("max_scroll_percent", 0f)
                        .addParam("scroll_times", 0)
                        .addParam("scroll_duration_list","[]")
                        .addParam("content_category", MainDataModel.realCategoryModels(realIndex).title)
                        .addParam("content_channel", MainDataModel.realChannelModel(realIndex).keyword)
                        .addParam("keywords", it.newsContentModel?.metadata?.get("keywords")?.toString())
                        .addParam("rd_reason", it.newsContentModel?.metadata?.get("rd_reason")?.toString())
                        .addParam("abtests", it.newsContentModel?.metadata?.get("abtests") as? String)
                        .addParam("read_count", it.newsContentModel?.metadata?.get("read_count")?.toString())
                        .addParam("digg_count", it.newsContentModel?.metadata?.get("digg_count")?.toString())
                        .addParam("comment_count", it.newsContentModel?.metadata?.get("comment_count")?.toString())
                        .addParam("tag", it.newsContentModel?.metadata?.get("tags") as? String)
                        .addParam("author", it.newsContentModel?.metadata?.get("author") as? String)
                        .addParam("video_length", it.newsContentModel?.metadata?.get("video_length")?.toString())
                        .addParam("js_injection",
                            JsonUtils.serialize(
                                mapOf(
                                    "homeInjectSuccess" to viewModel.baiduJavascriptInject.homeInjectSuccess
                                )
                            )
                        )
                        .addParam("previous","list")
                        .send(this,true)
                }

            }
        }

        // Runs after both reports because they read DopamDataModel.dopamItemModel and the web view.
        DopamDataModel.onDestroy()
        viewModel.normalWebViewUtil.onDestroy()
    }

    /**
     * Has the signature of a view click handler. It closes the screen directly and skips the web
     * back handling in onBackPressed.
     */
    fun finishActivity(view: View) {
        finish()
    }
}

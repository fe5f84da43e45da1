/*
 * A FrameLayout that shows a pull-to-refresh list of items from DopamNewsStream, with items from
 * AdProvider mixed in. A pull-to-refresh runs either refresh or refreshAddToTop, chosen by
 * flushModel. The adapter's load-more module runs loadMore. Each path first bumps fetchCount,
 * converts the stream results into DopamItemModel tagged with that count, and passes them through
 * mergeAd. index carries the ad spacing from one batch to the next. inRefresh blocks repeated
 * reFlush calls until a refresh finishes.
 */
package com.elririx.view.component.dopamList

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout

import androidx.databinding.DataBindingUtil

import com.ajguan.library.EasyRefreshLayout
import com.ajguan.library.LoadModel
import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate
import com.google.android.material.snackbar.Snackbar
import com.elririx.lib.foundation.event_tracking.EventTracking
import com.elririx.lib.news.services.dopam.DopamNewsStream
import com.elririx.view.R
import com.elririx.view.component.ad.AdProvider
import com.elririx.view.databinding.DopamRecycleViewBinding
import com.elririx.view.umeng.AppSettingsProvider
import com.orhanobut.logger.Logger

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

import kotlin.math.floor

class DopamRecycleViewLayout @JvmOverloads constructor(
        ctx: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
):FrameLayout(ctx, attrs, defStyleAttr) {

    companion object {

        /**
         * flushModel is compared against these strings; any other value, or a missing setting,
         * falls back to replacing the whole list.
         */
        private const val DOPAM_LIST_FLUSH_MODEL_ADD_TO_TOP = "ADD_TO_TOP"
        private const val DOPAM_LIST_FLUSH_MODEL_NORMAL = "NORMAL"

        /**
         * Used as the load-more module's preLoadNumber, so the next page is requested while this
         * many items are still below the visible end.
         */
        private const val AUTO_LOAD_MORE_SIZE = 5

    }

    /**
     * Counts news items placed across all batches, so ad spacing carries on between fetches
     * instead of restarting; it wraps to 0 at Int.MAX_VALUE so the modulo in
     * insertAdItem2DopamList stays valid.
     */
    var index = 0
        set(value) {
            field = if (value == Int.MAX_VALUE) {
                0
            } else {
                value
            }
        }

    /**
     * Read once at construction; later changes to the settings metadata have no effect on an
     * existing view.
     */
    val flushModel: String

    private val binding: DopamRecycleViewBinding

    /**
     * 刷新次数
     */
    private var fetchCount = 0

    var onItemClick: ((DopamItemModel) -> Unit)? = null

    private val adapter: DopamVideoQuickAdapter

    /**
     * flushModel and binding must be set before the helper calls below, because each of them uses
     * binding or adapter.
     */
    init {
        flushModel = AppSettingsProvider.getModel()?.metadata?.getString("dopam_list_flush_model") ?: DOPAM_LIST_FLUSH_MODEL_NORMAL
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.dopam_recycle_view, null, false)
        adapter = DopamVideoQuickAdapter()

        add2ViewGroup()
        initEasyLayout()
        initAdapter()
        bindAdapterToRecyclerView()
        setItemClick()
    }

    fun getMultiTypeDelegate(): BaseMultiTypeDelegate<DopamItemModel>? = adapter.getMultiTypeDelegate()

    fun setEnablePullToRefresh(canReFresh: Boolean) {
        binding.easyRefreshLayout.setEnablePullToRefresh(canReFresh)
    }

    /**
     * dopamTitle and dopamKeyword are the arguments of every stream request; fragmentTitle is used
     * only in the log line.
     */
    var dopamTitle: String = ""
    var dopamKeyword: String = ""
    var fragmentTitle: String = ""
    /**
     * 判断两个广告之间至少隔 ? 条新闻 最小广告间隔
     */
    var minAdInterval: Int = 3
    /**
     * 尽量平均 每 ? 条新闻 插入 1 条广告
     */
    var avgAdInterval: Int = 3

    /**
     * 阻止在第? ( x <= preventAd ) 刷新时插入广告
     */
    var preventAdIfFetchTimesLessThen = 2

    /**
     * Set only by reFlush and cleared only by the error or completion callbacks of refresh and
     * refreshAddToTop; a manual pull does not set it.
     */
    var inRefresh = false
    fun reFlush() {
        if (inRefresh) {
            return
        }
        inRefresh = true
        binding.recyclerView.scrollToPosition(0)
        binding.easyRefreshLayout.autoRefresh()
    }

    private fun add2ViewGroup() {
        this.addView(binding.root, 0, ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ))
    }

    private fun initEasyLayout() {
        // The layout's own load-more is turned off, which is why onLoadMore is empty; paging is
        // handled by the adapter's loadMoreModule.
        binding.easyRefreshLayout.setLoadMoreModel(LoadModel.NONE)
        binding.easyRefreshLayout.addEasyEvent(object : EasyRefreshLayout.EasyEvent {
            override fun onLoadMore() {

            }

            override fun onRefreshing() {
                // Incremented before fetching, so new items carry the new count and mergeAd sees
                // it; with preventAdIfFetchTimesLessThen = 2, fetches 1 and 2 get no ads and fetch
                // 3 does.
                fetchCount++
                if (flushModel == DOPAM_LIST_FLUSH_MODEL_ADD_TO_TOP) {
                    refreshAddToTop()
                } else {
                    refresh()
                }
                EventTracking.EventBuilder("flush_dopam_list")
                        .addParam("num", 1)
                        .send(context, true)
            }
        })
        binding.easyRefreshLayout.setRefreshHeadView(RefreshHeaderView(context))
    }

    private fun initAdapter() {
        adapter.loadMoreModule.preLoadNumber = AUTO_LOAD_MORE_SIZE
        adapter.loadMoreModule.setOnLoadMoreListener {
            fetchCount++
            loadMore()
            EventTracking.EventBuilder("load_more_dopam_list")
                    .addParam("num", 1)
                    .send(context, true)
        }
    }

    private fun bindAdapterToRecyclerView() {
        binding.recyclerView.adapter = adapter
        binding.recyclerView.setHasFixedSize(true)
    }

    private fun setItemClick() {
        adapter.setOnItemClickListener { adapter, _, position ->
            if (position < adapter.data.size) {
                val model = adapter.data[position] as DopamItemModel
                when (model.type) {
                    DopamVideoQuickAdapter.DopamItemType.AD_IMAGE_LARGE_IMAGE,
                    DopamVideoQuickAdapter.DopamItemType.AD_IMAGE_IMAGE_ONE,
                    DopamVideoQuickAdapter.DopamItemType.AD_IMAGE_IMAGE_THREE,
                    DopamVideoQuickAdapter.DopamItemType.AD_CONTAINER_VIEW -> {
                        // Ad items pass the click to their advertising object and skip
                        // onItemClick, isClicked and the fetch-number event.
                        model.advertising?.onClick(binding.root)
                    }
                    else -> {
                        model.isClicked.set(true)
                        onItemClick?.invoke(model)
                        EventTracking.EventBuilder("click_dopam_item_in_which_fetch_num")
                                .addParam("fetch_num", "第${model.fetchCount}刷")
                                .send(context, true)
                    }
                }
            }
        }
    }


    /**
     * 重新刷新会重置掉 list  将原来的 dopamItem 丢弃
     */
    private fun refresh() {
        val durationStart = System.currentTimeMillis()
        DopamNewsStream.streamAsObservable(dopamTitle, dopamKeyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // setList replaces the whole list on each emission, so earlier items
                            // are dropped.
                            adapter.setList(mergeAd(DopamItemModel.newsContentModel2DopamVideoModel(it, fetchCount)))
                        }, {
                    // Both the error and completion callbacks clear inRefresh and stop the header,
                    // so reFlush works again either way.
                    inRefresh = false
                    binding.easyRefreshLayout.refreshComplete()
                    EventTracking.EventBuilder("flush_dopam_list")
                            .addParam("error", 1)
                            .send(context, true)
                }, {
                    inRefresh = false
                    binding.easyRefreshLayout.refreshComplete()
                    umengEventDuration("flush_dopam_list_duration", System.currentTimeMillis() - durationStart)
                })
    }

    /**
     * 把新数据拼接到 adapter的 list首部
     */
    private fun refreshAddToTop() {
        val durationStart = System.currentTimeMillis()
        DopamNewsStream.streamAsObservable(dopamTitle, dopamKeyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            // Inserting at 0 keeps older items below the new batch; scrolling to 0
                            // brings the new items into view.
                            adapter.addData(0, mergeAd(DopamItemModel.newsContentModel2DopamVideoModel(it, fetchCount)))
                            adapter.recyclerView.scrollToPosition(0)
                        }, {
                    inRefresh = false
                    binding.easyRefreshLayout.refreshComplete()
                    EventTracking.EventBuilder("flush_dopam_list")
                            .addParam("error", 1)
                            .send(context, true)
                }, {
                    inRefresh = false
                    binding.easyRefreshLayout.refreshComplete()
                    umengEventDuration("flush_dopam_list_duration", System.currentTimeMillis() - durationStart)
                })
    }

    private fun loadMore() {
        val durationStart = System.currentTimeMillis()
        DopamNewsStream.streamAsObservable(dopamTitle, dopamKeyword)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        {
                            adapter.addData(mergeAd(DopamItemModel.newsContentModel2DopamVideoModel(it, fetchCount)))
                            adapter.loadMoreModule.loadMoreComplete()
                        }, {
                    // An EmptyContentError gets a "no more news" message; any other error gets a
                    // generic failure message.
                    showWarningSnackbar(resources.getString(if (it is DopamNewsStream.EmptyContentError) R.string.no_more_news_for_now_try_later else R.string.fetch_news_list_failed))
                    // Marks the load as failed instead of complete, so the load-more footer shows
                    // its failed state.
                    adapter.loadMoreModule.loadMoreFail()
                    EventTracking.EventBuilder("load_more_dopam_list")
                            .addParam("error", 1)
                            .send(context, true)
                }, {
                    // Duration is recorded only on completion, never after an error.
                    umengEventDuration("load_more_dopam_list_duration", System.currentTimeMillis() - durationStart)
                })
    }

    private fun mergeAd(list: List<DopamItemModel>): List<DopamItemModel>
            = if (fetchCount > preventAdIfFetchTimesLessThen) {
        insertAdItem2DopamList(list.toMutableList())
    } else {
        list
    }

    private fun showWarningSnackbar(msg: String) {
        Snackbar.make(binding.root, msg, Snackbar.LENGTH_LONG).show()
    }

    private fun insertAdItem2DopamList(data: MutableList<DopamItemModel>): MutableList<DopamItemModel> {
        // Empty input returns a new empty list, and index is left unchanged.
        if (data.isEmpty()) {
            return mutableListOf()
        }
        // Floor division: 7 items with minAdInterval 3 allow 2 ads, while 2 items allow none.
        var adSize = floor(data.size.toDouble() / minAdInterval.toDouble()).toInt()
        Logger.d("频道 $fragmentTitle 新增: ${data.size}  需要插入 $adSize 条广告 每 $avgAdInterval 条新闻插入1条广告")
        val list = mutableListOf<DopamItemModel>()
        while (data.isNotEmpty()) {
            // Taking items from the front of the copy keeps their order and empties it, which ends
            // the loop.
            val first = data.removeAt(0)
            list.add(first)
            index++
            if (index % avgAdInterval == 0 && adSize > 0) {
                // When AdProvider returns null the slot is skipped and adSize is not decremented,
                // so the ad can still be placed later.
                AdProvider.getDopamItem(context)?.let {
                    list.add(it)
                    adSize--
                }
            }
        }
        // Any remaining allowance adds at most one ad at the end, whatever the value of adSize.
        if (adSize > 0) {
            AdProvider.getDopamItem(context)?.let {
                list.add(it)
            }
        }
        return list
    }

    private fun umengEventDuration(eventName: String, duration: Long) {
        // Buckets a millisecond duration: 300 ms gives 0, 500 to 1999 ms give 1, 2500 ms gives 2,
        // 3500 ms gives 3, and 4000 ms or more gives 5.
        val durationLevel =
            if (duration < 500) {
                0
            } else if (500 <= duration && 999 >= duration) {
                1
            } else if (1000 <= duration && 1999 >= duration) {
                1
            } else if (2000 <= duration && 2999 >= duration) {
                2
            } else if (3000 <= duration && 3999 >= duration) {
                3
            } else {
                5
            }
        EventTracking.EventBuilder(eventName)
                .addParam("duration", durationLevel.toString())
                .send(context, true)
    }
}

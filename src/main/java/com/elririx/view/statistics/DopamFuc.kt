package com.elririx.view.statistics

/**
 * 用于 dev回流页面的埋点
 * key值只能用英文字母，数字，中划线和下划线
 */
/**首页列表被刷新*/
const val FLUSH_DOPAM_LIST = "flush_dopam_list"

/**加载更多 回流新闻*/
const val LOAD_MORE_DOPAM_LIST = "load_more_dopam_list"

/*Dopam item click
*   click_dopam_item_in_which_fetch_num -- item 是第几组抓取的 ,item 在组内的位置
*/
const val CLICK_DOPAM_ITEM_IN_WHICH_FETCH_NUM = "click_dopam_item_in_which_fetch_num"

/*enter detail page
*  enter_detail_page
*   url
*    class -- 哪个界面
* */

const val ENTER_DETAIL_PAGE = "enter_detail_page"

/**视频播放第一帧*/
const val ON_VIDEO_PLAY_START = "on_video_play_start"
/**视频播放失败*/
const val ON_VIDEO_PLAY_ERROR = "on_video_play_error"
/**视频播放完成*/
const val ON_VIDEO_PLAY_COMPLETED = "on_video_play_completed"

/**页面从后台返回前台*/
const val ON_PAGE_ENTER = "on_page_enter"

/**页面从前台退入后台*/
const val ON_PAGE_LEAVE = "on_page_leave"

/*
*首页
* params
*   time_duration -- seconds 数字
*   time_from_which_module -- 来自哪个页面
*/
const val FLUSH_DOPAM_LIST_DURATION = "flush_dopam_list_duration"

/**
 * Event key for the duration of a "load more" fetch; like the other keys in this file it may use
 * only letters, digits, hyphens and underscores.
 */
const val LOAD_MORE_DOPAM_LIST_DURATION = "load_more_dopam_list_duration"

/*leave_detail_page
*  params
*   interface -- /article/baidu
*   "class",javaClass.simpleName
*   url
*   prepare_time
*   duration
*   title
*   public_time
*   */
const val LEAVE_DETAIL_PAGE = "leave_detail_page"

/**激活分类*/
const val ACTIVATE_CATEGORY = "activate_category"

/**激活频道*/
const val ACTIVATE_CHANNEL = "activate_channel"

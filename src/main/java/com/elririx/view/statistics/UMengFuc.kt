/*
 * Holds the event-name strings for custom analytics events: sharing, durations, button clicks,
 * start mode, refresh and loading time. Callers pass one as the event key.
 */
package com.elririx.view.statistics

/**
 * 用于 友盟 自定义事件埋点
 */
/**
 * 分享
 */
const val SHARE_VIDEO = "share_video"
/**
 * 时长
 */
const val TAB_ACTIVE_DURATION = "tab_active_duration"

/**
 * This is the same string that WebDetailActivity.onDestroy passes literally as its duration event
 * name.
 */
const val DETAIL_DURATION = "detail_duration"
/*友盟参数普查*/
const val CLICK_MAIN_ICON = "click_main_icon"
const val STARTING_MODE = "starting_mode"
const val AUTOPLAY_JUMP = "autoplay_jump"
const val CLICK_SETTING_BUTTON = "click_setting_button"
const val CLICK_FEEDBACK_BUTTON = "click_feedback_button"
const val DETAIL_ACTIVITY_OVERRIDE_URL_LOADING = "detail_activity_override_url_loading"
/*首页开屏页弹窗广告*/
const val ACTIVITY_POPUP_FIRST = "activity_popup_first"
/*点击刷新*/
const val TAB_REFRESH = "tabrefresh"
const val LOADING_TIME = "loading_time"
const val UMENG_CLOUDCONFIG_VERSION = "umeng_cloudconfig_version"

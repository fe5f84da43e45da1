/*
 * Declares string constants, each the key for one tracked app event. Callers get the string
 * values, not the constant names, so renaming a constant is harmless while editing a value changes
 * the key.
 */
package com.elririx.webbrowser.umeng

const val CHANNEL_CHANGED="channel_changed"
const val UP_DATA_CLIENT_OPTIONS = "up_data_client_options"//更新客户选项
const val GET_CLIENT_OPTIONS="get_client_options"
const val CLICK_SEARCH_BUTTON="click_search_button"//点击搜索按钮
const val CLICK_MULTI_PAGE_BUTTON="click_multi_pag_button"//点击多页面按钮
const val CLICK_OPERATE_BUTTON ="click_operate_button"//点击操作按钮
const val CLICK_GO_HOME_BUTTON ="click_go_home_button"//点击回首页按钮
const val CLICK_GO_FORWARD_BUTTON ="click_go_forward_button"//点击向前按钮
const val CLICK_GO_BACK_BUTTON ="click_go_back_button"//点击向后按钮
const val CLICK_MING_RAILWAY_STATION="click_ming_railway_station"//点击铭火车站链接
const val SEARCH_FINISH="search_finish"//搜索结束

/*
 * Formats a timestamp as a relative time string, such as minutes or days ago, taken from the app's
 * string resources. fromNow reads the time from a model. fromNowForDopam converts milliseconds to
 * seconds, measures the distance from now and picks the largest unit that fits.
 */
package com.elririx.view.utils

import com.elririx.view.R
import com.elririx.view.component.dopamList.DopamItemModel
import com.elririx.view.main.KnewView
import kotlin.math.abs

class TimeUtils {
    companion object {
        private const val OneMinute = 60L
        private const val OneHour = 3600L
        private const val OneDay = 86400L
        private const val OneWeek = 604800L
        /**
         * A month here is 28 days and ThreeMonth is 84 days, so units step in whole weeks.
         */
        private const val OneMonth = 2419200L
        private const val ThreeMonth = 7257600L
        private const val OneYear = OneMonth * 12
        private const val millisecondToSecond = 1000L

        private fun getCurrentTimestampInSecond(): Long =
            System.currentTimeMillis() / millisecondToSecond

        @JvmStatic
        fun fromNow(model: DopamItemModel?): String {
            // Bindings call this before their model is set; no model or no time gives "".
            val time = model?.time ?: return ""
            return fromNowForDopam(time)
        }

        private fun fromNowForDopam(second: Long): String {
            var tempSecond = second
            // Values with 13 or more digits are taken as milliseconds, so 1700000000000 becomes
            // 1700000000; shorter values are treated as seconds already.
            if (tempSecond.toString().length >= 13) {
                tempSecond = second / millisecondToSecond
            }
            // Taking the absolute difference makes a future time read the same as a past one.
            val intervalSecond = abs(getCurrentTimestampInSecond() - tempSecond)
            return when {
                intervalSecond < OneMinute -> {
                    KnewView.application.resources.getString(
                        R.string.just_now
                    )
                }
                intervalSecond < OneHour -> {
                    KnewView.application.resources.getString(
                        R.string.min_ago,
                        (intervalSecond / OneMinute).toString()
                    )
                }
                // For example, 7200 s falls here, and the hour count is 7200 / 3600 = 2.
                intervalSecond < OneDay -> {
                    KnewView.application.resources.getString(
                        R.string.hour_ago,
                        (intervalSecond / OneHour).toString()
                    )
                }
                intervalSecond < OneWeek -> {
                    KnewView.application.resources.getString(
                        R.string.day_ago,
                        (intervalSecond / OneDay).toString()
                    )
                }
                // Counts full weeks, so 8 days (691200 s) gives 1 and 27 days gives 3.
                intervalSecond < OneMonth -> {
                    KnewView.application.resources.getString(
                        R.string.week_ago,
                        (intervalSecond / OneWeek).toString()
                    )
                }
                intervalSecond < ThreeMonth -> {
                    KnewView.application.resources.getString(
                        R.string.month_ago,
                        (intervalSecond / OneMonth).toString()
                    )
                }
                else -> {
                    // From 84 days on, this single fixed string replaces any count.
                    KnewView.application.resources.getString(
                        R.string.three_month_ago
                    )
                }
            }
        }
    }
}

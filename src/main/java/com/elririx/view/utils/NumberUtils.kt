/*
 * Turns a count into a short display string. It uses Chinese units when the default locale's
 * language starts with zh, and K/M/G/T suffixes otherwise. Negative values recurse on their
 * absolute value with a leading minus.
 */
package com.elririx.view.utils

import java.text.DecimalFormat
import java.util.Locale

class NumberUtils {
    companion object {
        @JvmStatic
        fun abbreviate(value: Long): String {
            val locale = Locale.getDefault()
            val language = locale.language

            return if (language.startsWith("zh", true)) {
                abbreviateForChina(value)
            } else {
                abbreviateForUs(value)
            }
        }

        /**
         * Below one hundred million this uses integer division, so 12345 gives 1 with the
         * ten-thousand suffix and 9999 gives 9 with the thousand suffix. From one hundred million
         * up it keeps one decimal, so 150000000 gives 1.5.
         */
        private fun abbreviateForChina(value: Long): String {
            return if (value < 0) "-" + abbreviateForChina(-value)
            else if (value < 1000) value.toString()
            else if (value < 10_000) "${value / 1000}千次"
            else if (value < 100_000_000) "${value / 10000}万"
            else String.format("%.1f亿", value / 100000000f)
        }

        private fun abbreviateForUs(value: Long): String {
            var theValue: String
            // Keeps up to two decimals and drops trailing zeros, so 1500 gives 1.5K and 2000 gives
            // 2K; the decimal separator follows the default locale.
            val formatter = DecimalFormat("#.##")
            if (value < 0) {
                theValue = "-" + abbreviateForUs(-value)
            } else {
                if (value < 1000)
                    theValue = value.toString()
                else if (1000 <= value && 999995 > value) {
                    // From 999,995 on, rounding would give "1000K", so the next unit takes over: "1M".
                    val scaled = (value / 1000.toDouble())
                    theValue = formatter.format(scaled)//保留两位小数
                    theValue += "K"
                } else if (999995 <= value && 999995000 > value) {
                    val scaled = (value / 1000000.toDouble())
                    theValue = formatter.format(scaled)//保留两位小数
                    theValue += "M"
                } else if (999995000 <= value && 999995000000 > value) {
                    val scaled = (value / 1000000000.toDouble())
                    theValue = formatter.format(scaled)//保留两位小数
                    theValue += "G"
                } else {
                    val scaled = (value / 1000000000000.toDouble())
                    theValue = formatter.format(scaled)//保留两位小数
                    theValue += "T"
                }
            }
            return theValue
        }
    }
}

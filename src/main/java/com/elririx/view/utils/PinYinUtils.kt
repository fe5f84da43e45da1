package com.elririx.view.utils

import net.sourceforge.pinyin4j.PinyinHelper
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType

/**
 * Uses lower case, no tone marks and 'v' for ü, so the output stays ASCII.
 */
private val pinYinFormat = HanyuPinyinOutputFormat().apply {
    caseType = HanyuPinyinCaseType.LOWERCASE
    toneType = HanyuPinyinToneType.WITHOUT_TONE
    vCharType = HanyuPinyinVCharType.WITH_V
}

/**
 * Event-param key from a page name: each Chinese character becomes its pinyin, ASCII letters,
 * digits, '-' and '_' stay, anything else becomes '_'. "推荐-视频" gives "tuijian-shipin".
 */
fun wordsToPinYin(words: String): String = buildString {
    for (c in words) {
        // The array is empty or null for characters without a reading. A character with several
        // readings uses only the first one.
        val pinYin = PinyinHelper.toHanyuPinyinStringArray(c, pinYinFormat)
        when {
            // isLetterOrDigit alone accepts non-ASCII letters, so the code check under 128 keeps
            // those out.
            !pinYin.isNullOrEmpty() -> append(pinYin[0])
            (c.isLetterOrDigit() && c.code < 128) || c == '-' || c == '_' -> append(c)
            else -> append('_')
        }
    }
}

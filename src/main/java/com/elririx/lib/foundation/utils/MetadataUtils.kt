/*
 * Reads typed values from Foundation.metadata on every access, using an empty string or 0 when a
 * key is absent.
 */
package com.elririx.lib.foundation.utils

import com.elririx.lib.foundation.Foundation

object MetadataUtils {

    val appVersionName: String
        get() = (Foundation.metadata["app_version_name"] ?: "") as String
    val appVersionCode: Int
        get() = (Foundation.metadata["app_version_code"] ?: 0) as Int
    val majorProvider: String
        get() = (Foundation.metadata["major_provider"] ?: "") as String

}

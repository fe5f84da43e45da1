/*
 * Extension getters that hash the string's UTF-8 bytes with MD5 or SHA-1 and return the digest as
 * lowercase hex, two digits per byte.
 */
package com.elririx.lib.foundation.extension

import java.security.MessageDigest

inline val String.md5
    inline get() : String {
        return MessageDigest.getInstance("MD5")
            .digest(toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

inline val String.sha1
    inline get() : String {
        return MessageDigest.getInstance("SHA-1")
            .digest(toByteArray())
            .joinToString("") { "%02x".format(it) }
    }

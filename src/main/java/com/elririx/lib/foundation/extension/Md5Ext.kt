package com.elririx.lib.foundation.extension

import java.security.MessageDigest

/** Lowercase hex MD5 (32 characters), as md5 gives. */
fun String.getMd5(): String = md5

/**
 * Each byte becomes two lowercase hex digits, so the 16-byte digest gives 32 characters.
 */
fun ByteArray.getMd5(): String = MessageDigest.getInstance("MD5").digest(this).joinToString("") { "%02x".format(it) }

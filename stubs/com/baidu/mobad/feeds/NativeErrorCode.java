// Stand-in for Baidu mobads feeds (com.baidu.mobad.feeds), not served by Maven Central: load failure reasons.
package com.baidu.mobad.feeds;

public enum NativeErrorCode { LOAD_AD_FAILED, CONFIG_ERROR, INTERNAL_ERROR, UNKNOWN }

// Stand-in for UMeng cloud config (com.umeng.cconfig), not served by Maven Central: fetch and activate callbacks.
package com.umeng.cconfig.listener;

public interface OnConfigStatusChangedListener {
    void onFetchComplete();
    void onActiveComplete();
}

// Stand-in for Baidu mobads (com.baidu.mobads), not served by Maven Central: splash callbacks plus landing-page close.
package com.baidu.mobads;

public interface SplashLpCloseListener extends SplashAdListener {
    void onLpClosed();
}

// Stand-in for Baidu mobads (com.baidu.mobads), not served by Maven Central: splash ad callbacks.
package com.baidu.mobads;

public interface SplashAdListener {
    void onAdPresent();
    void onAdDismissed();
    void onAdFailed(String reason);
    void onAdClick();
}

package com.elririx.lib.foundation

import com.orhanobut.logger.Logger
import java.io.IOException
import kotlinx.coroutines.delay

/**
 * 根据退避策略进行重试， 若超过最大尝试次数一直不成功则抛出异常
 * @return block 的返回值
 * @throws IOException 当超过最大尝试次数并未成功时抛出异常
 */
public suspend fun <T> retryIo(
    times: Int = Int.MAX_VALUE,
    initialDelay: Long = 100,
    maxDelay: Long = 1000,
    factor: Double = 2.0,
    block: suspend () -> T
): T {
    var currentDelay = initialDelay
    // Runs times - 1 guarded attempts; with times = 1 only the final unguarded call happens.
    repeat(times - 1) {
        try {
            return block()
        } catch (e: IOException) {
            Logger.t("common").e(e, "io error")
        }
        delay(currentDelay)
        // Delay doubles by default: 100, 200, 400, 800, then capped at 1000 ms.
        currentDelay = (currentDelay * factor).toLong().coerceAtMost(maxDelay)
    }
    // last attempt: any IOException propagates to the caller
    return block()
}

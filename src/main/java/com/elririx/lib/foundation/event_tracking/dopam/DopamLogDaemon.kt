/*
 * Sends stored tracking events to a dopam server in batches on a timer. schedule starts a delayed
 * round, and send loads up to 50 of the oldest dopam events, posts them to the server URL and
 * deletes them after a successful reply. followUp then starts the next round. The available flag
 * and errorTimes are shared across these steps. available is cleared by schedule and set again
 * only by followUp, so a second schedule call while a round is pending does nothing.
 */
package com.elririx.lib.foundation.event_tracking.dopam

import com.elririx.lib.foundation.event_tracking.box.EventEntity
import com.elririx.lib.foundation.event_tracking.box.EventEntity_
import com.elririx.lib.foundation.services.dopam.DopamServerList
import com.elririx.lib.foundation.services.dopam.DopamService
import com.elririx.lib.foundation.services.dopam.LogListRequestEntity
import com.elririx.lib.foundation.utils.JsonUtils
import com.orhanobut.logger.Logger
import io.objectbox.query.QueryBuilder.StringOrder
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

object DopamLogDaemon {

  /**
   * In seconds, as passed to Observable.timer.
   */
  private const val DEFAULT_SCHEDULE_DELAY = 30L
  /**
   * After this many consecutive failed rounds, followUp stops rescheduling. A successful round
   * resets the count to zero.
   */
  private const val MAX_RETRY_TIMES = 10

  private const val MAX_LOGS_AT_ONCE = 50L
  private const val LOG_ENDPOINT = "applogs_v2"

  private var errorTimes = 0
  private var available: Boolean = true

  fun schedule(delay: Long = DEFAULT_SCHEDULE_DELAY) {
    if (delay <= 0) {
      throw IllegalStateException("Delay must larger then 0")
    }

    if (!available) {
      return
    }

    if (EventEntity.box.isEmpty) {
      Logger.t("lib_foundation").d("No more logs need to be sent")
      return
    }

    Logger.t("lib_foundation").d("Daemon send task scheduled")
    // Set before the timer starts, so repeated calls cannot queue overlapping rounds.
    available = false

    Observable.timer(delay, TimeUnit.SECONDS)
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          send()
        },
        {
          Logger.e(it, "Schedule error")
        }
      )
  }

  // Sends the oldest batch of dopam logs and removes them from the box once delivered
  private fun send() {
    // Oldest first and capped at MAX_LOGS_AT_ONCE. For example, 120 stored dopam logs go out in
    // three rounds of 50, 50 and 20.
    val logToSend = EventEntity.box
      .query()
      .equal(EventEntity_.adapter, "dopam", StringOrder.CASE_SENSITIVE)
      .order(EventEntity_.timestamp)
      .build()
      .find(0, MAX_LOGS_AT_ONCE)

    if (logToSend.isEmpty()) {
      Logger.t("lib_foundation").w("No log need to send?")
      return
    }

    Logger.t("lib_foundation")
      .d("Number (${logToSend.size}/${EventEntity.box.count()}) of logs need to send")

    // Captured in map so the error handler can report the server that failed. It stays null if
    // getting the URL itself fails.
    var dopamUrl: String? = null

    DopamServerList.getUrlAsObservable()
      .map {
        dopamUrl = it
        return@map "$it/$LOG_ENDPOINT"
      }
      .flatMap {
        val logRequestEntityList = logToSend.map { log ->
          val params = runCatching {
            // A log whose data cannot be parsed is still sent, with null params.
            JsonUtils.parseMap(log.data, Any::class.java)
          }.onFailure {
            Logger.t("lib_foundation").e(it, "Can not parse params of log")
          }.getOrNull()

          LogListRequestEntity.LogRequestEntity(log.name, params, timestamp = log.timestamp)
        }

        DopamService.create().sendLogs(it, LogListRequestEntity(logRequestEntityList))
      }
      .subscribeOn(Schedulers.io())
      .observeOn(AndroidSchedulers.mainThread())
      .subscribe(
        {
          errorTimes = 0
          // Removes only the ids of this batch, so logs added while the request was in flight
          // remain for the next round.
          EventEntity.box
            .query()
            .`in`(EventEntity_.id, logToSend.map { it.id }.toLongArray())
            .build()
            .remove()

          Logger.t("lib_foundation")
            .d("Number (${logToSend.size}/${EventEntity.box.count()}) sent, $it")
        },
        {
          errorTimes += 1
          Logger.t("lib_foundation").e(it, "Can not send logs: Error times: ($errorTimes)")
          dopamUrl?.let { url -> DopamServerList.reportError(url) }
          // RxJava ends a failed round here, without onComplete: it is followed up the same way.
          followUp()
        },
        { followUp() }
      )
  }

  private fun followUp() {
    available = true
    // Rounds repeat after 1 second while logs remain. For example, errorTimes 9 still retries, but
    // 10 stops automatic retries.
    if (errorTimes < MAX_RETRY_TIMES && !EventEntity.box.isEmpty) {
      Logger.t("lib_foundation").d("More logs need to be sent")
      schedule(1)
    }
  }
}

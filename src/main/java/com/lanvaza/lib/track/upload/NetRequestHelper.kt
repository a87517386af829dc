package com.lanvaza.lib.track.upload

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout

/**
 * Runs the track-kit's network calls in the background (IO threads).
 */
object NetRequestHelper {

    val dispatcher: CoroutineDispatcher = Dispatchers.IO

    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    /**
     * Runs [block] once within [timeoutMillis]; its result goes to [success], any failure (or the
     * timeout) to [error].
     */
    fun <T> launch(
        block: suspend () -> T,
        success: suspend (T) -> Unit,
        error: (Throwable) -> Unit,
        timeoutMillis: Long
    ): Job = scope.launch {
        val result = try {
            withTimeout(timeoutMillis) { block() }
        } catch (e: Throwable) {
            error(e)
            return@launch
        }
        success(result)
    }

    /**
     * Runs [block] within [timeoutMillis]; when it fails it is tried again after [retryDelayMillis],
     * up to [retries] more times, and only the last failure goes to [error].
     */
    fun <T> request(
        block: suspend () -> T,
        success: suspend (T) -> Unit,
        error: (Throwable) -> Unit,
        timeoutMillis: Int,
        retryDelayMillis: Int,
        retries: Int
    ): Job = scope.launch {
        var attempt = 0
        while (true) {
            val result = try {
                withTimeout(timeoutMillis.toLong()) { block() }
            } catch (e: Throwable) {
                if (attempt >= retries) {
                    error(e)
                    return@launch
                }
                attempt++
                delay(retryDelayMillis.toLong())
                continue
            }
            success(result)
            return@launch
        }
    }
}

/*
 * Implements withTimeout by running the block in a scope coroutine that shares the caller's
 * continuation. The coroutine is also registered as a Runnable with the context's Delay, and when
 * the time elapses it cancels itself with a TimeoutCancellationException. The timer handle is
 * disposed when the coroutine completes, so a finished block leaves no pending cancellation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "VIRTUAL_MEMBER_HIDDEN", "CANNOT_OVERRIDE_INVISIBLE_MEMBER")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Delay
import kotlinx.coroutines.Job
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.delay
import kotlinx.coroutines.disposeOnCompletion
import kotlinx.coroutines.internal.ScopeCoroutine as SchedulerCoroutine
import kotlinx.coroutines.intrinsics.startUndispatchedOrReturnIgnoreTimeout
import kotlin.coroutines.intrinsics.suspendCoroutineUninterceptedOrReturn

private class TimeoutCoroutine<U, in T : U>(
        timeMillis: Long, uCont: Continuation<U> // unintercepted continuation
) : SchedulerCoroutine<T>(uCont.context, uCont), Runnable {
    @JvmField
    val uCont = uCont // unintercepted continuation
    @JvmField
    val timeMillis = timeMillis
    override fun run() {
        // Invoked by the Delay once timeMillis has elapsed, and cancels the block with the timeout
        // exception.
        cancelCoroutine(createTimeoutException(timeMillis, context.delay, this))
    }

    public override fun nameString(): String =
            "${super.nameString()}(timeMillis=$timeMillis)"
}

internal fun createTimeoutException(timeMillis: Long, delay: Delay, coroutine: Job): TimeoutCancellationException {
    return TimeoutCancellationException("Timed out waiting for $timeMillis ms", coroutine)
}

private fun <T> TimeoutCoroutine<T, T>.startTimeoutCoroutine(block: suspend CoroutineScope.() -> T): Any? {
    // schedule cancellation of this coroutine on time
    disposeOnCompletion(uCont.context.delay.invokeOnTimeout(timeMillis, this, context))

    // Starts the block on the current thread and returns its result if it finishes without
    // suspending. Otherwise it returns the suspension marker, and the caller resumes later through
    // uCont.
    return startUndispatchedOrReturnIgnoreTimeout(this, block)
}

suspend fun <T> withTimeout(timeMillis: Long, block: suspend CoroutineScope.() -> T): T {
    // For example, withTimeout(0) throws without running the block or scheduling anything.
    if (timeMillis <= 0L) throw TimeoutCancellationException("Timed out immediately")
    return suspendCoroutineUninterceptedOrReturn<T> { uCont ->
        val firstState: TimeoutCoroutine<T, T> = TimeoutCoroutine(timeMillis, uCont)
        // The value returned to the caller is either the block's result or the suspension marker
        // from startTimeoutCoroutine.
        firstState.startTimeoutCoroutine(block)
    }
}

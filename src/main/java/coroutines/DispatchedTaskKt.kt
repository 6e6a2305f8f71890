/*
 * Sends a DispatchedTask to its dispatcher, or resumes it directly on the current thread. dispatch
 * uses the dispatcher only when the delegate is a DispatchedContinuation, mode is not 4, and the
 * requested mode agrees with the task's mode on being cancellable. Otherwise resume runs the
 * continuation at once. When no dispatch is needed, the task runs through the thread's unconfined
 * event loop, which queues nested resumes instead of recursing.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.ThreadLocalEventLoop
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext

// Resume modes 1 and 2 are the cancellable ones
@PublishedApi
internal val Int.isCancellableMode: Boolean get() = this == 1 || this == 2

// Resume mode 2 is the cancellable reusable one
@PublishedApi
internal val Int.isReusableMode: Boolean get() = this == 2

@Suppress("UNCHECKED_CAST")
internal fun <T> DispatchedTask<T>.dispatch(mode: Int) {
    val delegate = delegate()
    val undispatched = mode == 4 // undispatched mode
    // Example: a task created with resumeMode 0 and dispatched with mode 1 differs in
    // cancellability, so it is resumed directly instead of being queued.
    if (!undispatched && delegate is DispatchedContinuation<*> && mode.isCancellableMode == resumeMode.isCancellableMode) {
        val dispatcher = delegate.dispatcher
        val context = delegate.context
        // When the dispatcher declines, as an unconfined dispatcher does, the task runs on this
        // thread through the event loop.
        if (dispatcher.isDispatchNeeded(context)) {
            dispatcher.dispatch(context, this)
        } else {
            dispatchUnconfined(this)
        }
    } else {
        // delegate is not a DispatchedContinuation, the cancellable modes differ,
        // or undispatched mode was requested
        resume(delegate, undispatched)
    }
}

@Suppress("UNCHECKED_CAST")
internal fun <T> DispatchedTask<T>.resume(delegate: Continuation<T>, useMode: Boolean) {
    val state = takeState()
    val exception = getExceptionalResult(state)
    val result = if (exception != null)
        Result.failure(exception)
    else
        Result.success(getSuccessfulResult<T>(state))
    when {
        // Precondition: with useMode true the delegate must be a DispatchedContinuation. Its
        // thread context is installed around the resume exactly as in run().
        useMode -> {
            val dc = delegate as DispatchedContinuation<T>
            val continuation = dc.continuation
            val context = continuation.context
            val oldValue = updateThreadContext(context, dc.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS)
                continuation.updateUndispatchedCompletion(context, oldValue)
            else
                null
            try {
                dc.continuation.resumeWith(result)
            } finally {
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        }

        else -> delegate.resumeWith(result)
    }
}

private fun <T> dispatchUnconfined(task: DispatchedTask<T>) {
    val eventLoop = ThreadLocalEventLoop.eventLoop
    // Nested unconfined resumes are queued on the active loop, which keeps resume chains from
    // growing the stack.
    if (eventLoop.isUnconfinedLoopActive) {
        // When unconfined loop is active -- queue the task on it
        eventLoop.dispatchUnconfined(task)
    } else {
        // Was not active -- run event loop until all unconfined tasks are executed
        eventLoop.incrementUseCount(true)
        // The use count marks the loop as active for unconfined work, so tasks dispatched during
        // this resume are queued instead of running recursively.
        try {
            task.resume(task.delegate(), true)
            // Drains every unconfined task that was queued while the first one ran.
            while (eventLoop.processUnconfinedEvent()) {
            }
        } catch (e: Throwable) {
            // Any exception here is treated as a fault in the machinery and reported through the
            // task's fatal handler.
            task.handleFatalException(e, null)
        } finally {
            eventLoop.decrementUseCount(true)
        }
    }
}

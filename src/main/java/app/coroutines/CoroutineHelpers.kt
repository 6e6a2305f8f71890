@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_RECEIVER_TYPE")

package app.coroutines

import kotlinx.coroutines.COMPLETING_WAITING_CHILDREN
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.TimeoutCancellationException
import kotlinx.coroutines.unboxState
import kotlinx.coroutines.internal.ScopeCoroutine
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.intrinsics.startCoroutineUninterceptedOrReturn
import kotlin.coroutines.jvm.internal.probeCoroutineCreated

/**
 * Helpers for executing a coroutine block in an undispatched manner.
 * This results in the code block being run on the same thread that launched
 * the coroutine, up until the first suspension point is reached.
 */
fun <R, T> (suspend R.() -> T).startCoroutineUndispatched(receiver: R, completion: Continuation<T>) {
    // Resumes go through the probed continuation so debug probes see the coroutine.
    val actualCompletion = probeCoroutineCreated(completion)
    val value = try {
        val context = completion.context
        // Context elements are installed for the synchronous part and restored even if the block
        // throws.
        val oldValue = updateThreadContext(context, null)
        try {
            startCoroutineUninterceptedOrReturn(receiver, actualCompletion)
        } finally {
            restoreThreadContext(context, oldValue)
        }
    } catch (e: Throwable) {
        // An exception thrown before the first suspension goes to completion instead of to the
        // caller.
        actualCompletion.resumeWith(Result.failure(e))
        return
    }
    // A suspended block resumes completion itself later, so only an immediate result is delivered
    // here.
    if (value !== COROUTINE_SUSPENDED) {
        @Suppress("UNCHECKED_CAST")
        actualCompletion.resumeWith(Result.success(value as T))
    }
}

/**
 * Helpers for executing a coroutine block that is scoped to a job.
 */
fun <T, R> ScopeCoroutine<T>.runJobBlock(receiver: R, block: suspend R.() -> T): Any? {
    // exceptions thrown by [block] complete the coroutine exceptionally
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    // Children still running, so the caller suspends and the result arrives later.
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) throw state.cause
    return state.unboxState()
}

/**
 * Same as runJobBlock, but a timeout of this coroutine returns the block's own result instead of
 * throwing.
 */
fun <T, R> ScopeCoroutine<T>.runJobBlockSafely(receiver: R, block: suspend R.() -> T): Any? {
    // exceptions thrown by [block] complete the coroutine exceptionally
    val result = try {
        block.startCoroutineUninterceptedOrReturn(receiver, this)
    } catch (e: Throwable) {
        CompletedExceptionally(e)
    }
    if (result === COROUTINE_SUSPENDED) return COROUTINE_SUSPENDED
    val state = makeCompletingOnce(result)
    if (state === COMPLETING_WAITING_CHILDREN) return COROUTINE_SUSPENDED
    if (state is CompletedExceptionally) {
        val exception = state.cause
        // only a timeout raised for this very coroutine is tolerated; the block's own result stands then
        if (exception !is TimeoutCancellationException || exception.coroutine !== this) throw exception
        if (result is CompletedExceptionally) throw result.cause
        // The raw block result is returned without unboxState.
        return result
    }
    return state.unboxState()
}

/*
 * Base task that a dispatcher runs to resume one coroutine. A subclass supplies the continuation,
 * the state to resume with and a cancellation hook. run() installs the coroutine's thread context
 * and resumes with a value, a failure or a cancellation. It then restores the context and tells
 * the scheduler's task context that the task ended. Errors thrown by this machinery itself are
 * wrapped in CoroutinesInternalError and sent to the coroutine's exception handler, so they do not
 * escape into the worker thread.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")
@file:OptIn(kotlinx.coroutines.InternalCoroutinesApi::class)

package coroutines

import kotlin.coroutines.Continuation
import kotlinx.coroutines.Job
import kotlinx.coroutines.CompletedExceptionally
import kotlinx.coroutines.CoroutinesInternalError
import kotlinx.coroutines.handleCoroutineException
import kotlinx.coroutines.updateUndispatchedCompletion
import kotlinx.coroutines.internal.DispatchedContinuation
import kotlinx.coroutines.internal.NO_THREAD_ELEMENTS
import kotlinx.coroutines.internal.restoreThreadContext
import kotlinx.coroutines.internal.updateThreadContext
import kotlinx.coroutines.scheduling.Task as ExecutableTask

/**
 * Task that resumes the continuation returned by [delegate] with the state taken by [takeState].
 */
internal abstract class DispatchedTask<in T>(
        @JvmField var resumeMode: Int
) : ExecutableTask() {
    /**
     * Called when this task was cancelled while it was being dispatched.
     */
    internal abstract fun onCancellation(state: Any?, cause: Throwable)

    /**
     * Returns the continuation this task resumes.
     */
    internal abstract fun delegate(): Continuation<T>

    /**
     * Takes the state to resume the continuation with.
     */
    internal abstract fun takeState(): Any?


    @Suppress("UNCHECKED_CAST")
    final override fun run() {
        // The task context is read before anything else can throw, so afterTask still runs in the
        // outer finally if delegate() or the cast fails.
        val taskContext = (this as ExecutableTask).taskContext
        var fatalException: Throwable? = null
        try {
            // Assumes the delegate is a DispatchedContinuation. A different type throws here, and
            // the error is reported through the fatal path.
            val dispatchedContinuation = delegate() as DispatchedContinuation<T>
            val continuation = dispatchedContinuation.continuation
            val context = continuation.context
            // Returns NO_THREAD_ELEMENTS when the context has no thread-context elements, in which
            // case no undispatched-completion bookkeeping is needed.
            val oldValue = updateThreadContext(context, dispatchedContinuation.countOrElement)
            val undispatchedCompletion = if (oldValue !== NO_THREAD_ELEMENTS)
                continuation.updateUndispatchedCompletion(context, oldValue)
            else
                null
            try {
                val state = takeState()
                val exception = getExceptionalResult(state)
                // Cancellation is checked only for successful states in cancellable modes. An
                // exceptional state is delivered as it is. For example, in mode 1 with a cancelled
                // job and state 5, onCancellation(5, cause) runs and the continuation fails with
                // cause.
                val job = if (exception == null && resumeMode.isCancellableMode) continuation.context[Job] else null
                if (job != null && !job.isActive) {
                    val cause = job.getCancellationException()
                    onCancellation(state, cause)
                    continuation.resumeWith(Result.failure(cause))
                } else {
                    when {
                        exception != null -> continuation.resumeWith(Result.failure(exception))
                        else -> continuation.resumeWith(Result.success(getSuccessfulResult(state)))
                    }
                }
            } finally {
                // The context is restored here unless an undispatched completion claims it, in
                // which case that completion restores it later.
                if (undispatchedCompletion == null || undispatchedCompletion.clearThreadContext()) {
                    restoreThreadContext(context, oldValue)
                }
            }
        } catch (e: Throwable) {
            fatalException = e
        } finally {
            // afterTask is wrapped in runCatching so that its failure is reported together with
            // the main exception instead of replacing it.
            val result = runCatching { taskContext.afterTask() }
            handleFatalException(fatalException, result.exceptionOrNull())
        }
    }

    @Suppress("UNCHECKED_CAST")
    open fun <T> getSuccessfulResult(state: Any?): T = state as T

    /**
     * Only a CompletedExceptionally state counts as a failure, and every other state is treated as
     * a successful value.
     */
    open fun getExceptionalResult(state: Any?): Throwable? = (state as? CompletedExceptionally)?.cause

    internal fun handleFatalException(exception: Throwable?, finallyException: Throwable?) {
        if (exception === null && finallyException === null) return
        if (exception !== null && finallyException !== null) {
            // When both failed, the afterTask failure is attached as suppressed to the main
            // exception, so only one error is reported.
            exception.addSuppressed(finallyException)
        }
        val cause = exception ?: finallyException
        val reason = "Fatal exception in coroutines machinery for $this. " +
                "Please read KDoc to 'handleFatalException' method and report this incident to maintainers"
        // The !! cannot fail, because the early return guarantees that at least one of the two
        // exceptions is non-null.
        handleCoroutineException(delegate().context, CoroutinesInternalError(reason, cause!!))
    }
}

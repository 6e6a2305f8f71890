/*
 * Wraps the caller's success callback for card deletion, so handleResponse receives a Kotlin
 * Function0 that runs it and returns Unit.INSTANCE.
 */
package app.creditcards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class DeleteCardCompletionCallback extends Lambda<Unit> implements Function0<Unit> {
	final Function0<Unit> callback;

	DeleteCardCompletionCallback(Function0<Unit> callback) {
		super(0);
		this.callback = callback;
	}

	public final void invokeCallback() {
		callback.invoke();
	}

	@Override
	public Unit invoke() {
		invokeCallback();
		return Unit.INSTANCE;
	}
}

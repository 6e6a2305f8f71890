/*
 * Wraps the success callback for the range update so handleResponse receives a Kotlin Function0
 * that runs it and then returns Unit.INSTANCE.
 */
package app.creditcards;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

final class UpdateRangeCompletionCallback extends Lambda<Unit> implements Function0<Unit> {
	final Function0<Unit> callback;

	UpdateRangeCompletionCallback(Function0<Unit> callback) {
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

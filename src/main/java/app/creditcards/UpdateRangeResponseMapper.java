/*
 * Identity step for the range-update chain: invoke returns the received Single unchanged, and
 * flatMap then subscribes to that inner Single.
 */
package app.creditcards;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class UpdateRangeResponseMapper extends Lambda<SingleSource> implements Function1<Single, SingleSource> {
	public static final UpdateRangeResponseMapper INSTANCE = new UpdateRangeResponseMapper();

	UpdateRangeResponseMapper() {
		super(1);
	}

	@Override
	public SingleSource invoke(Single res) {
		return res;
	}
}

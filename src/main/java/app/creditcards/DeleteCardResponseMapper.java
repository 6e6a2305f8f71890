/*
 * Identity step for the card-deletion chain: invoke returns the Single it receives, so flatMap
 * subscribes to the Single that the API call produced.
 */
package app.creditcards;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeleteCardResponseMapper extends Lambda<SingleSource> implements Function1<Single, SingleSource> {
	public static final DeleteCardResponseMapper INSTANCE = new DeleteCardResponseMapper();

	DeleteCardResponseMapper() {
		super(1);
	}

	@Override
	public SingleSource invoke(Single res) {
		return res;
	}
}

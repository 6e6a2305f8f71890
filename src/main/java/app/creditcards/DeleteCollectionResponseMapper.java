/*
 * Identity step for the collection-deletion chain: invoke hands back the received Single
 * unchanged, so flatMap subscribes to the API's own Single.
 */
package app.creditcards;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

final class DeleteCollectionResponseMapper extends Lambda<SingleSource> implements Function1<Single, SingleSource> {
	public static final DeleteCollectionResponseMapper INSTANCE = new DeleteCollectionResponseMapper();

	DeleteCollectionResponseMapper() {
		super(1);
	}

	@Override
	public SingleSource invoke(Single res) {
		return res;
	}
}

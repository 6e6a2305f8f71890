package app.creditcards;

import jg.e_2;
import jg.f_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Returns the response unchanged; used as the mapping step of getAllCardsWithOrder.
 */
final class GetAllLimitResponseMapper extends Lambda implements Function1<e_2, f_2> {
	public static final GetAllLimitResponseMapper INSTANCE = new GetAllLimitResponseMapper();

	GetAllLimitResponseMapper() {
		super(1);
	}

	@Override
	public f_2 invoke(e_2 res) {
		return res;
	}
}

package app.account;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * map returns res itself, so the value is unchanged and is only treated as SingleSource.
 */
final class ConfirmMasterpassPhoneResultMapper extends Lambda implements Function1 {
    public static final ConfirmMasterpassPhoneResultMapper INSTANCE = new ConfirmMasterpassPhoneResultMapper();

    ConfirmMasterpassPhoneResultMapper() {
        super(1);
    }

    public final SingleSource map(Single res) {
        Intrinsics.checkNotNullParameter(res, "res");
        return res;
    }

    @Override
    public Object invoke(Object obj) {
        return map((Single) obj);
    }
}

package calrinia;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// hands the data of a response to the wrapped handler
final class ResponseDataMapper extends Lambda implements Function1 {
    final Function1 handler;

    ResponseDataMapper(Function1 handler) {
        super(1);
        this.handler = handler;
    }

    public final void unwrapData(BaseResponseModel res) {
        handler.invoke(res.getData());
    }

    @Override
    public Object invoke(Object value) {
        // Anything but a BaseResponseModel fails the cast. The handler's own result is dropped and
        // Unit.INSTANCE returned.
        unwrapData((BaseResponseModel) value);
        return Unit.INSTANCE;
    }
}

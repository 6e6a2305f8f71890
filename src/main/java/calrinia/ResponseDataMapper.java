package calrinia;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.v_2;

import qh.l_2;

import rh.o_2;

// hands the data of a response to the wrapped handler
final class ResponseDataMapper extends o_2 implements l_2 {
    final l_2 handler;

    ResponseDataMapper(l_2 handler) {
        super(1);
        this.handler = handler;
    }

    public final void unwrapData(BaseResponseModel res) {
        handler.invoke(res.getData());
    }

    @Override
    public Object invoke(Object value) {
        // Anything but a BaseResponseModel fails the cast. The handler's own result is dropped and
        // v_2.a returned.
        unwrapData((BaseResponseModel) value);
        return v_2.a;
    }
}

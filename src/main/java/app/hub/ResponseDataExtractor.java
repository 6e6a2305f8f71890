package app.hub;

import com.norsavio.mobilx.network.model.BaseResponseModel;

import fh.v_2;

import qh.l_2;

import rh.o_2;

// Hands the response data to the success callback.
final class ResponseDataExtractor extends o_2 implements l_2 {
    final l_2 callback;

    ResponseDataExtractor(l_2 callback) {
        super(1);
        this.callback = callback;
    }

    public final void accept(BaseResponseModel it) {
        // getData() is passed unchanged, null included; a null response throws
        // NullPointerException.
        callback.invoke(it.getData());
    }

    @Override
    public Object invoke(Object p1) {
        // Anything other than a BaseResponseModel throws ClassCastException.
        accept((BaseResponseModel) p1);
        return v_2.a;
    }
}

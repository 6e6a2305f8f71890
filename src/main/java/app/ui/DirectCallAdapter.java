package app.ui;

import ej.Call;
import ej.CallAdapter;

import java.lang.reflect.Type;

import rh.Intrinsics;

public final class DirectCallAdapter implements CallAdapter {
    final Type type;

    DirectCallAdapter(Type type) {
        this.type = type;
    }

    @Override
    public Type responseType() {
        return this.type;
    }


    @Override
    public Object adapt(Call call) {
        Intrinsics.g(call, "call");
        try {
            return call.b().a();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
}

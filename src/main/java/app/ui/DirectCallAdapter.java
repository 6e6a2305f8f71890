/*
 * Adapts a Retrofit call into its plain response body, so a service method can return the body
 * type itself.
 */
package app.ui;

import retrofit2.Call;
import retrofit2.CallAdapter;

import java.lang.reflect.Type;

import kotlin.jvm.internal.Intrinsics;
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
        Intrinsics.checkNotNullParameter(call, "call");
        try {
            // Runs the call synchronously on the calling thread and rethrows any failure wrapped
            // in a RuntimeException.
            return call.execute().body();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }

    }
}

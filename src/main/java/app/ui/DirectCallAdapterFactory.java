package app.ui;

import ej.CallAdapter;
import ej.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import rh.DefaultConstructorMarker;
import rh.Intrinsics;

import zh.StringsKt;

public final class DirectCallAdapterFactory extends CallAdapter.Factory {

    public static final Companion Companion = new Companion(null);

    public static final class Companion {
        private Companion() {
        }

        /**
         * Factory to add to a Retrofit builder.
         */
        public final CallAdapter.Factory create() {
            return (CallAdapter.Factory) new DirectCallAdapterFactory();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public CallAdapter get(Type type, Annotation[] annotationArr, Retrofit retrofitAdapterUtils) {
        Intrinsics.g(type, "returnType");
        Intrinsics.g(annotationArr, "annotations");
        Intrinsics.g(retrofitAdapterUtils, "retrofit");
        // Return types whose text passes the check against "retrofit2.Call" get the direct
        // adapter. Returning null lets Retrofit try its other adapter factories.
        if (!StringsKt.F(type.toString(), "retrofit2.Call", false, 2, (Object) null)) {
            return new DirectCallAdapter(type);
        }
        return null;
    }
}

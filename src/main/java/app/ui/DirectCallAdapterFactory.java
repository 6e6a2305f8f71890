/*
 * Gives Retrofit a DirectCallAdapter for each service method whose return type is not a Call. The
 * Companion is the Kotlin companion-object path to the same instance creation.
 */
package app.ui;

import retrofit2.CallAdapter;
import retrofit2.Retrofit;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
public final class DirectCallAdapterFactory extends CallAdapter.Factory {

    public static final Companion Companion = new Companion(null);

    // The static form Kotlin callers use (DirectCallAdapterFactory.create()).
    public static CallAdapter.Factory create() {
        return Companion.create();
    }

    public static final class Companion {
        private Companion() {
        }

        public final CallAdapter.Factory create() {
            return (CallAdapter.Factory) new DirectCallAdapterFactory();
        }

        public /* synthetic */ Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    @Override
    public CallAdapter get(Type type, Annotation[] annotationArr, Retrofit retrofitAdapterUtils) {
        Intrinsics.checkNotNullParameter(type, "returnType");
        Intrinsics.checkNotNullParameter(annotationArr, "annotations");
        Intrinsics.checkNotNullParameter(retrofitAdapterUtils, "retrofit");
        // The test is on the type's string form, so both Call and any parameterised Call<T> start
        // with this prefix. Those get null, which makes Retrofit try its next factory; every other
        // return type gets a direct adapter.
        if (!StringsKt.startsWith(type.toString(), "retrofit2.Call", false)) {
            return new DirectCallAdapter(type);
        }
        return null;
    }
}

/*
 * Gives a zero-argument function that returns a new, empty LinkedHashMap on each call; its shared
 * INSTANCE is handed to LazyKt.lazy by LocaleMapCache to build that cache's backing map.
 */
package app.store;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.FunctionReferenceImpl;

final class LinkedMapCreator extends FunctionReferenceImpl implements Function0 {
    public static final LinkedMapCreator INSTANCE = new LinkedMapCreator();
    LinkedMapCreator() {
        super(0, MapsKt.class, "mutableMapOf", "mutableMapOf()Ljava/util/Map;", 1);
    }

    @Override
    public final Map invoke() {
        return new LinkedHashMap<>();
    }
}

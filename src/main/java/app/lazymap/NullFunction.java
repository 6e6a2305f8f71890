/*
 * A shared factory that returns null for every key; in LazyMap.get that stores a null local entry
 * for each missing key.
 */
package app.lazymap;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

// Default-value factory that never creates a value.
public final class NullFunction extends Lambda implements Function1 {
    public static final NullFunction INSTANCE = new NullFunction();

    public NullFunction() {
        super(1);
    }

    @Override
    public final Void invoke(Object it) {
        return null;
    }
}

/*
 * Dagger factory that builds a new factories.Factory on every get call, handing it the Map taken
 * from the wrapped provider; a value that is not a Map fails the cast.
 */
package factories;

import java.util.Map;

import javax.inject.Provider;
import dagger.internal.Factory;
public final class MapFactoryProvider implements Factory {
    private final Provider provider;

    public MapFactoryProvider(Provider map) {
        provider = map;
    }

    public static MapFactoryProvider create(Provider map) {
        return new MapFactoryProvider(map);
    }

    public static factories.Factory createController(Map map) {
        return new factories.Factory(map);
    }

    @Override
    public factories.Factory get() {
        return createController((Map) provider.get());
    }
}

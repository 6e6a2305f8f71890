package factories;

import java.util.Map;

import dh.a_2;

import jf.d_2;

public final class MapFactoryProvider implements d_2 {
    private final a_2 provider;

    public MapFactoryProvider(a_2 map) {
        provider = map;
    }

    public static MapFactoryProvider create(a_2 map) {
        return new MapFactoryProvider(map);
    }

    public static factories.Factory createController(Map map) {
        return new factories.Factory(map);
    }

    @Override
    public factories.Factory get() {
        // Reads the map again on each call and always returns a new Factory.
        return createController((Map) provider.get());
    }
}

package dev.b3nedikt.restring;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.Resources;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Stand-in for Restring (dev.b3nedikt.restring, not served by the registry), written from the
 * app's calls: strings loaded at run time (putStrings, per locale) replace the packaged string
 * resources of the same name in every context passed through wrapContext.
 */
public final class Restring {
    private static final Map<Locale, Map<String, CharSequence>> STRINGS = new HashMap<>();
    private static Application application;

    private Restring() {
    }

    public static void init(Application app) {
        application = app;
    }

    public static synchronized void putStrings(Locale locale, Map<String, ? extends CharSequence> strings) {
        Map<String, CharSequence> map = STRINGS.get(locale);
        if (map == null) STRINGS.put(locale, map = new HashMap<>());
        map.putAll(strings);
    }

    static synchronized CharSequence lookUp(String name) {
        Map<String, CharSequence> map = STRINGS.get(Locale.getDefault());
        if (map == null) map = STRINGS.get(new Locale(Locale.getDefault().getLanguage()));
        return map == null ? null : map.get(name);
    }

    public static Context wrapContext(Context base) {
        return new ContextWrapper(base) {
            private Resources resources;

            @Override
            public Resources getResources() {
                if (resources == null) resources = new RestringResources(super.getResources());
                return resources;
            }
        };
    }

    /**
     * Only getText and the two getString overloads look up loaded strings in this stub; Restring's
     * own resources also replace plurals and string arrays.
     */
    @SuppressWarnings("deprecation")
    static final class RestringResources extends Resources {
        RestringResources(Resources base) {
            super(base.getAssets(), base.getDisplayMetrics(), base.getConfiguration());
            // This constructor takes the system class loader for drawable classes; keep the base's.
            try {
                java.lang.reflect.Field loader = Resources.class.getDeclaredField("mClassLoader");
                loader.setAccessible(true);
                loader.set(this, loader.get(base));
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
        }

        @Override
        public CharSequence getText(int id) throws NotFoundException {
            CharSequence text = lookUp(getResourceEntryName(id));
            return text != null ? text : super.getText(id);
        }

        @Override
        public String getString(int id) throws NotFoundException {
            return getText(id).toString();
        }

        @Override
        public String getString(int id, Object... formatArgs) throws NotFoundException {
            return String.format(getConfiguration().getLocales().get(0), getString(id), formatArgs);
        }
    }
}

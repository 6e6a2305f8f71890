package hb;

/**
 * Part of the Instana stand-in (see a_2): the name of the screen on view, which Instana attaches to
 * the beacons it sends; set by the app's base activity and fragments on resume.
 */
public final class AppConfig {
    private static volatile String currentScreen;

    private AppConfig() {
    }

    public static void setCurrentScreen(String name) {
        currentScreen = name;
        a_2.log("view " + name);
    }

    public static String getCurrentScreen() {
        return currentScreen;
    }
}

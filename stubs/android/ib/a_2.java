package ib;

/**
 * Stand-in for Instana's InstanaConfig under the name the app calls (ib.a_2; Instana's agent is
 * not served by the registry). Holds the agent key and the reporting URL; the remaining arguments
 * of the app's call are the defaults bridge (mask, marker) and are kept as given.
 */
public final class a_2 {
    public final String key;
    public final String reportingUrl;

    public a_2(String key, String reportingUrl, Object suspendReporting, Object initialBeaconDelay,
               long slowSendInterval, boolean usiRefresh, int mask, Object marker) {
        this.key = key;
        this.reportingUrl = reportingUrl;
    }
}

package cardtek.masterpass.util;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

/** Process-wide settings the app applies from each payment token response. */
public final class MasterPassInfo {
    public static final String TAG = "MasterPass";
    private static String url;
    private static String clientID;
    private static String language;
    private static String macroMerchantId;

    private MasterPassInfo() {
    }

    public static void setUrl(String value) { url = value; }

    public static void setClientID(String value) { clientID = value; }

    public static void setLanguage(String value) { language = value; }

    public static void setMacroMerchantId(String value) { macroMerchantId = value; }

    public static String getUrl() { return url; }

    public static String getClientID() { return clientID; }

    public static String getLanguage() { return language; }

    public static String getMacroMerchantId() { return macroMerchantId; }
}

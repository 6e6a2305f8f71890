package cardtek.masterpass.response;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public class ServiceError {
    private final String responseCode;
    private final String responseDesc;

    public ServiceError(String responseCode, String responseDesc) {
        this.responseCode = responseCode;
        this.responseDesc = responseDesc;
    }

    public String getResponseCode() { return responseCode; }

    public String getResponseDesc() { return responseDesc; }
}

package cardtek.masterpass.response;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public class InternalError {
    private final String errorCode;
    private final String errorDesc;

    public InternalError(String errorCode, String errorDesc) {
        this.errorCode = errorCode;
        this.errorDesc = errorDesc;
    }

    public String getErrorCode() { return errorCode; }

    public String getErrorDesc() { return errorDesc; }
}

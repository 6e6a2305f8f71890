package cardtek.masterpass.results;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public class ResendOtpResult {
    private final String refNo;

    public ResendOtpResult(String refNo) {
        this.refNo = refNo;
    }
}

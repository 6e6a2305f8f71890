package cardtek.masterpass.results;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public class CheckMasterPassResult {
    private final String accountStatus;

    public CheckMasterPassResult(String accountStatus) {
        this.accountStatus = accountStatus;
    }

    /** NO_ACCOUNT, NOT_LINKED (cards kept for the phone, not linked to this client) or LINKED. */
    public String getAccountStatus() { return accountStatus; }
}

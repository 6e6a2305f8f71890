package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.ResendOtpResult;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public interface ResendOtpListener {
    void onSuccess(ResendOtpResult result);

    void onServiceError(ServiceError result);

    void onInternalError(InternalError result);
}

package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.RegisterCardResult;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public interface RegisterCardListener {
    void onSuccess(RegisterCardResult result);

    void onVerifyUser(ServiceResult result);

    void onServiceError(ServiceError result);

    void onInternalError(InternalError result);
}

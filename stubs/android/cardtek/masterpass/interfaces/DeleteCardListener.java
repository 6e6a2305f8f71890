package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.DeleteCardResult;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public interface DeleteCardListener {
    void onSuccess(DeleteCardResult result);

    void onServiceError(ServiceError result);

    void onInternalError(InternalError result);
}

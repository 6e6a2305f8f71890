package cardtek.masterpass.interfaces;

import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.results.GetCardsResult;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public interface GetCardsListener {
    void onSuccess(GetCardsResult result);

    void onServiceError(ServiceError result);

    void onInternalError(InternalError result);
}

/*
 * Completes a successful consent request: it stores the response's items in the controller, then
 * hands the response data to the caller's callback.
 */
package app.consent;

import com.norsavio.mobilx.model.GetConsentResponse;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

final class ConsentSuccessAction extends Lambda implements Function0 {

    final ConsentController consentController;

    final BaseResponseModel model;

    final Function1 handleOnSuccess;

    ConsentSuccessAction(final ConsentController consentController,final BaseResponseModel model,final Function1 handleOnSuccess) {
        super(0);
        this.consentController = consentController;
        this.model = model;
        this.handleOnSuccess = handleOnSuccess;
    }

    public final void run() {
        // toMutableList copies the items into a new list, so later changes to the controller's
        // list do not alter the response; setting them first means the callback already sees them
        // through getItems.
        consentController.setItems(CollectionsKt.toMutableList((java.util.Collection)((GetConsentResponse)this.model.getData()).getItems()));
        this.handleOnSuccess.invoke(this.model.getData());
    }

    @Override
    public Object invoke() {
        run();
        return Unit.INSTANCE;
    }
}

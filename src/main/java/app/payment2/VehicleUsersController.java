/*
 * Loads the users of one vehicle and keeps them in a mutable field. getVehicleUsers defers the
 * vehicle request to the IO scheduler and unwraps the returned Single with an identity flatMap. It
 * signals the start and end of loading around the request and delivers the response on the main
 * thread to the base handleResponse. When that callback runs, the users of the first fleet item
 * are copied into the field, and then the whole data list goes to the caller's handler.
 */
package app.payment2;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import io.reactivex.disposables.Disposable;

import ui.base.BaseViewModel;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

public final class VehicleUsersController
        extends BaseViewModel {

    /**
     * Starts as an empty ArrayList and setUsers rejects null, so getUsers never returns null; each
     * successful load replaces the list rather than merging into it.
     */
    private List users;
    private final ApiService api;

    public VehicleUsersController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
        this.users = new ArrayList();
    }

    /**
     * Returns the field itself, not a copy, so changes a caller makes show up in the controller.
     */
    public final List getUsers() {
        return this.users;
    }

    public final void setUsers(List list) {
        Intrinsics.checkNotNullParameter(list, "<set-?>");
        this.users = list;
    }

    /**
     * Rejects a null customerCode or handleOnSuccess and returns before any network work;
     * handleOnSuccess later receives the response's data list, not the extracted users.
     */
    public final void getVehicleUsers(final String customerCode, int vehicleId, final Function1 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        final VehicleUsersController controller = this;

        final Function1 identityMapper = VehicleUsersIdentityMapper.INSTANCE;

        // Holds the response and the caller's handler so the work can run later, when
        // handleResponse chooses to invoke it.
        final class UsersLoadedCallback
                extends Lambda implements Function0 {
            final VehicleUsersController controller;
            final BaseResponseModel model;
            final Function1 handler;

            UsersLoadedCallback(VehicleUsersController controller, BaseResponseModel model, Function1 handler) {
                super(0);
                this.controller = controller;
                this.model = model;
                this.handler = handler;
            }

            final void invokeCallback() {
                // Takes the first element of the data list, reads its users and stores a mutable
                // copy; an empty data list makes first throw NoSuchElementException. For example,
                // data holding two fleet items with 3 and 5 users leaves getUsers with the 3 users
                // of the first.
                controller.setUsers(CollectionsKt.toMutableList(((VehicleFleetItem) CollectionsKt.first((List) model.getData())).getUsers()));
                // Runs after setUsers, so a handler that calls getUsers sees the new list.
                handler.invoke(model.getData());
            }

            @Override
            public Object invoke() {
                invokeCallback();
                return Unit.INSTANCE;
            }
        }

        // Sends any failure of the chain to handleError, including an exception from the API call.
        final class HandleUsersLoadError
                extends Lambda implements Function1 {
            @Override
            public Object invoke(Object object) {
                invoke((Throwable) object);
                return Unit.INSTANCE;
            }

            final void invoke(Throwable error) {
                controller.handleError(error);
            }

            HandleUsersLoadError() {
                super(1);
            }
        }

        // static variant that fills in the default arguments
        Disposable disposable = Single.fromCallable(() -> ApiService.getVehiclesWithDefaults(controller.api, customerCode, vehicleId, null, 4, null))
                .flatMap(value -> (SingleSource) identityMapper.invoke(value))
                .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(value -> new Function1() {
                    // Runs at subscription, before the request; its Disposable argument is
                    // ignored.
                    @Override
                    public Object invoke(Object object) {
                        showLoading((Disposable) object);
                        return Unit.INSTANCE;
                    }

                    final void showLoading(Disposable disposable) {
                        // static variant that fills in the default arguments
                        controller.onRetrieveStart(null);
                    }
                }.invoke(value)).doFinally(() -> controller.onRequestDone())
                .subscribe(value -> new Function1() {
                    // Called on the main thread with the unwrapped response.
                    @Override
                    public Object invoke(Object object) {
                        handleResponse((BaseResponseModel) object);
                        return Unit.INSTANCE;
                    }

                    final void handleResponse(BaseResponseModel model) {
                        Intrinsics.checkNotNullExpressionValue(model, "body");
                        controller.handleResponse(model,
                                new UsersLoadedCallback(controller, model, handleOnSuccess));
                    }
                }.invoke(value), value -> new HandleUsersLoadError().invoke(value));

        // Fails only if subscribe returned null; the string is only the exception message.
        Intrinsics.checkNotNullExpressionValue(disposable, "fun getVehicleUsers(cust\u2026rieveError(error) }\n    }");
        setDisposable(disposable);
    }

    /**
     * Stateless identity mapper for the flatMap in getVehicleUsers; the cast in invoke requires
     * getVehiclesWithDefaults to return a Single.
     */
    static final class VehicleUsersIdentityMapper
            extends Lambda implements Function1 {
        public static final VehicleUsersIdentityMapper INSTANCE = new VehicleUsersIdentityMapper();

        VehicleUsersIdentityMapper() {
            super(1);
        }

        public final SingleSource map(Single res) {
            Intrinsics.checkNotNullParameter(res, "res");
            return res;
        }

        @Override
        public Object invoke(Object object) {
            return map((Single) object);
        }
    }
}

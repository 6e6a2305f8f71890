/*
 * Runs three API calls through one RxJava pattern: loading archive reasons, archiving a vehicle
 * and setting its active status. Single.fromCallable defers each ApiService call until
 * subscription. An identity mapper lets flatMap subscribe to the Single that call returns.
 * subscribeOn and observeOn put the work on the io scheduler and deliver results on the Android
 * main thread. Each subscription calls onRetrieveStart when it starts and onRequestDone when it
 * ends, passes a success body to handleResponse with a callback, sends errors to handleError, and
 * gives its Disposable to setDisposable. Loaded reasons are kept in archivedReasons for
 * getArchivedReasons to read.
 */
package archive.vehicle;

import android.content.SharedPreferences;

import api.ApiService;

import com.norsavio.mobilx.model.GetArchiveReasonsResponse;
import com.norsavio.mobilx.model.ReasonGuidRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import kotlin.Unit;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import io.reactivex.disposables.Disposable;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import ui.base.BaseViewModel;

import java.util.List;

public final class ArchiveController extends BaseViewModel {
    /**
     * Raw list that stays null until setArchivedReasons runs; getArchivedReasons will not return
     * it while it is null.
     */
    public List archivedReasons;
    private final ApiService api;

    /**
     * The base class receives the arguments before the null checks below run, so a null reaches
     * super first.
     */
    public ArchiveController(ApiService api,
            SharedPreferences prefs,
            String controllerName
    ) {
        super(api, prefs, controllerName);
        Intrinsics.checkNotNullParameter(api, "api");
        Intrinsics.checkNotNullParameter(prefs, "prefs");
        Intrinsics.checkNotNullParameter(controllerName, "controllerName");
        this.api = api;
    }

    /**
     * handleOnSuccess takes no arguments and runs after the loaded list has been stored, so it can
     * call getArchivedReasons.
     */
    public final void loadArchiveReasons(Function0 handleOnSuccess) {
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // Nothing is requested until subscribe below, and the api call then runs on the io thread,
        // not on the caller's thread.
        Single rx = Single.fromCallable(api::getArchiveReasons);
        // The callable must return a Single: ReasonsMapper casts it and flatMap subscribes to it,
        // so that Single's value or error becomes this stream's.
        Object rx3 = rx.flatMap(o -> (SingleSource) ReasonsMapper.INSTANCE.invoke(o));
        Object rx5 = ((Single) rx3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        Function1 onSubscribe = new Function1() {
            @Override
            public Object invoke(Object o) {
                ArchiveController controller = ArchiveController.this;
                controller.onRetrieveStart(null);
                return Unit.INSTANCE;
            }
        };
        // Because doFinally sits after observeOn, it calls onRequestDone on the main thread once
        // onResponse or onError has run, and also when the subscription is disposed; doOnSubscribe
        // runs onRetrieveStart on the thread that calls subscribe.
        Object rx6 = ((Single) rx5).doOnSubscribe(o -> onSubscribe.invoke(o))
            .doFinally(() -> this.onRequestDone());

        Function1 onResponse = new Function1() {
            @Override
            public Object invoke(Object o) {
                // A success value that is not a BaseResponseModel throws ClassCastException here.
                BaseResponseModel body = (BaseResponseModel) o;
                final ArchiveController controller = ArchiveController.this;
                final Function0 assertNotCheckedException = handleOnSuccess;
                controller.handleResponse(body, new Function0() {
                    @Override
                    public Object invoke() {
                        // getData must return a non-null List: null fails the check in
                        // setArchivedReasons, and any other type throws ClassCastException.
                        controller.setArchivedReasons((List) body.getData());
                        assertNotCheckedException.invoke();
                        return Unit.INSTANCE;
                    }
                });

                return Unit.INSTANCE;
            }
        };

        Function1 onError = new Function1() {
            @Override
            public Object invoke(Object o) {
                Throwable error = (Throwable) o;
                ArchiveController.this.handleError(error);
                return Unit.INSTANCE;
            }
        };

        Object subscription = ((Single) rx6).subscribe(
                o -> onResponse.invoke(o),
                o -> onError.invoke(o)
        );
        // subscribe returns the Disposable; the string is only the message used if it were null.
        Intrinsics.checkNotNullExpressionValue(subscription, "fun getArchiveReasons(ha\u2026rieveError(error) }\n    }");
        // Each call hands a new Disposable to setDisposable, so repeated calls pass one each in
        // turn.
        this.setDisposable((Disposable) subscription);
    }

    /**
     * Returns the raw field as a typed list without checking its elements, so a wrong element type
     * shows up only where an element is used.
     */
    public final List<GetArchiveReasonsResponse> getArchivedReasons() {
        List reasons = this.archivedReasons;
        if (reasons != null) {
            return reasons;
        } else {
            // With no list loaded, Intrinsics.throwUninitializedPropertyAccessException receives the expected name; if it returns, callers get
            // null.
            Intrinsics.throwUninitializedPropertyAccessException("archivedReasonList");
            return null;
        }
    }

    /**
     * Same pipeline as loadArchiveReasons but with ArchiveMapper; nothing is stored on success and
     * handleOnSuccess gets no body. vehicleId is a primitive and needs no null check.
     */
    public final void updateArchive(String customerCode,
            int vehicleId,
            ReasonGuidRequest request,
                                    Function0 handleOnSuccess
    ) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // customerCode, vehicleId and request are captured now and sent when the io thread runs
        // the call.
        final Single rx = Single.fromCallable(() -> ArchiveController.this.api.setArchive(customerCode, vehicleId, request));
        final Object rx3 = rx.flatMap(o -> (SingleSource) ArchiveMapper.INSTANCE.invoke(o));
        final Object rx5 = ((Single) rx3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final Function1 onSubscribe = new Function1() {
            @Override
            public Object invoke(Object o) {
                ArchiveController controller = ArchiveController.this;
                controller.onRetrieveStart(null);
                return Unit.INSTANCE;
            }
        };
        final Object rx6 = ((Single) rx5).doOnSubscribe(o -> onSubscribe.invoke(o))
            .doFinally(() -> this.onRequestDone());
        Function1 onResponse = new Function1() {
            @Override
            public Object invoke(Object o) {
                BaseResponseModel body = (BaseResponseModel) o;
                final ArchiveController controller = ArchiveController.this;
                final Function0 assertNotCheckedException = handleOnSuccess;
                controller.handleResponse(body, new Function0() {
                    @Override
                    public Object invoke() {
                        // Only the caller's callback runs here; archivedReasons is left as it was.
                        assertNotCheckedException.invoke();
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };

        final Function1 onError = new Function1() {
            @Override
            public Object invoke(Object o) {
                Throwable error = (Throwable) o;
                ArchiveController.this.handleError(error);
                return Unit.INSTANCE;
            }
        };

        final Object subscription = ((Single) rx6).subscribe(
                o -> onResponse.invoke(o),
                o -> onError.invoke(o)
        );

        Intrinsics.checkNotNullExpressionValue(subscription, "fun setArchive(customerC\u2026rieveError(error) }\n    }");
        this.setDisposable((Disposable) subscription);
    }

    /**
     * An empty list is stored as is, and a later getArchivedReasons returns it rather than
     * reaching Intrinsics.throwUninitializedPropertyAccessException.
     */
    public final void setArchivedReasons(List reasons) {
        Intrinsics.checkNotNullParameter(reasons, "<set-?>");
        this.archivedReasons = reasons;
    }

    /**
     * Unlike the other two calls, handleOnSuccess here receives the response body, so the caller
     * can read its data.
     */
    public final void setVehicleActiveStatus(String customerCode,
            int vehicleId,
            boolean isActive,
                                             Function1<? super BaseResponseModel<?>, Unit> handleOnSuccess
    ) {
        Intrinsics.checkNotNullParameter(customerCode, "customerCode");
        Intrinsics.checkNotNullParameter(handleOnSuccess, "handleOnSuccess");
        // isActive is passed as given, and the callable must return a Single for ActiveMapper's
        // cast to succeed.
        Single rx = Single.fromCallable(() -> ArchiveController.this.api.setVehicleActiveStatus(customerCode, vehicleId, isActive));
        Function1 rx2 = ActiveMapper.INSTANCE;
        Object rx3 = rx.flatMap(o -> (SingleSource) rx2.invoke(o));
        Object rx5 = ((Single) rx3).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());

        Function1 onSubscribe = new Function1() {
            @Override
            public Object invoke(Object o) {
                ArchiveController controller = ArchiveController.this;
                controller.onRetrieveStart(null);
                return Unit.INSTANCE;
            }
        };
        Object rx6 = ((Single) rx5).doOnSubscribe(o -> onSubscribe.invoke(o))
            .doFinally(() -> this.onRequestDone());
        Function1 onResponse = new Function1() {
            @Override
            public Object invoke(Object o) {
                BaseResponseModel body = (BaseResponseModel) o;
                final ArchiveController controller = ArchiveController.this;
                final Function1 assertNotCheckedException = handleOnSuccess;
                controller.handleResponse(body, new Function0() {
                    @Override
                    public Object invoke() {
                        // Throws if body is null, before the caller's callback sees it.
                        Intrinsics.checkNotNullExpressionValue(body, "body");
                        assertNotCheckedException.invoke(body);
                        return Unit.INSTANCE;
                    }
                });
                return Unit.INSTANCE;
            }
        };

        Function1 onError = new Function1() {
            @Override
            public Object invoke(Object o) {
                Throwable error = (Throwable) o;
                ArchiveController.this.handleError(error);
                return Unit.INSTANCE;
            }
        };

        Object subscription = ((Single) rx6).subscribe(
                o -> onResponse.invoke(o),
                o -> onError.invoke(o)
        );
        Intrinsics.checkNotNullExpressionValue(subscription, "fun setVehicleActiveStat\u2026rieveError(error) }\n    }");
        this.setDisposable((Disposable) subscription);
    }
}

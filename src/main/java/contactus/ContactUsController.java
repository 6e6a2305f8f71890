/*
 * Runs the contact-us screen's network requests in one RxJava shape. Each request method builds
 * its ApiService call lazily inside Single.fromCallable, flattens it with an identity mapper,
 * subscribes on the io scheduler and observes on the Android main thread. Subscribing calls
 * onRetrieveStart and doFinally calls stopLoading, so the loading state brackets each request
 * whether it succeeds, fails or is disposed. Successes reach the caller's callback: the three
 * loaders unwrap the response to getData, and the form submit goes through handleResponse. Errors
 * go to handleError, and each subscription is handed to BaseViewModel through setDisposable.
 */
package contactus;

import android.content.SharedPreferences;

import api.ApiService;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.CreateContactUsFromRequest;
import com.norsavio.mobilx.model.GetContactUsInformationResponse;
import com.norsavio.mobilx.model.GetUserVehiclesResponse;
import com.norsavio.mobilx.model.VehicleFleetItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;
import com.norsavio.mobilx.utils.AppExtensionsKt;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import io.reactivex.Single;
import io.reactivex.SingleSource;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import okhttp3.MultipartBody;

/**
 * Every request method here calls BaseViewModel's onRetrieveStart, stopLoading, handleError and
 * setDisposable. The form submit also calls handleResponse.
 */
public final class ContactUsController extends BaseViewModel {
    /**
     * Kept here as well as in super so that the static request builders can reach it through
     * this$0.
     */
    private final ApiService api;

    /**
     * All three arguments go straight to BaseViewModel. ContactUsControllerFactory supplies them
     * in api, prefs, name order.
     */
    public ContactUsController(ApiService api, SharedPreferences prefs, String controllerName) {
        super(api, prefs, controllerName);
        this.api = api;
    }

    /**
     * Sends the form together with its attachments. On success the whole BaseResponseModel goes to
     * handleResponse along with a FormBodyDispatcher, so handleOnSuccess gets the model only if
     * handleResponse invokes that dispatcher. Unlike the loaders, this method does not narrow the
     * response to getData.
     */
    public final void submitContactUsForm(CreateContactUsFromRequest request, final Function1<? super BaseResponseModel<?>, Unit> handleOnSuccess) {
        // The request, including every file-to-part conversion, is built inside the supplier
        // passed to Single.fromCallable rather than directly in this method.
        Single singleSubscribeOn = Single.fromCallable(() -> buildContactUsRequest$lambda$7(this, request)).flatMap(o1 -> submitContactUsForm$lambda$0(ContactUsFormMapper.INSTANCE, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        // The subscribe-time hook, wrapped by submitContactUsForm$lambda$2 for doOnSubscribe. It
        // ignores its Disposable argument.
        final Function1 function1 = new Function1<io.reactivex.disposables.Disposable, Unit>() {
            @Override
            public Unit invoke(io.reactivex.disposables.Disposable disposable) {
                invoke2(disposable);
                return Unit.INSTANCE;
            }

            public final void invoke2(io.reactivex.disposables.Disposable disposable) {
                // A null isPost takes onRetrieveStart's default, which starts loading.
                ContactUsController.this.onRetrieveStart(null);
            }
        };
        // doOnSubscribe fires on the subscribing thread before the callable is scheduled on io, so
        // loading starts before any file part is built. doFinally calls stopLoading once, after
        // success, error or disposal.
        Single singleN = singleSubscribeOn.doOnSubscribe(o1 -> submitContactUsForm$lambda$2(function1, o1)).doFinally(() -> submitContactUsForm$lambda$3(this));
        // This runs on the main thread because of observeOn, and it receives the raw body rather
        // than its data.
        final Function1<BaseResponseModel, Unit> function12 = new Function1<BaseResponseModel, Unit>() {
            @Override
            public Unit invoke(BaseResponseModel baseResponseModel) {
                invoke2(baseResponseModel);
                return Unit.INSTANCE;
            }

            public final void invoke2(BaseResponseModel body) {
                BaseViewModel contactUsController = ContactUsController.this;
                // handleResponse decides whether the dispatcher runs. handleOnSuccess is reached
                // only through it.
                contactUsController.handleResponse(body, new FormBodyDispatcher(handleOnSuccess, body));
            }
        };
        final Function1<Throwable, Unit> function13 = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                invoke2(th);
                return Unit.INSTANCE;
            }

            public final void invoke2(Throwable error) {
                // This also receives exceptions thrown while the parts are built inside the
                // callable, because fromCallable turns them into an error signal. Network failures
                // arrive here as well.
                ContactUsController.this.handleError(error);
            }
        };
        // This subscribe call starts the whole chain. Passing an error consumer keeps failures out
        // of RxJava's global error handler.
        io.reactivex.disposables.Disposable disposableE = singleN.subscribe(o1 -> submitContactUsForm$lambda$1(function12, o1), o1 -> submitContactUsForm$lambda$4(function13, o1));
        // The subscription is handed to BaseViewModel instead of being held in a field here.
        setDisposable(disposableE);
    }

    /**
     * These small bridges let the Kotlin Function1 objects serve as lambda arguments, and the cast
     * narrows the mapper result to SingleSource.
     */
    private static final SingleSource submitContactUsForm$lambda$0(Function1 tmp0, Object p0) {
        // A mapper result that is not a SingleSource would throw ClassCastException here. The
        // identity mappers used in this class return their Single argument unchanged.
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void submitContactUsForm$lambda$1(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void submitContactUsForm$lambda$2(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Bound to doFinally, so it is the only place where loading stops, whichever way the request
     * ends.
     */
    private static final void submitContactUsForm$lambda$3(ContactUsController this$0) {
        this$0.stopLoading();
    }

    private static final void submitContactUsForm$lambda$4(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Runs on the io thread when the chain is subscribed. Each File becomes one multipart part
     * through toFileDetails, and then createContactUsForm builds the call.
     */
    private static final Single buildContactUsRequest$lambda$7(ContactUsController this$0, CreateContactUsFromRequest request) {
        ApiService apiService = this$0.api;
        // If getFileDetails returned null, iterating it would throw inside the callable, and the
        // exception would reach handleError.
        Iterable<File> fileDetails = (Iterable) request.getFileDetails();
        // collectionSizeOrDefault presizes the list to the collection's size, or to 10 when
        // fileDetails is not a Collection. For example, three files give a capacity of 3, and an
        // empty list gives a request with no parts.
        ArrayList<MultipartBody.Part> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(fileDetails, 10));
        for (File file : fileDetails) {
            arrayList.add(AppExtensionsKt.toFileDetails(file));
        }
        // Parts keep the order of getFileDetails. The subject type, plate and message are passed
        // as the request holds them.
        return apiService.createContactUsForm(arrayList, request.getSubjectTypeId(), request.getVehiclePlateId(), request.getMessage());
    }

    /**
     * Fetches the vehicles for customerCode through the shared pipeline. handleOnSuccess receives
     * only the response's data list.
     */
    public final void loadCompanyVehicles(final String customerCode, final Function1<? super List<VehicleFleetItem>, Unit> handleOnSuccess) {
        Single singleSubscribeOn = Single.fromCallable(() -> loadCompanyVehicles$lambda$7(this, customerCode)).flatMap(o1 -> loadCompanyVehicles$lambda$2(CompanyVehiclesMapper.INSTANCE, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final Function1 function1 = new Function1<io.reactivex.disposables.Disposable, Unit>() {
            @Override
            public Unit invoke(io.reactivex.disposables.Disposable disposable) {
                invoke2(disposable);
                return Unit.INSTANCE;
            }

            public final void invoke2(io.reactivex.disposables.Disposable disposable) {
                ContactUsController.this.onRetrieveStart(null);
            }
        };
        Single singleN = singleSubscribeOn.doOnSubscribe(o1 -> loadCompanyVehicles$lambda$4(function1, o1)).doFinally(() -> loadCompanyVehicles$lambda$6(this));
        // CompanyVehiclesCallback unwraps getData, so handleOnSuccess is typed on the list rather
        // than on the model.
        final Function1 function12 = new CompanyVehiclesCallback(handleOnSuccess);
        final Function1<Throwable, Unit> function13 = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                invoke2(th);
                return Unit.INSTANCE;
            }

            public final void invoke2(Throwable error) {
                ContactUsController.this.handleError(error);
            }
        };
        // Subscribing starts the io work. Success and error both arrive on the main thread.
        io.reactivex.disposables.Disposable disposableE = singleN.subscribe(o1 -> loadCompanyVehicles$lambda$3(function12, o1), o1 -> loadCompanyVehicles$lambda$5(function13, o1));
        setDisposable(disposableE);
    }

    private static final SingleSource loadCompanyVehicles$lambda$2(Function1 tmp0, Object p0) {
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void loadCompanyVehicles$lambda$3(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final Single loadCompanyVehicles$lambda$7(ContactUsController this$0, String customerCode) {
        // customerCode is the only value supplied explicitly. The remaining arguments are passed
        // as they stand to getVehiclesWithDefaults.
        return ApiService.getVehiclesWithDefaults(this$0.api, customerCode, null, null, 6, null);
    }

    private static final void loadCompanyVehicles$lambda$4(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void loadCompanyVehicles$lambda$5(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void loadCompanyVehicles$lambda$6(ContactUsController this$0) {
        this$0.stopLoading();
    }

    /**
     * Loads the contact information. ContactUsCallback gives handleOnSuccess the response's data
     * instead of the model.
     */
    public final void loadContactUs(final Function1<? super GetContactUsInformationResponse, Unit> handleOnSuccess) {
        Single singleSubscribeOn = Single.fromCallable(() -> loadContactUs$lambda$13(this)).flatMap(o1 -> loadContactUs$lambda$8(ContactUsMapper.INSTANCE, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final Function1 function1 = new Function1<io.reactivex.disposables.Disposable, Unit>() {
            @Override
            public Unit invoke(io.reactivex.disposables.Disposable disposable) {
                invoke2(disposable);
                return Unit.INSTANCE;
            }

            public final void invoke2(io.reactivex.disposables.Disposable disposable) {
                ContactUsController.this.onRetrieveStart(null);
            }
        };
        Single singleN = singleSubscribeOn.doOnSubscribe(o1 -> loadContactUs$lambda$11(function1, o1)).doFinally(() -> loadContactUs$lambda$12(this));
        // The success callback unwraps the payload with getData before forwarding it.
        final Function1 function12 = new ContactUsCallback(handleOnSuccess);
        final Function1<Throwable, Unit> function13 = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                invoke2(th);
                return Unit.INSTANCE;
            }

            public final void invoke2(Throwable error) {
                ContactUsController.this.handleError(error);
            }
        };
        io.reactivex.disposables.Disposable disposableE = singleN.subscribe(o1 -> loadContactUs$lambda$9(function12, o1), o1 -> loadContactUs$lambda$10(function13, o1));
        setDisposable(disposableE);
    }

    private static final SingleSource loadContactUs$lambda$8(Function1 tmp0, Object p0) {
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void loadContactUs$lambda$9(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final Single loadContactUs$lambda$13(ContactUsController this$0) {
        // Called only inside fromCallable, so the request is created at subscription time on the
        // io thread, not when loadContactUs is called.
        return this$0.api.getContactUsInformation();
    }

    private static final void loadContactUs$lambda$10(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void loadContactUs$lambda$11(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void loadContactUs$lambda$12(ContactUsController this$0) {
        this$0.stopLoading();
    }

    /**
     * Loads the signed-in user's vehicles. It takes no arguments beyond the callback, because
     * getUserVehicles needs none.
     */
    public final void loadUserVehicles(final Function1<? super List<GetUserVehiclesResponse>, Unit> handleOnSuccess) {
        Single singleSubscribeOn = Single.fromCallable(() -> loadUserVehicles$lambda$19(this)).flatMap(o1 -> loadUserVehicles$lambda$14(UserVehiclesMapper.INSTANCE, o1)).subscribeOn(io.reactivex.schedulers.Schedulers.io()).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
        final Function1 function1 = new Function1<io.reactivex.disposables.Disposable, Unit>() {
            @Override
            public Unit invoke(io.reactivex.disposables.Disposable disposable) {
                invoke2(disposable);
                return Unit.INSTANCE;
            }

            public final void invoke2(io.reactivex.disposables.Disposable disposable) {
                ContactUsController.this.onRetrieveStart(null);
            }
        };
        Single singleN = singleSubscribeOn.doOnSubscribe(o1 -> loadUserVehicles$lambda$16(function1, o1)).doFinally(() -> loadUserVehicles$lambda$18(this));
        // UserVehiclesCallback forwards getData, so handleOnSuccess receives the list of
        // GetUserVehiclesResponse items.
        final Function1 function12 = new UserVehiclesCallback(handleOnSuccess);
        final Function1<Throwable, Unit> function13 = new Function1<Throwable, Unit>() {
            @Override
            public Unit invoke(Throwable th) {
                invoke2(th);
                return Unit.INSTANCE;
            }

            public final void invoke2(Throwable error) {
                ContactUsController.this.handleError(error);
            }
        };
        io.reactivex.disposables.Disposable disposableE = singleN.subscribe(o1 -> loadUserVehicles$lambda$15(function12, o1), o1 -> loadUserVehicles$lambda$17(function13, o1));
        setDisposable(disposableE);
    }

    private static final SingleSource loadUserVehicles$lambda$14(Function1 tmp0, Object p0) {
        return (SingleSource) tmp0.invoke(p0);
    }

    private static final void loadUserVehicles$lambda$15(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final Single loadUserVehicles$lambda$19(ContactUsController this$0) {
        // Evaluated lazily inside fromCallable on the io scheduler, like the other request
        // builders here.
        return this$0.api.getUserVehicles();
    }

    private static final void loadUserVehicles$lambda$16(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    private static final void loadUserVehicles$lambda$17(Function1 tmp0, Object p0) {
        tmp0.invoke(p0);
    }

    /**
     * Runs through doFinally, so stopLoading pairs with the onRetrieveStart call made when the
     * chain was subscribed.
     */
    private static final void loadUserVehicles$lambda$18(ContactUsController this$0) {
        this$0.stopLoading();
    }
}

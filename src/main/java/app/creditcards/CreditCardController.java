/*
 * Runs the card requests of one screen and keeps the card lists they load. Each request method
 * builds the same RxJava chain: a deferred API call on the I/O scheduler, a flatMap that unwraps
 * the Single the API returned, delivery on the main thread, and base-class start and done hooks
 * around it. Success goes to a wrapped callback or to the caller's lambda, and failure goes to
 * handleError. Only getAllCardsWithOrder writes state, into allCards.
 */
package app.creditcards;

import android.content.SharedPreferences;

import ui.base.BaseViewModel;

import cardtek.masterpass.data.MasterPassCard;

import com.norsavio.mobilx.model.ClientCreditCard;
import com.norsavio.mobilx.model.CreateRangeCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.model.DeleteCardRequest;
import com.norsavio.mobilx.model.DeleteCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.model.GetAllInformationWithCollectionRequest;
import com.norsavio.mobilx.model.UpdateRangeCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.model.view.CreditCardViewItem;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import io.reactivex.Single;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import io.reactivex.disposables.Disposable;

import api.ApiService;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;
import kotlin.collections.CollectionsKt;

public final class CreditCardController extends BaseViewModel
{
	private final ApiService api;
	/**
	 * Starts as an empty list, while allCards and selectedCards stay null until their setters run,
	 * so callers of those getters must allow for null.
	 */
	private List<CreditCardViewItem> cards;
	private List<ClientCreditCard> allCards;
	private List<MasterPassCard> selectedCards;

	public CreditCardController(final ApiService api,
								final SharedPreferences prefs,
								final String controllerName)
	{
		super(api, prefs, controllerName);
		this.api = api;
		this.cards = new ArrayList<>();
	}


	public final void createRangeCustomerCreditCard(final String customerCode,
	                                          final CreateRangeCustomerCreditCardInfoRequest request,
	                                          final Function0<Unit> handleOnSuccess)
	{
		// fromCallable defers the API call until subscription, so it runs on the I/O scheduler
		// rather than on the caller's thread. Its result must itself be a Single, because the next
		// step casts it.
		final Single baseCall = Single.fromCallable(() -> api.createRangeCustomerCreditCardInfo("https://gateway.example/Wallet/api/CustomerCreditCardInfo/CreateRangeCustomerCreditCardInfo", customerCode, request));
		// flatMap subscribes to the inner Single. A non-Single result makes the cast throw, and
		// RxJava turns that into an error that reaches handleError.
		final Single map = baseCall.flatMap(res -> CreateRangeResponseMapper.INSTANCE.invoke((Single) res));
		// subscribeOn puts the callable on the I/O pool, and observeOn delivers results to the
		// handlers on the Android main thread.
		final Single call = map
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

		// onRetrieveStart(null) fires when subscription begins, and doFinally calls onRequestDone
		// once after success, error or disposal, so the two hooks stay paired.
		Single subscription = call
				.doOnSubscribe(body -> onRetrieveStart(null))
				.doFinally(this::onRequestDone);
		// handleOnSuccess is not called here; it is passed to handleResponse wrapped in
		// CreateRangeCompletionCallback.
		final Disposable disposable = subscription.subscribe(
				body -> handleResponse((BaseResponseModel) body, new CreateRangeCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	public final void deleteCustomerCreditCard(final DeleteCustomerCreditCardInfoRequest data, final Function0<Unit> handleOnSuccess)
	{
		// Only data's customer code and card name are read to build the delete request.
		final Single baseCall = Single.fromCallable(() -> api.deleteCreditCard("https://gateway.example/Wallet/api/CustomerCreditCardInfo/DeleteCustomerCreditCardInfoV2", data.getCustomerCode(), new DeleteCardRequest(data.getCardName())));
		final Single map = baseCall.flatMap(res -> DeleteCardResponseMapper.INSTANCE.invoke((Single) res));
		final Single call = map
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

		Single subscription = call
				.doOnSubscribe(body -> onRetrieveStart(null))
				.doFinally(this::onRequestDone);
		final Disposable disposable = subscription.subscribe(
				body -> handleResponse((BaseResponseModel) body, new DeleteCardCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	public final void deleteOrderAmountOnCard(final DeleteCustomerCreditCardInfoRequest data, final Function0<Unit> handleOnSuccess)
	{
		// This makes the same deleteCreditCard call with the same arguments as
		// deleteCustomerCreditCard, but sends it to the card-collection endpoint.
		final Single baseCall = Single.fromCallable(() -> api.deleteCreditCard("https://gateway.example/Wallet/api/CreditCardCollection/DeleteCreditCardCollectionV2", data.getCustomerCode(), new DeleteCardRequest(data.getCardName())));
		final Single map = baseCall.flatMap(res -> DeleteCollectionResponseMapper.INSTANCE.invoke((Single) res));
		final Single call = map
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

		Single subscription = call
				.doOnSubscribe(body -> onRetrieveStart(null))
				.doFinally(this::onRequestDone);
		final Disposable disposable = subscription.subscribe(
				body -> handleResponse((BaseResponseModel) body, new DeleteCollectionCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	public final void getAllCardsWithOrder(final GetAllInformationWithCollectionRequest requestAll, final Function0<Unit> handleOnSuccess)
	{
		// Only requestAll's customer code is sent.
		final Single baseCall = Single.fromCallable(() -> api.getClientCreditCards("https://gateway.example/Wallet/api/CustomerOneTimeMaxPurchaseLimit/GetCustomerOneTimeMaxPurchaseLimit", requestAll.getCustomerCode()));
		final Single map = baseCall.flatMap(res -> GetAllLimitResponseMapper.INSTANCE.invoke((Single) res));
		final Single call = map
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

		Single subscription = call
				.doOnSubscribe(body -> onRetrieveStart(null))
				.doFinally(this::onRequestDone);
		// Unlike the other requests, success skips handleResponse and reads the response data
		// directly.
		final Disposable disposable = subscription.subscribe(
				response ->
				{
					final List data = (List) ((BaseResponseModel) response).getData();
					// Null data yields a new empty ArrayList. Otherwise a mutable copy is stored;
					// for example, data holding three cards gives an allCards of three entries
					// that can change without touching the response.
					setAllCards(Optional.ofNullable(data).map(list -> CollectionsKt.toMutableList((Collection) list)).orElseGet(ArrayList::new));
					// Runs after allCards is set, so the callback can already read getAllCards.
					handleOnSuccess.invoke();
				},
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	public final List<CreditCardViewItem> getCards()
	{
		return cards;
	}

	public final List<ClientCreditCard> getAllCards()
	{
		return allCards;
	}

	public final List<MasterPassCard> getSelectedCards()
	{
		return selectedCards;
	}

	public final void setAllCards(List<ClientCreditCard> allCards)
	{
		this.allCards = allCards;
	}

	public final void setSelectedCards(List<MasterPassCard> selectedCards)
	{
		this.selectedCards = selectedCards;
	}

	public final void updateRangeCustomerCreditCard(final String customerCode, final UpdateRangeCustomerCreditCardInfoRequest request, final Function0<Unit> handleOnSuccess)
	{
		final Single baseCall = Single.fromCallable(() -> api.updateRangeCustomerCreditCardInfo("https://gateway.example/Wallet/api/CustomerCreditCardInfo/UpdateRangeCustomerCreditCardInfo", customerCode, request));
		final Single map = baseCall.flatMap(res -> UpdateRangeResponseMapper.INSTANCE.invoke((Single) res));
		final Single call = map
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread());

		Single subscription = call
				.doOnSubscribe(body -> onRetrieveStart(null))
				.doFinally(this::onRequestDone);
		final Disposable disposable = subscription.subscribe(
				body -> handleResponse((BaseResponseModel) body, new UpdateRangeCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}
}

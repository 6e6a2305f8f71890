package app.creditcards;

import android.content.SharedPreferences;

import ui.base.BaseViewModel;

import com.norsavio.mobilx.model.CreateRangeCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.model.DeleteCardRequest;
import com.norsavio.mobilx.model.DeleteCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.model.GetAllInformationWithCollectionRequest;
import com.norsavio.mobilx.model.UpdateRangeCustomerCreditCardInfoRequest;
import com.norsavio.mobilx.network.model.BaseResponseModel;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Optional;

import jg.e_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import mg.b_2;

import remote.RemoteApi;

/**
 * Runs card wallet requests and keeps the card lists; each request hands its subscription to
 * setDisposable.
 */
public final class CreditCardController extends BaseViewModel
{
	private final RemoteApi api;
	/**
	 * Starts as an empty list; allCards and selectedCards stay null until their setters run.
	 */
	private List cards;
	private List allCards;
	private List selectedCards;

	public CreditCardController(final RemoteApi api,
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
		// The full endpoint URL is passed on each call; only the path differs between methods.
		final e_2 baseCall = e_2.u(() -> api.createRangeCustomerCreditCardInfo("https://gateway.example/Wallet/api/CustomerCreditCardInfo/CreateRangeCustomerCreditCardInfo", customerCode, request));
		final e_2 map = baseCall.i(res -> CreateRangeResponseMapper.INSTANCE.invoke((e_2) res));
		final e_2 call = map
				.H(ah.a_2.a())
				.z(lg.a_2.a());

		e_2 subscription = call
				.m(body -> onRetrieveStart())
				.n(this::onRequestDone);
		// Success goes through handleResponse with a callback wrapping handleOnSuccess; errors go
		// to handleError.
		final b_2 disposable = subscription.E(
				body -> handleResponse((BaseResponseModel) body, new CreateRangeCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	public final void deleteCustomerCreditCard(final DeleteCustomerCreditCardInfoRequest data, final Function0<Unit> handleOnSuccess)
	{
		// Only the customer code and card name from the request are sent.
		final e_2 baseCall = e_2.u(() -> api.deleteClientCreditCard("https://gateway.example/Wallet/api/CustomerCreditCardInfo/DeleteCustomerCreditCardInfoV2", data.getCustomerCode(), new DeleteCardRequest(data.getCardName())));
		final e_2 map = baseCall.i(res -> DeleteCardResponseMapper.INSTANCE.invoke((e_2) res));
		final e_2 call = map
				.H(ah.a_2.a())
				.z(lg.a_2.a());

		e_2 subscription = call
				.m(body -> onRetrieveStart())
				.n(this::onRequestDone);
		final b_2 disposable = subscription.E(
				body -> handleResponse((BaseResponseModel) body, new DeleteCardCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	public final void deleteOrderAmountOnCard(final DeleteCustomerCreditCardInfoRequest data, final Function0<Unit> handleOnSuccess)
	{
		// Same API method and body as deleteCustomerCreditCard; only the URL differs, reaching the
		// collection endpoint instead.
		final e_2 baseCall = e_2.u(() -> api.deleteClientCreditCard("https://gateway.example/Wallet/api/CreditCardCollection/DeleteCreditCardCollectionV2", data.getCustomerCode(), new DeleteCardRequest(data.getCardName())));
		final e_2 map = baseCall.i(res -> DeleteCollectionResponseMapper.INSTANCE.invoke((e_2) res));
		final e_2 call = map
				.H(ah.a_2.a())
				.z(lg.a_2.a());

		e_2 subscription = call
				.m(body -> onRetrieveStart())
				.n(this::onRequestDone);
		final b_2 disposable = subscription.E(
				body -> handleResponse((BaseResponseModel) body, new DeleteCollectionCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	public final void getAllCardsWithOrder(final GetAllInformationWithCollectionRequest requestAll, final Function0<Unit> handleOnSuccess)
	{
		// Only the customer code is sent; the URL is the one-time purchase limit path.
		final e_2 baseCall = e_2.u(() -> api.getClientCreditCards("https://gateway.example/Wallet/api/CustomerOneTimeMaxPurchaseLimit/GetCustomerOneTimeMaxPurchaseLimit", requestAll.getCustomerCode()));
		final e_2 map = baseCall.i(res -> GetAllLimitResponseMapper.INSTANCE.invoke((e_2) res));
		final e_2 call = map
				.H(ah.a_2.a())
				.z(lg.a_2.a());

		e_2 subscription = call
				.m(body -> onRetrieveStart())
				.n(this::onRequestDone);
		final b_2 disposable = subscription.E(
				response ->
				{
					// This success path skips handleResponse and reads the data directly.
					final List data = (List) ((BaseResponseModel) response).getData();
					// A null data list becomes a new empty list, so allCards is non-null after
					// this handler runs.
					setAllCards(Optional.ofNullable(data).map(list -> gh.n_2.j0((Collection) list)).orElseGet(ArrayList::new));
					// Called after allCards is set, so the callback can read getAllCards.
					handleOnSuccess.invoke();
				},
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}

	/**
	 * Returns the stored list itself, not a copy; getAllCards and getSelectedCards can return null
	 * before set.
	 */
	public final List getCards()
	{
		return cards;
	}

	public final List getAllCards()
	{
		return allCards;
	}

	public final List getSelectedCards()
	{
		return selectedCards;
	}

	/**
	 * Stores the reference as given, with no copy or null check.
	 */
	public final void setAllCards(List allCards)
	{
		this.allCards = allCards;
	}

	public final void setSelectedCards(List selectedCards)
	{
		this.selectedCards = selectedCards;
	}

	public final void updateRangeCustomerCreditCard(final String customerCode, final UpdateRangeCustomerCreditCardInfoRequest request, final Function0<Unit> handleOnSuccess)
	{
		final e_2 baseCall = e_2.u(() -> api.updateRangeCustomerCreditCardInfo("https://gateway.example/Wallet/api/CustomerCreditCardInfo/UpdateRangeCustomerCreditCardInfo", customerCode, request));
		final e_2 map = baseCall.i(res -> UpdateRangeResponseMapper.INSTANCE.invoke((e_2) res));
		final e_2 call = map
				.H(ah.a_2.a())
				.z(lg.a_2.a());

		e_2 subscription = call
				.m(body -> onRetrieveStart())
				.n(this::onRequestDone);
		final b_2 disposable = subscription.E(
				body -> handleResponse((BaseResponseModel) body, new UpdateRangeCompletionCallback(handleOnSuccess)),
				error -> handleError((Throwable) error)
		);

		setDisposable(disposable);
	}
}

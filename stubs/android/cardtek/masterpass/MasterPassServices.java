/*
 * Serves every call from static maps inside this JVM, shared by all instances with the same phone
 * number and lost when the process ends. Nothing reaches the MasterPass service over the network,
 * as the SDK's calls do.
 */
package cardtek.masterpass;

import android.content.Context;
import android.util.Log;
import android.widget.CompoundButton;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.FileReader;
import java.io.IOException;
import java.io.Reader;
import java.security.SecureRandom;
import java.time.YearMonth;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import cardtek.masterpass.attributes.MasterPassEditText;
import cardtek.masterpass.data.MasterPassCard;
import cardtek.masterpass.interfaces.CheckMasterPassListener;
import cardtek.masterpass.interfaces.DeleteCardListener;
import cardtek.masterpass.interfaces.GetCardsListener;
import cardtek.masterpass.interfaces.LinkCardToClientListener;
import cardtek.masterpass.interfaces.RecurringPaymentListener;
import cardtek.masterpass.interfaces.RegisterCardListener;
import cardtek.masterpass.interfaces.ResendOtpListener;
import cardtek.masterpass.interfaces.ValidateTransactionListener;
import cardtek.masterpass.response.InternalError;
import cardtek.masterpass.response.ServiceError;
import cardtek.masterpass.response.ServiceResult;
import cardtek.masterpass.results.CheckMasterPassResult;
import cardtek.masterpass.results.DeleteCardResult;
import cardtek.masterpass.results.GetCardsResult;
import cardtek.masterpass.results.RecurringPaymentResult;
import cardtek.masterpass.results.RegisterCardResult;
import cardtek.masterpass.results.ResendOtpResult;
import cardtek.masterpass.results.ValidateTransactionResult;
import cardtek.masterpass.util.ActionType;
import cardtek.masterpass.util.MasterPassInfo;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

/**
 * Keeps one MasterPass account per phone number in this process: its cards, the clients (client
 * ids from MasterPassInfo) it is linked to and the recurring amounts per card and product.
 * Registering a card, linking the account and adding or changing a recurring amount wait for an
 * OTP: the listener gets onVerifyUser with code 5001, the OTP is written to the log (tag
 * MasterPassInfo.TAG) in place of the SMS, and validateTransaction with that OTP finishes the
 * operation. Listeners are called before the method returns.
 */
public class MasterPassServices {
    static final String OTP_REQUIRED = "5001";

    private static final Map<String, Account> ACCOUNTS = new HashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    private final String msisdn;

    public MasterPassServices(Context context, String msisdn) {
        this.msisdn = msisdn;
    }

    private static final class Account {
        final List<MasterPassCard> cards = new ArrayList<>();
        final Set<String> linkedClients = new HashSet<>();
        final Map<String, Integer> recurringAmounts = new HashMap<>();
        String otp;
        Runnable pending;
    }

    /**
     * The accounts the backend stand-in's data file (-Dstandin.data) implies: each company card
     * phone (cardPhoneInfos) keeps that company's cards, linked to the client id the backend hands
     * out with its MasterPass token. Without the file every phone starts with no account.
     */
    private static void seed() {
        String path = System.getProperty("standin.data");
        if (path == null) return;
        // The accounts are read once from a local JSON file while the class loads, so each phone
        // in cardPhoneInfos starts with its company's cards already linked. The SDK reads no such
        // file and gets accounts from the MasterPass service.
        try (Reader reader = new FileReader(path)) {
            JsonObject data = JsonParser.parseReader(reader).getAsJsonObject();
            for (JsonElement info : data.getAsJsonArray("cardPhoneInfos")) {
                String customerCode = info.getAsJsonObject().get("customerCode").getAsString();
                Account account = new Account();
                for (JsonElement e : data.getAsJsonArray("cards")) {
                    JsonObject card = e.getAsJsonObject();
                    if (!customerCode.equals(card.get("customerCode").getAsString())) continue;
                    account.cards.add(new MasterPassCard(card.get("cardId").getAsString(), card.get("cardName").getAsString(),
                            card.get("cardNumber").getAsString(), card.get("status").getAsString()));
                }
                account.linkedClients.add("standin-client");
                ACCOUNTS.put("90" + info.getAsJsonObject().get("phoneNumber").getAsString(), account);
            }
        } catch (IOException e) {
            // A missing or unreadable file only logs a warning, so every phone then starts with no
            // account.
            Log.w(MasterPassInfo.TAG, "No seed accounts: " + e);
        }
    }

    static {
        seed();
    }

    private Account account() {
        synchronized (ACCOUNTS) {
            Account account = ACCOUNTS.get(msisdn);
            if (account == null) {
                account = new Account();
                ACCOUNTS.put(msisdn, account);
            }
            return account;
        }
    }

    /** Null when the call may go on, else the error that stops it. */
    private InternalError checkSetup() {
        if (msisdn == null || msisdn.isEmpty()) return new InternalError("E002", "No phone number is set");
        if (MasterPassInfo.getUrl() == null || MasterPassInfo.getClientID() == null) {
            return new InternalError("E001", "MasterPassInfo has no url or client id");
        }
        return null;
    }

    private static ServiceError checkToken(String token) {
        return token == null || token.isEmpty() ? new ServiceError("TOKEN", "Token is missing") : null;
    }

    private boolean isLinked(Account account) {
        return account.linkedClients.contains(MasterPassInfo.getClientID());
    }

    private MasterPassCard findCard(Account account, String cardName) {
        for (MasterPassCard card : account.cards) {
            if (card.getName().equals(cardName)) return card;
        }
        return null;
    }

    private ServiceResult awaitOtp(Account account, Runnable onVerified) {
        account.otp = String.format("%06d", RANDOM.nextInt(1000000));
        account.pending = onVerified;
        Log.i(MasterPassInfo.TAG, "OTP for " + msisdn + ": " + account.otp);
        return new ServiceResult(OTP_REQUIRED, "OTP verification required");
    }

    public void checkMasterPass(String token, String refNo, CheckMasterPassListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        ServiceError tokenError = checkToken(token);
        if (tokenError != null) { listener.onServiceError(tokenError); return; }
        Account account = account();
        String status = account.cards.isEmpty() ? "NO_ACCOUNT" : isLinked(account) ? "LINKED" : "NOT_LINKED";
        listener.onSuccess(new CheckMasterPassResult(status));
    }

    public void registerCard(String token, MasterPassEditText cardNumber, int expireMonth, int expireYear, String cardName, String refNo, CompoundButton terms, RegisterCardListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        ServiceError tokenError = checkToken(token);
        if (tokenError != null) { listener.onServiceError(tokenError); return; }
        if (!terms.isChecked()) { listener.onInternalError(new InternalError("E003", "The terms must be accepted")); return; }
        String pan = cardNumber.getText().toString().replace(" ", "");
        if (!isValidPan(pan)) { listener.onInternalError(new InternalError("E004", "Wrong card number format")); return; }
        if (expireMonth < 1 || expireMonth > 12 || YearMonth.of(expireYear, expireMonth).isBefore(YearMonth.now())) {
            listener.onInternalError(new InternalError("E006", "The card has expired"));
            return;
        }
        if (cardName == null || cardName.trim().isEmpty()) { listener.onInternalError(new InternalError("E007", "The card needs a name")); return; }
        Account account = account();
        if (findCard(account, cardName) != null) { listener.onServiceError(new ServiceError("CARD_NAME", "A card with this name is already kept")); return; }
        String maskedPan = pan.substring(0, 6) + "******" + pan.substring(pan.length() - 4);
        MasterPassCard card = new MasterPassCard(UUID.randomUUID().toString(), cardName, maskedPan, "ACTIVE");
        String client = MasterPassInfo.getClientID();
        listener.onVerifyUser(awaitOtp(account, () -> {
            account.cards.add(card);
            account.linkedClients.add(client);
        }));
    }

    /** Card numbers of 13 to 19 digits that pass the Luhn check. */
    public static boolean isValidPan(String pan) {
        if (!pan.matches("\\d{13,19}")) return false;
        int sum = 0;
        for (int i = 0; i < pan.length(); i++) {
            int digit = pan.charAt(pan.length() - 1 - i) - '0';
            if (i % 2 == 1) digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            sum += digit;
        }
        return sum % 10 == 0;
    }

    public void linkCardToClient(String token, String refNo, LinkCardToClientListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        ServiceError tokenError = checkToken(token);
        if (tokenError != null) { listener.onServiceError(tokenError); return; }
        Account account = account();
        if (account.cards.isEmpty()) { listener.onServiceError(new ServiceError("NO_ACCOUNT", "No cards are kept for this phone number")); return; }
        if (isLinked(account)) { listener.onServiceError(new ServiceError("LINKED", "The cards are already linked")); return; }
        String client = MasterPassInfo.getClientID();
        listener.onVerifyUser(awaitOtp(account, () -> account.linkedClients.add(client)));
    }

    public void validateTransaction(MasterPassEditText otp, String refNo, ValidateTransactionListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        Account account = account();
        if (account.pending == null) { listener.onServiceError(new ServiceError("NO_TRANSACTION", "No transaction awaits an OTP")); return; }
        if (!otp.getText().toString().trim().equals(account.otp)) { listener.onServiceError(new ServiceError("OTP", "The OTP is wrong")); return; }
        Runnable pending = account.pending;
        account.pending = null;
        account.otp = null;
        pending.run();
        listener.onSuccess(new ValidateTransactionResult(refNo));
    }

    public void resendOtp(String refNo, ResendOtpListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        Account account = account();
        if (account.pending == null) { listener.onServiceError(new ServiceError("NO_TRANSACTION", "No transaction awaits an OTP")); return; }
        awaitOtp(account, account.pending);
        listener.onSuccess(new ResendOtpResult(refNo));
    }

    public void getCards(String token, String refNo, GetCardsListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        ServiceError tokenError = checkToken(token);
        if (tokenError != null) { listener.onServiceError(tokenError); return; }
        Account account = account();
        listener.onSuccess(new GetCardsResult(isLinked(account) ? new ArrayList<>(account.cards) : new ArrayList<>()));
    }

    public void deleteCard(String token, String cardName, String refNo, DeleteCardListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        ServiceError tokenError = checkToken(token);
        if (tokenError != null) { listener.onServiceError(tokenError); return; }
        Account account = account();
        MasterPassCard card = isLinked(account) ? findCard(account, cardName) : null;
        if (card == null) { listener.onServiceError(new ServiceError("CARD", "No such card")); return; }
        account.cards.remove(card);
        account.recurringAmounts.keySet().removeIf(key -> key.startsWith(cardName + "/"));
        listener.onSuccess(new DeleteCardResult(refNo));
    }

    /**
     * INSERT and UPDATE keep amount (minor units) for the card and product once the OTP is
     * validated; DELETE drops it at once.
     */
    public void initiateRecurringPayment(String token, String cardName, int amount, String endDate, ActionType type, String refNo, String productId, RecurringPaymentListener listener) {
        InternalError setup = checkSetup();
        if (setup != null) { listener.onInternalError(setup); return; }
        ServiceError tokenError = checkToken(token);
        if (tokenError != null) { listener.onServiceError(tokenError); return; }
        Account account = account();
        if (!isLinked(account) || findCard(account, cardName) == null) { listener.onServiceError(new ServiceError("CARD", "No such card")); return; }
        String key = cardName + "/" + productId;
        boolean kept = account.recurringAmounts.containsKey(key);
        if (type == ActionType.DELETE) {
            if (!kept) { listener.onServiceError(new ServiceError("RECURRING", "No recurring amount is kept for this card")); return; }
            account.recurringAmounts.remove(key);
            listener.onSuccess(new RecurringPaymentResult(refNo));
            return;
        }
        if (type == ActionType.INSERT && kept) { listener.onServiceError(new ServiceError("RECURRING", "A recurring amount is already kept for this card")); return; }
        if (type == ActionType.UPDATE && !kept) { listener.onServiceError(new ServiceError("RECURRING", "No recurring amount is kept for this card")); return; }
        if (amount <= 0) { listener.onInternalError(new InternalError("E008", "The amount must be above zero")); return; }
        listener.onVerifyUser(awaitOtp(account, () -> account.recurringAmounts.put(key, amount)));
    }
}

/*
 * Persists a client's card list as one JSON string under the CLIENT_CARDS key in
 * SharedPreferences, using Gson in both directions. saveCards writes the list, loadCards reads it
 * back as a ClientCardList, and hasPriorityCard scans what loadCards returns. The static methods
 * on the outer class simply delegate to the Companion.
 */
package app.ui;

import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.norsavio.mobilx.model.ClientCardList;
import com.norsavio.mobilx.model.ClientCreditCard;

import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class ClientCardStore {
    public static final Companion Companion = new Companion(null);

    public static void saveCards(SharedPreferences prefs, List clientCards) {
        Companion.saveCards(prefs, clientCards);
    }

    public static boolean hasPriorityCard(SharedPreferences prefs) {
        return Companion.hasPriorityCard(prefs);
    }

    public static final class Companion {
        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        private Companion() {
        }

        public final ClientCardList loadCards(SharedPreferences prefs) {
            Intrinsics.checkNotNullParameter(prefs, "prefs");
            // Reads the stored JSON, or an empty string when the key is missing. The parsed result
            // may therefore be null, which callers such as hasPriorityCard check for.
            String string = prefs.getString("CLIENT_CARDS", "");
            return (ClientCardList) new Gson().fromJson(string, ClientCardList.class);
        }

        public final boolean hasPriorityCard(SharedPreferences prefs) {
            Object next;
            Intrinsics.checkNotNullParameter(prefs, "prefs");
            // The loaded ClientCardList is iterated directly, and each element is treated as a
            // ClientCreditCard.
            Iterable it = loadCards(prefs);
            ClientCreditCard clientCreditCard = null;
            if (it != null) {
                Iterator it2 = it.iterator();
                while (true) {
                    if (it2.hasNext()) {
                        next = it2.next();
                        ClientCreditCard clientCreditCard2 = (ClientCreditCard) next;
                        // Both conditions must hold. A priority-1 card with amount 0 is skipped,
                        // while a priority-1 card with amount 50 stops the scan at once.
                        if (clientCreditCard2.getPriority() == 1 && clientCreditCard2.getCollectionAmount() > 0) {
                            break;
                        }
                    } else {
                        next = null;
                        break;
                    }
                }
                clientCreditCard = (ClientCreditCard) next;
            }
            // Returns false both when nothing could be loaded and when no card matched.
            return clientCreditCard != null;
        }

        public final void saveCards(SharedPreferences prefs, List clientCards) {
            Intrinsics.checkNotNullParameter(prefs, "prefs");
            // A null list leaves the previously stored JSON untouched rather than clearing it.
            // apply() writes the change asynchronously.
            if (clientCards != null) {
                prefs.edit().putString("CLIENT_CARDS", new Gson().toJson(clientCards)).apply();
            }
        }
    }
}

package cardtek.masterpass.util;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

/** What initiateRecurringPayment does with the card's recurring amount. */
public enum ActionType { INSERT, UPDATE, DELETE }

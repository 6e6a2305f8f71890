package cardtek.masterpass.data;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

/** A card kept in a MasterPass account. */
public class MasterPassCard {
    private final String uniqueId;
    private final String name;
    private final String maskedPan;
    private final String cardStatus;

    public MasterPassCard(String uniqueId, String name, String maskedPan, String cardStatus) {
        this.uniqueId = uniqueId;
        this.name = name;
        this.maskedPan = maskedPan;
        this.cardStatus = cardStatus;
    }

    public String getUniqueId() { return uniqueId; }

    public String getName() { return name; }

    public String getMaskedPan() { return maskedPan; }

    public String getCardStatus() { return cardStatus; }
}

package cardtek.masterpass.results;

import java.util.List;

import cardtek.masterpass.data.MasterPassCard;

// Stand-in for the MasterPass card SDK (not served): only what the app calls, written from its callers.

public class GetCardsResult {
    private final List<MasterPassCard> cards;

    public GetCardsResult(List<MasterPassCard> cards) {
        this.cards = cards;
    }

    public List<MasterPassCard> getCards() { return cards; }
}

/*
 * Lazily created singleton that holds the one listener for card list changes, plus the loader
 * bound to it. The loader and the reward binder reach the listener through this instance.
 */
package com.oblatix.livetv.modules.home.card;

import java.util.List;

public final class CardManager {

    public CardListener listener = null;

    /**
     * The card source HomeFragment subscribes: the configured cards, then maybe one extra card.
     */
    public final CardLoader cardSrc = new CardLoader(this);

    private CardManager() {
    }

    public static CardManager getInstance() {
        if (instance == null) {
            instance = new CardManager();
        }
        return instance;
    }

    private static CardManager instance;


    public interface CardListener {
        void onCardsLoaded(List<Card> cards);

        void onCardAdded(int index, Card card);

        void onCardRemoved(int index );
    }
}

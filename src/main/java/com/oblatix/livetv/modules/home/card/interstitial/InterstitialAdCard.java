/*
 * Stateless card; InterstitialAdBinder draws it and loads the ad when tapped.
 */
package com.oblatix.livetv.modules.home.card.interstitial;

import com.oblatix.livetv.modules.home.card.Card;

public class InterstitialAdCard implements Card {


    public InterstitialAdCard() {
    }
}

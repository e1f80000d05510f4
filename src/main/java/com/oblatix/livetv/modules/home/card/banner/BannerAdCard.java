/*
 * Empty card; BannerAdBinder is parameterised on it and renders it.
 */
package com.oblatix.livetv.modules.home.card.banner;

import com.oblatix.livetv.modules.home.card.Card;

public class BannerAdCard implements Card {


    public BannerAdCard() {
    }
}

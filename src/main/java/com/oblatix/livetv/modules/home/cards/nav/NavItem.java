/*
 * Mutable card data: the binders show iconRes and title, and a tap opens url in WebActivity and
 * traces type.
 */
package com.oblatix.livetv.modules.home.cards.nav;

import com.oblatix.livetv.modules.home.card.Card;

/**
 * A configured web link shown as a home card. BaseConfig fills the fields.
 */
public class NavItem implements Card {
    public NavType type;
    public String title;
    public String url;
    public int iconRes;
    public String key;
}

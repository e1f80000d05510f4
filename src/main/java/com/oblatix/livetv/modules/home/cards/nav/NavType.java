/*
 * Card style of a NavItem, also passed to the tap trace event.
 */
package com.oblatix.livetv.modules.home.cards.nav;

/**
 * Chooses the binder of a web-link card: WebType1 the full card, WebType2 the compact row.
 */
public enum NavType {
    WebType1,
    WebType2
}

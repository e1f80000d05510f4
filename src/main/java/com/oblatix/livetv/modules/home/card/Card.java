/*
 * Marker interface for home card list items; it declares no methods.
 */
package com.oblatix.livetv.modules.home.card;

public interface Card {
}

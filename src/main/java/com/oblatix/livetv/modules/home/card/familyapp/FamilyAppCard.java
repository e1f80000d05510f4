/*
 * Card wrapping one app-wall entry; FamilyAppBinder reads its iconUrl and packageName.
 */
package com.oblatix.livetv.modules.home.card.familyapp;

import com.oblatix.livetv.modules.home.card.Card;
import com.oblatix.sdk.appwall.AppWallItem;

public class FamilyAppCard implements Card {

    public AppWallItem app = null;

    public FamilyAppCard(AppWallItem appWallItem) {
        this.app = appWallItem;
    }
}

/*
 * Stateless card; RewardBinder draws it and starts the rewarded video when tapped.
 */
package com.oblatix.livetv.modules.home.card.reward;

import com.oblatix.livetv.modules.home.card.Card;

public class RewardCard implements Card {


    public RewardCard() {
    }
}

/*
 * The contract a build variant fills in: a stream map, parameters, navigation items and a short
 * name, with BaseConfig supplying navigation and default parameters.
 */
package com.oblatix.livetv.config;

import com.oblatix.livetv.modules.TvChannel;
import com.oblatix.livetv.modules.home.cards.nav.NavItem;

import java.util.List;
import java.util.Map;

public interface ChannelConfig {
    Map<String, Object> getParams();

    /**
     * Return streams of this app.
     */
    Map<String, TvChannel> getStreams();

    List<NavItem> getNavItems();

    String getName();
}

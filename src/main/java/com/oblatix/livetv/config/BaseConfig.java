/*
 * Builds the home screen navigation list from paired string and icon resource arrays, and derives
 * a parameter map from whatever streams a subclass returns. getNavItems is final, so subclasses
 * supply getStreams and getName and may extend getParams, while the navigation list stays fixed.
 */
package com.oblatix.livetv.config;

import android.content.res.TypedArray;
import android.support.annotation.NonNull;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.App;
import com.oblatix.livetv.modules.TvChannel;
import com.oblatix.livetv.modules.home.cards.nav.NavItem;
import com.oblatix.livetv.modules.home.cards.nav.NavType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseConfig implements ChannelConfig {

    @Override
    public final List<NavItem> getNavItems() {
        List<NavItem> navItems = new ArrayList<>();
        navItems.addAll(buildNavItems(
                NavType.WebType1,
                R.array.web_navi1_titles,
                R.array.web_navi1_urls,
                R.array.web_navi1_titles,
                R.array.web_navi1_icons));

        navItems.addAll(buildNavItems(
                NavType.WebType2,
                R.array.web_navi2_titles,
                R.array.web_navi2_urls,
                R.array.web_navi2_titles,
                R.array.web_navi2_icons));
        return navItems;
    }

    @NonNull
    private static List<NavItem> buildNavItems(NavType type, int titlesId, int urlsId, int idId, int iconsId) {
        List<String> titles = App.getStringList(titlesId);
        List<String> urls = App.getStringList(urlsId);
        List<String> ids = App.getStringList(idId);
        // Index i across the four arrays describes one item. The loop runs over titles, so the
        // other arrays need at least as many entries or get throws.
        TypedArray iconsArray = App.getInstance().getResources().obtainTypedArray(iconsId);

        List<NavItem> navItems = new ArrayList<>();
        for (int i = 0; i < titles.size(); i++) {
            NavItem item = new NavItem();
            item.type = type;
            item.title = titles.get(i);
            item.url = urls.get(i);
            // An icon entry that is not a resource yields -1.
            item.iconRes = iconsArray.getResourceId(i, -1);
            item.key = ids.get(i);

            navItems.add(item);
        }
        return navItems;
    }

    @Override
    public Map<String, Object> getParams() {
        // Maps each stream key to its TvChannel url, so a single stream under key K gives {K:
        // url}.
        Map<String, Object> result = new HashMap<>();
        for (Map.Entry<String, TvChannel> pair : getStreams().entrySet()) {
            result.put(pair.getKey(), pair.getValue().url);
        }
        return result;
    }
}

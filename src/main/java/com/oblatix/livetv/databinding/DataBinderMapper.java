/*
 * Maps layout root tags to binding constructors, so a freshly inflated layout gets its binding
 * object. The static block registers every layout once through put, which turns the bare layout
 * name into the tag form. getDataBinder then looks up the root's tag and calls the matching
 * constructor. The map is filled when the class is initialized and is never changed afterwards, so
 * lookups only read it.
 */
package com.oblatix.livetv.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.view.View;

import com.oblatix.sdk.databinding.AboutBinding;
import com.oblatix.sdk.databinding.AboutItemBinding;
import com.oblatix.sdk.databinding.ActivityAppWallBinding;
import com.oblatix.sdk.databinding.DialogItemSingleChoiceBinding;
import com.oblatix.sdk.databinding.DialogSingleChoiceBinding;
import com.oblatix.sdk.databinding.FragmentBaseAppBinding;
import com.oblatix.sdk.databinding.FragmentContainerBinding;
import com.oblatix.sdk.databinding.ItemFamilyAppSingleBinding;
import com.oblatix.sdk.databinding.MDebugActivityBinding;
import com.oblatix.sdk.databinding.MDebugSwitchItemBinding;
import com.oblatix.sdk.databinding.MultitypeTemplateItemBinding;

import java.util.HashMap;
import java.util.Map;

/**
 * The app's table of binding layouts, used by DataBindingUtil. A layout is known by the tag of its
 * root view, "layout/&lt;layout name&gt;_0".
 */
public final class DataBinderMapper {
    /**
     * Matches a binding constructor taking (DataBindingComponent, View), so a constructor
     * reference can serve as the factory.
     */
    private interface Factory {
        ViewDataBinding create(DataBindingComponent bindingComponent, View root);
    }

    /**
     * Keyed by the full tag, for example "layout/m_web_activity_0", not by the bare layout name.
     */
    private static final Map<String, Factory> FACTORIES = new HashMap<>();

    static {
        // Registration order does not matter, but a second put for the same layout name would
        // replace the first entry.
        put("m_home_activity", MainDrawerBinding::new);
        put("m_home_fragment", VideoListBinding::new);
        put("m_splash_activity", ShimmerIconBinding::new);
        put("m_drawer", UserInfoBinding::new);
        put("m_drawer_item", DrawerItemBinding::new);
        put("m_console_expand_view", QualitySelectorBinding::new);
        put("m_card_banner_ad_item", BannerAdBinding::new);
        put("m_card_family_app_item", AppItemBinding::new);
        put("m_card_interstitial_ad_item", ThreeLineCardBinding::new);
        put("m_card_rewarded_video_item", ThreeLineCardAltBinding::new);
        put("m_player_tv_channel_info", ExpandViewBinding::new);
        put("m_web_activity", WebViewBinding::new);
        put("m_card_web_type1_item", IconTitleCardBinding::new);
        put("m_card_web_type2_item", IconTitleCompactBinding::new);
        put("about", AboutBinding::new);
        put("about_item", AboutItemBinding::new);
        put("activity_app_wall", ActivityAppWallBinding::new);
        put("fragment_base_app", FragmentBaseAppBinding::new);
        put("fragment_container", FragmentContainerBinding::new);
        put("m_debug_activity", MDebugActivityBinding::new);
        put("m_debug_switch_item", MDebugSwitchItemBinding::new);
        put("dialog_single_choice", DialogSingleChoiceBinding::new);
        put("dialog_item_single_choice", DialogItemSingleChoiceBinding::new);
        put("multitype_template_item", MultitypeTemplateItemBinding::new);
        put("item_family_app_single", ItemFamilyAppSingleBinding::new);
    }

    private DataBinderMapper() {
    }

    /**
     * Example: put("about", AboutBinding::new) stores the factory under "layout/about_0", the form
     * the lookup compares against.
     */
    private static void put(String layoutName, Factory factory) {
        FACTORIES.put("layout/" + layoutName + "_0", factory);
    }

    /** Builds the binding for a freshly inflated layout root, or returns null if its layout has none. */
    public static ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View root) {
        // A null tag, or a tag that is not one of the registered strings, finds no entry, so the
        // method returns null rather than throwing.
        Factory factory = FACTORIES.get(root.getTag());
        return factory == null ? null : factory.create(bindingComponent, root);
    }
}

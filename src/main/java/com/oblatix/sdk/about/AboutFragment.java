/*
 * Builds the about page: it shows the app icon, the full name and a claim text, lists a single
 * privacy policy item, and records a page-show event. The list uses AboutAdapter, which binds each
 * AboutItem to the about_item layout and attaches an AboutItemClickListener. That listener reaches
 * back to this fragment through getFragment to start its view intent.
 */
package com.oblatix.sdk.about;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.sdk.BaseFragment;
import com.oblatix.sdk.R;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.databinding.AboutBinding;
import com.oblatix.sdk.databinding.AboutItemBinding;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.SimpleBindingRecyclerAdapter;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.RecyclerViewHelper;

import java.util.ArrayList;
import java.util.List;

public final class AboutFragment extends BaseFragment {

    public static AboutFragment newInstance() {
        return new AboutFragment();
    }

    public final @Override
    View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the layout_ attributes on the about layout's root are
        // not applied against container.
        View root = inflater.inflate(R.layout.about, null);
        AboutBinding binding = DataBindingUtil.bind(root);
        List<AboutItem> items = new ArrayList<>();
        AboutItem item = new AboutItem();
        item.title = getString(R.string.privacy_policy);
        items.add(item);

        // -1 marks that no icon was configured, and in that case the layout's own background
        // stays.
        if (AppContext.iconResId != -1) {
            binding.aboutIv.setBackgroundResource(AppContext.iconResId);
        }
        String fullName = AppContext.getFormattedString(R.string.app_full_name);
        binding.aboutTitleTv.setText(fullName);
        AboutAdapter adapter = new AboutAdapter(R.layout.about_item,
                BR.aboutItemInfo, items);
        binding.aboutItems.setAdapter(adapter);
        binding.aboutItems.setOverScrollMode(View.OVER_SCROLL_NEVER);
        // claim_right is formatted with the app's full name as its argument.
        binding.aboutClaimRightTv.setText(
                AppContext.getFormattedString(R.string.claim_right,
                        AppContext.getFormattedString(R.string.app_full_name)));

        RecyclerView.ItemDecoration decoration = RecyclerViewHelper
                .listItemDividerDecoration(getActivity(), false, false);
        binding.aboutItems.addItemDecoration(decoration);

        Event.Show_Page_About.trace();
        return root;
    }

    /**
     * Row model handed to the item binding, and only its title is filled in.
     */
    public static final class AboutItem {

        public String title = null;

    }

    /**
     * Declared as an inner class so that getFragment can return the enclosing fragment for the
     * click listener.
     */
    public final class AboutAdapter extends SimpleBindingRecyclerAdapter {

        public AboutAdapter(int layoutId, int variableId, List items) {
            super(layoutId, variableId, items);
        }

        AboutFragment getFragment() {
            return AboutFragment.this;
        }

        @Override
        public final void onBindViewHolder(BindingHolder holder, int position) {
            super.onBindViewHolder(holder, position);
            AboutItemBinding binding =
                    (AboutItemBinding) holder.getViewDataBinding();
            // A new listener is set on every bind, and since the list holds one item, that row
            // opens the privacy policy.
            binding.item.setOnClickListener(new AboutItemClickListener(this));
        }
    }

}

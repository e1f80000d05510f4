/*
 * Shared shell for app-wall list pages. It inflates a layout holding a RecyclerView and creates a
 * MultiTypeAdapter over items. The subclass registers its binders before the adapter is attached
 * with a vertical linear layout. Subclasses supply data later; AppListFragment does so in
 * onActivityCreated.
 */
package com.oblatix.sdk.appwall;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.oblatix.sdk.R;
import com.oblatix.sdk.databinding.FragmentBaseAppBinding;
import com.oblatix.sdk.databinding.multitype.MultiTypeAdapter;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseAppFragment extends Fragment {
	protected FragmentBaseAppBinding binding = null;
	protected MultiTypeAdapter       adapter = null;
	protected List<Object>           items = new ArrayList<Object>();
	
	protected abstract void registerItemTypes();

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		
		binding = DataBindingUtil.inflate(inflater, R.layout.fragment_base_app, container, false);
		adapter = new MultiTypeAdapter(items, 1);
		// Binders must be registered before the adapter is attached, so the first bind already
		// finds a binder for each item type.
		this.registerItemTypes();
		binding.recyclerView.setAdapter(adapter);
		binding.recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
		// Declares that content changes do not change the RecyclerView's own size, so adapter
		// updates can skip a full relayout of the parent.
		binding.recyclerView.setHasFixedSize(true);
		adapter.notifyDataSetChanged();
		
		return binding.getRoot();
	}
}

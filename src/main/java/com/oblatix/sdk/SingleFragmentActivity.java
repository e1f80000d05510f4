/*
 * Abstract activity that hosts one fragment from createFragment in the fragment_container layout,
 * with a toolbar as its action bar titled by getPageTitle. The fragment is added under the tag
 * single_fragment on first creation and looked up by that tag after recreation, so the instance
 * the system restored is reused and no duplicate is added.
 */
package com.oblatix.sdk;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.oblatix.sdk.databinding.FragmentContainerBinding;

/**
 * 通用单Fragment Activity
 */
public abstract class SingleFragmentActivity extends StatusBarActivity {

    private Fragment contentFragment;

    private FragmentContainerBinding binding;

    public @Override void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.fragment_container);
        binding.setActionBarOverlay(false);
        // The toolbar must be installed first, because setActionBarTitle calls setTitle on
        // getSupportActionBar(), which has no action bar to return before this.
        setSupportActionBar(binding.toolbar);
        setActionBarTitle(getPageTitle());

        if (savedInstanceState == null) {
            contentFragment = createFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.fragment_container, contentFragment, "single_fragment")
                    .commit();
        } else {
            contentFragment = getSupportFragmentManager().findFragmentByTag("single_fragment");
        }
    }

    @Override
    public final void setActionBarTitle(String title) {
        super.setActionBarTitle(title);
        getSupportActionBar().setTitle(title);
    }

    public abstract Fragment createFragment();

    public abstract String getPageTitle();

    /**
     * Always true, so StatusBarActivity.onCreate adds the status bar placeholder whenever the
     * inset height is positive.
     */
    @Override public boolean shouldApplyStatusBar() {
        return true;
    }


}

/*
 * Hosts the app wall: a toolbar with an up arrow, a two-tab strip with custom tab views, and a
 * ViewPager whose pages are AppListFragment instances for page types 0 and 1. Tabs and pages stay
 * in step both ways: swiping selects the tab through the page-change listener, while selecting a
 * tab moves the pager, records a trace event and repaints the tab backgrounds. start launches the
 * screen from any Activity.
 */
package com.oblatix.sdk.appwall;

import android.app.Activity;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.MenuItem;
import android.widget.TextView;

import com.oblatix.sdk.R;
import com.oblatix.sdk.StatusBarActivity;
import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.databinding.ActivityAppWallBinding;
import com.oblatix.sdk.trace.Event;

public class AppWallActivity extends StatusBarActivity {
	public static void start(Activity activity) {
		Intent intent = new Intent(activity, AppWallActivity.class);
		activity.startActivity(intent);
	}
	
	public ActivityAppWallBinding binding = null;
    /**
     * The tab count comes from this array and becomes the pager's page count, but getItem only
     * maps positions 0 and 1, so each added title needs a matching case there.
     */
    private String[]              tabTitles = { "Hot Apps","Jelly Family" };
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		binding = DataBindingUtil.setContentView(this, R.layout.activity_app_wall);
		binding.toolbar.setTitle("Free Apps");
		setSupportActionBar(binding.toolbar);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		
		/* 设置header stickey背景和对齐方式 */
		binding.tabLayout.setBackgroundResource(R.drawable.appwall_tablayout_normal_bg);
        binding.tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        binding.tabLayout.setSelectedTabIndicatorHeight(0); /* 不显示指示条 */

        for (int i = 0; i < tabTitles.length; i++) {
        	// The tab is added first so that getTabAt(i) exists; each tab then gets its own
        	// inflated custom view holding the title.
        	binding.tabLayout.addTab(binding.tabLayout.newTab());
        	binding.tabLayout.getTabAt(i).setCustomView(R.layout.appwall_tab_view);
            TextView titleTv = (TextView) binding.tabLayout.getTabAt(i).getCustomView().findViewById(R.id.titleTv);
            titleTv.setText(tabTitles[i]);
        }
        // TabLayout selects the first tab added, so this paints tab 0 with its selected background
        // before any user input.
        this.updateTabBackgrounds();
        
		AppWallPagerAdapter adapter = new AppWallPagerAdapter(getSupportFragmentManager(), binding.tabLayout.getTabCount());
		binding.viewPager.setAdapter(adapter);
		binding.viewPager.setCurrentItem(0);
		// Converts 4 dp to pixels, with the 0.5 rounding to nearest; for example, density 2.0
		// gives 4*2+0.5 = 8.5, truncated to 8 px.
		binding.viewPager.setPageMargin((int)(4 * AppContext.application.getResources().getDisplayMetrics().density + 0.5f));
		
		/* TabLayout与ViewPager联动 */
		binding.viewPager.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(binding.tabLayout));
		// A swipe also reaches onTabSelected, because the page-change listener selects the
		// matching tab; trace events are therefore recorded for both ways of switching pages.
		binding.tabLayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			
			@Override
			public final void onTabSelected(TabLayout.Tab tab) {
				binding.viewPager.setCurrentItem(tab.getPosition());
				
				if(tab.getPosition() == 0) {
					Event.AppWall_HotApp_Selected.trace();
				} else if(tab.getPosition() == 1) {
					Event.AppWall_Family_Selected.trace();
				}
				
				updateTabBackgrounds();
			}

			@Override
			public final void onTabUnselected(TabLayout.Tab tab) {
			}

			@Override
			public final void onTabReselected(TabLayout.Tab tab) {
			}
		});
		
		Event.Show_Page_AppWall.trace();
	}
	
	/**
	 * Repaints every tab from the current selection. A selected first tab gets the left drawable
	 * and a selected last tab the right one; unselected tabs are cleared to transparent.
	 */
	private void updateTabBackgrounds() {
		for (int i = 0; i < tabTitles.length; i++) {
			final TabLayout.Tab tab = binding.tabLayout.getTabAt(i);
			if (tab.isSelected()) {
				if(i == 0) {
					tab.getCustomView().setBackgroundResource(R.drawable.appwall_left_tab_selected_bg);
				} else if(i == tabTitles.length - 1) {
					tab.getCustomView().setBackgroundResource(R.drawable.appwall_right_tab_selected_bg);
				}
			} else {
				tab.getCustomView().setBackgroundColor(Color.TRANSPARENT);
			}
		}
	}
	
	/**
	 * The state adapter creates each page through getItem, mapping pager position directly to the
	 * AppListFragment page type.
	 */
	private final class AppWallPagerAdapter extends FragmentStatePagerAdapter {
        private int pageCount;
        
        public AppWallPagerAdapter(FragmentManager fm, int tabCount) {
            super(fm);
           this.pageCount = tabCount;
        }

        @Override
        public final Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return new AppListFragment(0);
                case 1:
                    return new AppListFragment(1);
                default:
                    return null;
            }
        }

        @Override
        public final int getCount() {
            return this.pageCount;
        }
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
			// The toolbar's up arrow simply finishes this activity.
			case android.R.id.home:
				this.finish();
				return true;
			default:
				return super.onOptionsItemSelected(item);
		}
	}

	@Override
	public final Drawable getStatusBarBackground() {
		return getResources().getDrawable(R.drawable.sdk_default_status_bar_bg);
	}

	@Override
	public final boolean shouldApplyStatusBar() {
		return true;
	}
}

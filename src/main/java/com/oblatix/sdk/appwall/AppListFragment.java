/*
 * Fills the shared list page with app-wall entries for one of two page types: 0 shows the hot
 * apps, and 1 shows a fixed family list followed by the hot apps. The list is built on a
 * background thread and filtered so that installed packages and the host app's own package are
 * dropped. It is then handed to the adapter on the UI thread, or replaced by an empty-state
 * message. getHotApps and pickRandomApp are static, so other code can get filtered suggestions
 * without creating the fragment.
 */
package com.oblatix.sdk.appwall;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.util.AppUtils;
import com.oblatix.sdk.util.ChanceUtil;
import com.oblatix.sdk.util.LogUtil;

import java.util.ArrayList;
import java.util.List;

public final class AppListFragment extends BaseAppFragment {
	/**
	 * Only 0 and 1 produce content; any other value leaves the list empty, so the empty message is
	 * shown.
	 */
	int pageType = -1;
	
	/**
	 * Used when the system recreates the fragment. The system then hands back the saved arguments,
	 * and onActivityCreated reads pageType from them.
	 */
	public AppListFragment() {
		this(0);
	}
	
	/**
	 * Writing pageType into the arguments bundle is what survives recreation; the field alone
	 * would come back as 0 from the no-argument constructor.
	 */
	@SuppressLint("ValidFragment")
	public AppListFragment(int pageType) {
		this.pageType = pageType;
		Bundle args = new Bundle();
		args.putInt("pageType", pageType);
		setArguments(args);
	}

	@Override
	protected final void registerItemTypes() {
		// Called by BaseAppFragment.onCreateView before the adapter is attached, so every
		// AppWallItem row is bound by AppItemBinder.
		adapter.register(AppWallItem.class, new AppItemBinder());
	}
	
	@Override
	public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// The saved argument takes precedence; the field is only the fallback when the key is
		// missing.
		pageType = getArguments().getInt("pageType", pageType);
		
		// Building the list queries PackageManager once per candidate, so it runs off the main
		// thread; the result is posted back to the UI thread below.
		new Thread() {
			@Override
			public final void run() {
				final List<AppWallItem> list = new ArrayList<AppWallItem>();
				if(pageType == 0) {
					list.addAll(getHotApps());
				} else if(pageType == 1) {
					// Family apps, followed by the hot apps.
					List<AppWallItem> tmp = new ArrayList<AppWallItem>();
					AppWallItem app1 = new AppWallItem();
					app1.rank = 1;
					app1.title = "Jelly Car";
					app1.packageName = "com.oblatix.jelly.car";
					app1.description = "Hundreds of cool car pictures are available to browse, play puzzle, set wallpaper";
					app1.layoutStyle = AppLayoutStyle.single;
					app1.iconUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.car%2Fic_launcher.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
					app1.setScreenshots("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.car%2Ffamily_car.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
					
					AppWallItem app2 = new AppWallItem();
					app2.rank = 2;
					app2.title = "Jelly Pet";
					app2.packageName = "com.oblatix.jellygallery.local.pet";
					app2.description = "Lovely dogs,cats,rabbits ... to browse, play puzzle,set wallpaper now";
					app2.layoutStyle = AppLayoutStyle.single;
					app2.iconUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jellygallery.local.pet%2Fic_launcher-web.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
					app2.setScreenshots("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jellygallery.local.pet%2Fh1-1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
					
					AppWallItem app3 = new AppWallItem();
					app3.rank = 3;
					app3.title = "Jelly Weapon";
					app3.packageName = "com.oblatix.jelly.weapon";
					app3.description = "Guns,Tanks,fighters,warships ... all these military equipment are contained";
					app3.layoutStyle = AppLayoutStyle.single;
					app3.iconUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.weapon%2Fic_launcher-web.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
					app3.setScreenshots("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.weapon%2Fh1-1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
					
					AppWallItem app5 = new AppWallItem();
					app5.rank = 5;
					app5.title = "Bluetooth HeadSet Helper";
					app5.packageName = "com.oblatix.jelly.headset";
					app5.description = "Prevent you from calling to dial by mistake, while wearing bluetooth headset.";
					app5.layoutStyle = AppLayoutStyle.single;
					app5.iconUrl = "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.headset%2Ftimg_meitu_2.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN";
					// An empty list, rather than setScreenshots, makes AppItemBinder hide the
					// shimmer for this entry.
					app5.screenshotUrls = new ArrayList<String>();
					
					// Display order is insertion order (rank 2, 1, 3, 5, then hot apps); rank is
					// not used for sorting. The hot apps are already filtered and pass through
					// filterInstalled again with the rest.
					tmp.add(app2);
					tmp.add(app1);
					tmp.add(app3);
					tmp.add(app5);
					tmp.addAll(getHotApps());
					list.addAll(filterInstalled(tmp));
				}
				
				// getActivity returns null if the fragment was detached while the thread ran; the
				// built list is then dropped.
				final Activity activity = getActivity();
				if(activity != null) {
					activity.runOnUiThread(new Runnable() {
						
						@Override
						public final void run() {
							// Views and the adapter are touched only here on the UI thread; an
							// empty result hides the RecyclerView and shows the message instead.
							if(AppUtils.isEmpty(list)) {
								binding.recyclerView.setVisibility(View.GONE);
								binding.emptyTv.setVisibility(View.VISIBLE);
								binding.emptyTv.setText("Sorry, No hot app is suggested now O(∩_∩)O~");
							} else {
								adapter.setData(list);
								adapter.notifyDataSetChanged();
							}
						}
					});
				}
			}
		}.start();
	}
	
	/**
	 * Returns one hot app that is not installed, or null when both candidates are installed. The
	 * index comes from ChanceUtil.randomBelow(size); if that throws, the first entry is used
	 * instead.
	 */
	public static AppWallItem pickRandomApp() {
		List<AppWallItem> list = getHotApps();
		if(AppUtils.isNotEmpty(list)) {
			try {
				return list.get(ChanceUtil.randomBelow(list.size()));
			} catch (Exception e) {
				LogUtil.error(e);
				return list.get(0);
			}
		}
		
		return null;
	}
	
	// 每次拿到的数据 都是 隐藏已经install app的
	public static List<AppWallItem> getHotApps() {
		final List<AppWallItem> list = new ArrayList<AppWallItem>();
		AppWallItem app6 = new AppWallItem();
		app6.rank = 6;
		app6.title = "Sky News Live";
		app6.packageName = "com.oblatix.jelly.watchtv";
		app6.description = "Free watch UK Sky News live IPTV.";
		app6.layoutStyle = AppLayoutStyle.single;
		app6.iconUrl =  "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.watchtv%2Fic_launcher-web.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
		app6.setScreenshots("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.watchtv%2FScreenshot_2018-05-21-14-55-55-888_com.oblatix.jelly.watchtv.webp?alt=media&token=YOUR_DOWNLOAD_TOKEN");
		
		AppWallItem app7 = new AppWallItem();
		app7.rank = 7;
		app7.title = "CBS News Live";
		app7.packageName = "com.oblatix.jelly.livetv.cbs";
		app7.description = "Free watch US CBS(Columbia Broadcasting System) live IPTV.";
		app7.layoutStyle = AppLayoutStyle.single;
		app7.iconUrl =  "https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.livetv.cbs%2Fic_launcher-web.png?alt=media&token=YOUR_DOWNLOAD_TOKEN";
		app7.setScreenshots("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/appfamily%2Fcom.cici.jelly.livetv.cbs%2Fcbs-this-morning_meitu_1.jpg?alt=media&token=YOUR_DOWNLOAD_TOKEN");
		
		list.add(app6);
		list.add(app7);
		
		// Installed state is rechecked on every call; for example, if one of the two candidates is
		// installed, a one-element list is returned.
		return filterInstalled(list);
	}
	
	/**
	 * Keeps items whose package is neither this app's own package nor installed on the device,
	 * preserving their order. It relies on AppContext.application already being set.
	 */
	static List<AppWallItem> filterInstalled(List<AppWallItem> list) {
		String thisPkg = AppUtils.getPackageName(AppContext.application);
		List<AppWallItem> result = new ArrayList<AppWallItem>();
		
		for (AppWallItem item : list) {
			if (!thisPkg.equals(item.packageName) && !isPackageInstalled(AppContext.application, item.packageName)) {
				result.add(item);
			}
		}
		
		return result;
	}
	
	/**
	 * getPackageInfo throws NameNotFoundException for an unknown package; the exception is
	 * swallowed, so info stays null and the result is false. Flag 0 asks for no extra package
	 * details.
	 */
	private static boolean isPackageInstalled(final Context context, final String packagename) {
	    PackageInfo info = null;
	    
		try {
			info = context.getPackageManager().getPackageInfo(packagename, 0);
		} catch (PackageManager.NameNotFoundException e) {
		}
		
		return info != null;
	}
}

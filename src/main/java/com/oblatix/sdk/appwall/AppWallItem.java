/*
 * Data holder for one app-wall entry: store package, texts, icon URL, screenshot URLs and layout
 * style. AppListFragment fills it field by field, and AppItemBinder reads it.
 */
package com.oblatix.sdk.appwall;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AppWallItem {
	public int rank = -1;
	public String title = null;
	public String packageName = null;
	public String description = null;
	public String subTitle = null;
	public String iconUrl = null;
	private List<String> tags = new ArrayList<String>();
	List<String> screenshotUrls = new ArrayList<String>();
	private int flags = -1;
	AppLayoutStyle layoutStyle = null;
	
	/**
	 * Arrays.asList returns a fixed-size list, so calling add on screenshotUrls afterwards throws
	 * UnsupportedOperationException.
	 */
	public final void setScreenshots(String ... screenshotUrls) {
		this.screenshotUrls = Arrays.asList(screenshotUrls);
	}
}

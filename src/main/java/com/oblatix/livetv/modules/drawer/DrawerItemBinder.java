/*
 * Binds drawer rows into a RecyclerView through a data-binding template and attaches a click
 * handler to each row that dispatches on the row's action code. Each action opens a share sheet, a
 * feedback email, another screen or an interstitial ad, and records a trace event. Afterwards the
 * handler closes the drawer of the hosting screen, either at once or 800 ms later, so the row must
 * live inside a HomeActivity.
 */
package com.oblatix.livetv.modules.drawer;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.GravityCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Toast;

import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.App;
import com.oblatix.livetv.ads.AdUnits;
import com.oblatix.livetv.databinding.DrawerItemBinding;
import com.oblatix.livetv.databinding.MainDrawerBinding;
import com.oblatix.livetv.ijkplayer.PlayerController;
import com.oblatix.livetv.modules.home.HomeActivity;
import com.oblatix.sdk.about.AboutActivity;
import com.oblatix.sdk.ad.manager.InterstitialAdManager;
import com.oblatix.sdk.appwall.AppWallActivity;
import com.oblatix.sdk.BR;
import com.oblatix.sdk.databinding.BindingHolder;
import com.oblatix.sdk.databinding.ItemViewBindingTemplate;
import com.oblatix.sdk.debug.DebugToolActivity;
import com.oblatix.sdk.trace.Event;
import com.oblatix.sdk.util.AppUtils;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;

public final class DrawerItemBinder extends ItemViewBindingTemplate {

    /**
     * Computed once at class load from the app's package name and inserted into the share text.
     */
    public static final String appStoreUrl = "https://play.google.com/store/apps/details?id=" + AppUtils.getPackageName(App.getInstance());

    @Override
    public final int getItemLayoutId() {

        return R.layout.m_drawer_item;
    }

    @Override
    protected final int getVariableId() {

        // data binding variable id of the item
        return BR.item;
    }

    /**
     * Both overloads route to bindClick, so the row is bound and gets its listener whichever
     * signature the adapter calls; the casts assume the adapter only hands this binder DrawerItem
     * data.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, Object data) {

        bindClick((BindingHolder) holder, (DrawerItem) data);
    }

    @Override
    public final void onBindViewHolder(BindingHolder holder, Object data) {

        bindClick(holder, (DrawerItem) data);
    }

    private void bindClick(BindingHolder<DrawerItemBinding> holder, DrawerItem item) {

        // The super call binds the item into the layout's data variable before the listener is
        // attached; each bind sets a new listener, replacing the one left from the row's previous
        // item.
        super.onBindViewHolder(holder, item);
        holder.getViewDataBinding().getRoot().setOnClickListener(new View.OnClickListener() {

            @java.lang.Override
            public void onClick(View v) {

                // True selects the delayed close at the end, false the immediate one; every path
                // closes the drawer.
                boolean needCloseDrawer = true;
                switch (item.actionId) {
                    case PscDrawerLayout.DRAWER_ITEM_SHARE:

                        shareText(getActivity(holder), App.getInstance().getString(R.string.share_app_title),
                                App.getInstance().getString(R.string.share_app_content, App.getFormattedString(R.string.app_full_name), App.getFormattedString(R.string.app_name), appStoreUrl));
                        Event.Click_Menu_Share.trace();
                        needCloseDrawer = false;
                        break;
                    // Only records the event; no screen is opened.
                    case PscDrawerLayout.DRAWER_ITEM_MESSAGE:

                        Event.Click_Menu_Message.trace();
                        needCloseDrawer = false;
                        break;

                    case PscDrawerLayout.DRAWER_ITEM_FEEDBACK:
                        // The email body is passed empty.
                        AppUtils.sendFeedbackEmail(getActivity(holder), App.getInstance().getString(R.string.feedback_email), "");
                        Event.Click_Menu_FeedBack.trace();
                        needCloseDrawer = false;
                        break;


                    case PscDrawerLayout.DRAWER_ITEM_APP_WALL:
                        AppWallActivity.start(getActivity(holder));
                        Event.Click_Menu_AppWall.trace();
                        break;

                    case PscDrawerLayout.DRAWER_ITEM_ABOUT:
                        AboutActivity.start(getActivity(holder));
                        Event.Click_Menu_About.trace();
                        break;

                    case PscDrawerLayout.DRAWER_ITEM_SUPPORT_US:
                        Toast.makeText(getActivity(holder), "Start loading AD ...", Toast.LENGTH_SHORT).show();

                        // Shows a ready interstitial or loads one; the player is paused while the
                        // ad is open and resumed on close, and a failed load only shows a toast,
                        // worded separately for a no-fill error and for any other code.
                        InterstitialAdManager.getInstance().showOrLoad(AdUnits.interstitialPrimary, new AdListener() {

                            public void onAdOpened() {

                                PlayerController.getInstance().getPlayer().pause();
                            }

                            public void onAdClosed() {
                                Toast.makeText(getActivity(holder), "Thank you for your support.", Toast.LENGTH_LONG).show();
                                PlayerController.getInstance().getPlayer().resume();
                            }

                            public void onAdFailedToLoad(int error) {
                                if (error == AdRequest.ERROR_CODE_NO_FILL) {

                                    Toast.makeText(getActivity(holder), "Thank you for your support. AD is absent now.", Toast.LENGTH_LONG).show();
                                } else {

                                    Toast.makeText(getActivity(holder), "Thank you for your support. AD meet error = " + error, Toast.LENGTH_LONG).show();
                                }

                            }

                        });

                        Event.Click_Menu_Support.trace();
                        needCloseDrawer = false;
                        break;

                    case PscDrawerLayout.DRAWER_ITEM_DEBUG_PANEL:
                        // Opening the debug panel leaves needCloseDrawer true, so the drawer
                        // closes after the delay.
                        getActivity(holder).startActivity(new Intent(getActivity(holder), DebugToolActivity.class));
                        break;
                    case PscDrawerLayout.DRAWER_ITEM_DEBUG_VM_MODULE:
                    case PscDrawerLayout.DRAWER_ITEM_DEBUG_ADD_VMS:
                    case PscDrawerLayout.DRAWER_ITEM_DEBUG_RECEIVE_MSG:
                    // The three other debug codes and any unknown code do nothing except close the
                    // drawer at once.
                    default:
                        needCloseDrawer = false;
                        break;
                }
                // This cast throws ClassCastException when the row's activity is not a
                // HomeActivity.
                final MainDrawerBinding drawerBinding = ((HomeActivity) getActivity(holder)).binding;
                if (needCloseDrawer)
                {
                    // Actions that start a screen (app wall, about, debug panel) post the close
                    // 800 ms later on the drawer root's message queue.
                    drawerBinding.getRoot().postDelayed(() -> drawerBinding.drawerLayout.closeDrawer(GravityCompat.START), 800);
                } else {
                    drawerBinding.drawerLayout.closeDrawer(GravityCompat.START);
                }

            }
        });
    }

    /**
     * Sends a plain-text ACTION_SEND intent with subject and body and no chooser wrapper; if no
     * app can handle it, startActivity throws ActivityNotFoundException.
     */
    public static void shareText(Context context, String subject, String text) {

        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_SEND);
        intent.putExtra(Intent.EXTRA_TEXT, text);
        intent.putExtra(Intent.EXTRA_SUBJECT, subject);
        intent.setType("text/plain");
        context.startActivity(intent);
    }
}

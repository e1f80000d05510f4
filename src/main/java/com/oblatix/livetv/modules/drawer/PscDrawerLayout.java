/*
 * A FrameLayout that inflates the drawer panel, fills its list with fixed menu rows and connects
 * them to DrawerItemBinder through a multi-type adapter. Every constructor runs the same setup,
 * which also loads the avatar image with a fallback drawable and shows the app's full name beneath
 * it. The integer constants are the action codes stored in each DrawerItem and switched on by the
 * binder. A row's read flag can be changed later through refreshMessageReadState, which redraws
 * the whole list.
 */
package com.oblatix.livetv.modules.drawer;

import android.content.Context;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Bitmap;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.oblatix.jelly.livetv.cbs.R;
import com.oblatix.livetv.App;
import com.oblatix.livetv.databinding.UserInfoBinding;
import com.oblatix.sdk.databinding.multitype.MultiTypeAdapter;
import com.oblatix.sdk.debug.DebugItemRegistry;
import com.oblatix.sdk.util.AppInfo;
import com.oblatix.sdk.util.EscapeProguard;
import com.oblatix.sdk.util.UIHelper;

import java.util.ArrayList;
import java.util.List;

public class PscDrawerLayout extends FrameLayout implements EscapeProguard {

    public static final int DRAWER_ITEM_MESSAGE = 1;
    public static final int DRAWER_ITEM_FEEDBACK = 2;
    public static final int DRAWER_ITEM_SHARE = 3;
    public static final int DRAWER_ITEM_ABOUT = 4;
    public static final int DRAWER_ITEM_APP_WALL = 5;

    public static final int DRAWER_ITEM_SUPPORT_US = 6;
    /**
     * Negative codes mark debug entries; getDrawerItemList adds none of them, and only DEBUG_PANEL
     * has its own case in the binder.
     */
    public static final int DRAWER_ITEM_DEBUG_VM_MODULE = -1;
    public static final int DRAWER_ITEM_DEBUG_ADD_VMS = -2;

    public static final int DRAWER_ITEM_DEBUG_RECEIVE_MSG = -3;
    public static final int DRAWER_ITEM_DEBUG_PANEL = -4;

    /**
     * All three are null until init runs from a constructor, and refreshMessageReadState depends
     * on the adapter being set.
     */
    private UserInfoBinding mDrawerBinding =null;
    private MultiTypeAdapter multiTypeAdapter =null;
    private  LinearLayoutManager layoutManager=null;
    public PscDrawerLayout(@NonNull Context context) {
        super(context);
        init(context);
    }

    public PscDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PscDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public PscDrawerLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void  init( Context context) {

        // Passing true attaches the inflated panel to this layout as a child, so the binding's
        // root lives inside the drawer.
        mDrawerBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.m_drawer, this, true);
        layoutManager = new LinearLayoutManager(context);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mDrawerBinding.recyclerView.setLayoutManager(layoutManager);
        mDrawerBinding.recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        multiTypeAdapter = new MultiTypeAdapter(getDrawerItemList(), 1);
        // Registering DrawerItem to its binder lets the adapter pick the layout and click handling
        // for every row in the list built above.
        multiTypeAdapter.register(DrawerItem.class, new DrawerItemBinder());

        mDrawerBinding.recyclerView.setAdapter(multiTypeAdapter);

        RequestBuilder<Bitmap> avatarRequest = Glide.with(context).asBitmap().load(R.drawable.avatar);
        // the drawer avatar drawable is shown when the avatar fails to load
        RequestOptions avatarOptions = new RequestOptions().error(R.drawable.m_drawer_avatar);
        avatarRequest.apply(avatarOptions).into(mDrawerBinding.avatar);
        mDrawerBinding.userEmail.setText(App.getFormattedString(R.string.app_full_name));

        DebugItemRegistry.isDebugMode();
    }
    /**
     * Builds a multi-line list of screen metrics, fixed version strings, device identifiers and
     * Build fields, then shows it in a dialog with one OK button that dismisses it.
     */
    private void printBasicDeviceInfo() {

        StringBuffer messageBuffer = new StringBuffer();
        messageBuffer.append("ScreenWidth:").append(getResources().getDisplayMetrics().widthPixels).append("\n");
        messageBuffer.append("ScreenHeight:").append(getResources().getDisplayMetrics().heightPixels).append("\n");
        messageBuffer.append("ScreenDensity:").append(getResources().getDisplayMetrics().density).append("\n");
        messageBuffer.append("DensityDPI:").append(getResources().getDisplayMetrics().densityDpi).append("\n");
        messageBuffer.append("VersionName:1.2.1\n");
        messageBuffer.append("VersionCode:4\n");

        messageBuffer.append("GoogleADID:").append(AppInfo.getGoogleAdId(App.getInstance().getApplicationContext())).append("\n");
        messageBuffer.append("UserDimen:").append(AppInfo.getUserDimen(App.getInstance().getApplicationContext())).append("\n");
        messageBuffer.append("AndroidID:").append(AppInfo.getAndroidId(App.getInstance().getApplicationContext())).append("\n");

        messageBuffer.append("Build.MANUFACTURER:").append(Build.MANUFACTURER).append("\n");
        messageBuffer.append("Build.MODEL:").append(Build.MODEL).append("\n");
        messageBuffer.append("Build.PRODUCT:").append(Build.PRODUCT).append("\n");
        messageBuffer.append("Build.VERSION.RELEASE:").append(Build.VERSION.RELEASE).append("\n");
        messageBuffer.append("Build.VERSION.SDK_INT:").append(Build.VERSION.SDK_INT).append("\n");

        // The dialog uses the drawer's own context because a dialog window needs an activity, not
        // the application context.
        AlertDialog dialog = new AlertDialog.Builder(mDrawerBinding.getRoot().getContext()).create();
        dialog.setButton(AlertDialog.BUTTON_POSITIVE, App.getInstance().getString(android.R.string.ok),
                new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                });
        dialog.setMessage(messageBuffer);
        UIHelper.showDialog(mDrawerBinding.getRoot().getContext(), dialog);

    }

    /**
     * Fixed order: share, feedback, app wall, about, support; app wall and about carry a group
     * line, and support is the only row with its support flag set.
     */
    private List<DrawerItem> getDrawerItemList() {

        List<DrawerItem> drawerItems = new ArrayList<>();

        //2,运营部分
        drawerItems.add(new DrawerItem(DRAWER_ITEM_SHARE, getContext().getString(R.string.drawer_share), false));
        drawerItems.add(new DrawerItem(DRAWER_ITEM_FEEDBACK, getContext().getString(R.string.drawer_feedback), false));

        drawerItems.add(new DrawerItem(DRAWER_ITEM_APP_WALL, getContext().getString(R.string.drawer_app_wall), true));
        drawerItems.add(new DrawerItem(DRAWER_ITEM_ABOUT, getContext().getString(R.string.drawer_about), true));
        drawerItems.add(new DrawerItem(DRAWER_ITEM_SUPPORT_US, getContext().getString(R.string.drawer_support), false, true));
        DebugItemRegistry.isDebugMode();
        return drawerItems;
    }

    /**
     * Sets read only on the first row with the message code and stops there; when no such row
     * exists, the list is still redrawn. The cast assumes the adapter's data is the DrawerItem
     * list built in init.
     */
    public void refreshMessageReadState(boolean isReadAll) {

        List<DrawerItem> items = (List<DrawerItem>) multiTypeAdapter.getData();
        for (DrawerItem item : items) {
            if (item.actionId == DRAWER_ITEM_MESSAGE) {
                item.read = isReadAll;
                break;
            }
        }
        // Rebinds every row, so the changed read flag reaches the screen.
        multiTypeAdapter.notifyDataSetChanged();
    }
}

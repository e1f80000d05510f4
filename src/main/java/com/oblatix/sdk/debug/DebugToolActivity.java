/*
 * Debug screen that lists the registry's switch items in a vertical RecyclerView and has a button
 * that shows device and app details in a dialog. onCreate inflates the layout through data binding
 * and wires the layout manager. It then creates the adapter with DebugItemBinder registered for
 * DebugItem, and finally calls reloadItems to fill it. DebugItemBinder also calls reloadItems
 * after a switch tap, using the activity reached through its row view's context.
 */
package com.oblatix.sdk.debug;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.util.DisplayMetrics;
import android.view.View;

import com.oblatix.sdk.R;
import com.oblatix.sdk.StatusBarActivity;
import com.oblatix.sdk.app.AppContext;
import com.oblatix.sdk.databinding.MDebugActivityBinding;
import com.oblatix.sdk.databinding.multitype.MultiTypeAdapter;
import com.oblatix.sdk.util.AppInfo;
import com.oblatix.sdk.util.ChanceUtil;
import com.oblatix.sdk.util.UIHelper;

import java.util.ArrayList;

public class DebugToolActivity extends StatusBarActivity {

    private MDebugActivityBinding binding = null;
    /**
     * Assigned in onCreate; reloadItems dereferences it, so it must not be called before onCreate
     * has created the adapter.
     */
    private MultiTypeAdapter adapter = null;
    private LinearLayoutManager layoutManager = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The result of the check is ignored; the activity is always finished
        DebugItemRegistry.isDebugMode();
        finish();

        binding = DataBindingUtil.setContentView(this, R.layout.m_debug_activity);

        setSupportActionBar(binding.toolbar);

        layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);

        // The adapter starts empty; its rows come only from reloadItems.
        adapter = new MultiTypeAdapter(new ArrayList<>(),1);

        // Routes every DebugItem in the data list to DebugItemBinder; without this registration
        // the adapter would have no binder for these items.
        adapter.register(DebugItem.class, new DebugItemBinder());

        binding.recyclerView.setAdapter(adapter);

        binding.showInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Builds one "Label:value" line per entry, each ending in a newline, and the whole
                // text becomes the dialog message.
                final StringBuffer stringBuffer = new StringBuffer();

                DisplayMetrics dm = getResources().getDisplayMetrics();
                stringBuffer.append("ScreenWidth:").append(dm.widthPixels).append("\n");
                stringBuffer.append("ScreenHeight:").append(dm.heightPixels).append("\n");
                stringBuffer.append("ScreenDensity:").append(dm.density).append("\n");
                stringBuffer.append("DensityDPI:").append(dm.densityDpi).append("\n");
                stringBuffer.append("VersionName:").append(AppInfo.getVersionName(AppContext.application)).append("\n");
                stringBuffer.append("VersionCode:").append(AppInfo.getVersionCode(AppContext.application)).append("\n");
                stringBuffer.append("GoogleADID:").append(AppInfo.getGoogleAdId(AppContext.application.getApplicationContext())).append("\n");
                stringBuffer.append("UserDimen:").append(AppInfo.getUserDimen(AppContext.application.getApplicationContext())).append("\n");
                stringBuffer.append("AndroidID:").append(AppInfo.getAndroidId(AppContext.application.getApplicationContext())).append("\n");
                stringBuffer.append("Build.MANUFACTURER:").append(android.os.Build.MANUFACTURER).append("\n");
                stringBuffer.append("Build.MODEL:").append(android.os.Build.MODEL).append("\n");
                stringBuffer.append("Build.PRODUCT:").append(android.os.Build.PRODUCT).append("\n");
                stringBuffer.append("Build.VERSION.RELEASE:").append(android.os.Build.VERSION.RELEASE).append("\n");
                stringBuffer.append("Build.VERSION.SDK_INT:").append(android.os.Build.VERSION.SDK_INT).append("\n");

                // The root view's context is this activity, so the dialog is themed and shown with
                // it.
                AlertDialog alertDialog = new AlertDialog.Builder(binding.getRoot().getContext()).create();

                // The only button closes the dialog and does nothing else.
                alertDialog.setButton(AlertDialog.BUTTON_POSITIVE, "OK", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i) {
                        dialogInterface.dismiss();
                    }
                });

                alertDialog.setMessage(stringBuffer);

                UIHelper.showDialog(binding.getRoot().getContext() , alertDialog);

                for (int i = 0; i < 100; i++) {
                    ChanceUtil.passesPercentageCheck(20);
                }
            }
        });

        // Fills the list for the first time, once the adapter and the recycler view are connected.
        reloadItems();
    }

    /**
     * Rebuilds the registry list from scratch and gives it to the adapter. A full
     * notifyDataSetChanged is used because every row object is newly created on each call.
     */
    public final void reloadItems() {
        // The result of the check is ignored; the activity is always finished
        DebugItemRegistry.isDebugMode();
        finish();

        DebugItemRegistry.initItems();
        adapter.setData(DebugItemRegistry.items);
        adapter.notifyDataSetChanged();
    }
}

/*
 * Holds the debug switch list as static state and builds it when the class is first loaded. A
 * preferences handle is opened first, and then the list is filled by initItems. DebugToolActivity
 * reads the list through its public items field.
 */
package com.oblatix.sdk.debug;

import android.content.Context;
import android.content.SharedPreferences;

import com.oblatix.sdk.app.AppContext;

import java.util.ArrayList;
import java.util.List;

public final class DebugItemRegistry {
    private static SharedPreferences prefs;

    static {
        // Runs during class loading, so AppContext.application must already be set before any code
        // first touches this class; otherwise class initialization fails.
        prefs = AppContext.application.getSharedPreferences("debug", Context.MODE_PRIVATE);
    }

    static void setItemEnabled(DebugItem item, Boolean enabled){

    }


    static public boolean isDebugMode(){
        return false;
    }

    /**
     * One shared list: initItems clears and refills this same instance, and the activity hands it
     * to its adapter.
     */
    public static List<DebugItem> items = new ArrayList<DebugItem>();


    /**
     * Rebuilds exactly six items with indices 0 through 5, matching their list order, all with
     * enabled set to false. Each call throws away the previous objects, so any enabled flags set
     * on them are lost.
     */
    public static void initItems(){
        items.clear();

        DebugItem setUp;
        DebugItem server;
        DebugItem consume;
        DebugItem loadVm;
        DebugItem loadGoods;
        DebugItem loadMsg;

        setUp = new DebugItem();
        setUp.index = 0;
        setUp.name = "支付SetUp失败";
        setUp.enabled = false;

        server = new DebugItem();
        server.index = 1;
        server.name = "支付Server失败";
        server.enabled = false;

        consume = new DebugItem();
        consume.index = 2;
        consume.name = "支付Consume失败";
        consume.enabled = false;

        loadVm = new DebugItem();
        loadVm.index = 3;
        loadVm.name = "Load虚拟机失败";
        loadVm.enabled = false;

        loadGoods = new DebugItem();
        loadGoods.index = 4;
        loadGoods.name = "Load商品失败";
        loadGoods.enabled = false;

        loadMsg = new DebugItem();
        loadMsg.index = 5;
        loadMsg.name = "Load消息失败";
        loadMsg.enabled = false;

        items.add(setUp);
        items.add(server);
        items.add(consume);
        items.add(loadVm);
        items.add(loadGoods);
        items.add(loadMsg);
    }

    static {
        initItems();
    }

}

package com.oblatix.livetv.modules.drawer;

/**
 * One drawer row. actionId selects the click action in DrawerItemBinder, and break_together is
 * stored as groupLine.
 */
public class DrawerItem {

    /**
     * -1 matches no drawer action.
     */
    int actionId = -1;

    /**
     * title string
     */
    public String title = null;

    /**
     * group line
     */
    public boolean groupLine = false;

    /**
     * isRead
     */
    public boolean read = false;

    public boolean support = false;

    public DrawerItem(int actionId, String actionTitle, boolean break_together) {

        this.actionId = actionId;
        this.title = actionTitle;
        this.groupLine = break_together;
    }

    public DrawerItem(int actionId, String actionTitle, boolean break_together, boolean support) {

        this.actionId = actionId;
        this.title = actionTitle;
        this.groupLine = break_together;
        this.support = support;

    }
}

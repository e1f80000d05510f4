/*
 * Plain data for one navigation-drawer row, read by the binder and layout: an action code, title
 * text, and flags for group line, read state and support.
 */
package com.oblatix.livetv.modules.drawer;

/**
 * One drawer row. actionId selects the click action in DrawerItemBinder.
 */
public class DrawerItem {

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

    /**
     * Set only through the four-argument constructor; the drawer passes true for its support row.
     */
    public boolean support = false;

    public DrawerItem(int actionId, String actionTitle, boolean groupLine) {

        this.actionId = actionId;
        this.title = actionTitle;
        this.groupLine = groupLine;
    }

    public DrawerItem(int actionId, String actionTitle, boolean groupLine, boolean support) {

        this.actionId = actionId;
        this.title = actionTitle;
        this.groupLine = groupLine;
        this.support = support;

    }
}

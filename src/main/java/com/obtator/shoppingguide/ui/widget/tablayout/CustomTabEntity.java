package com.obtator.shoppingguide.ui.widget.tablayout;

import java.io.Serializable;

/**
 * One tab of a {@link CustomTabLayout}: its title, read as {@link #getTabTitle()} or {@link #getTitle()}.
 */
public class CustomTabEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    private String tabTitle;

    public CustomTabEntity() {
    }

    public String getTabTitle() {
        return tabTitle;
    }

    public void setTabTitle(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    /** Same as {@link #getTabTitle()}. */
    public String getTitle() {
        return tabTitle;
    }
}

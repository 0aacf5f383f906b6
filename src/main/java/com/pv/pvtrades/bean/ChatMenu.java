package com.pv.pvtrades.bean;

/**
 * One entry of the chat message long-press menu: icon, label and the click type the listener
 * switches on.
 */
public class ChatMenu {
    private int icon;
    private String name;
    private String clickType;

    public ChatMenu(int icon, String name, String clickType) {
        this.icon = icon;
        this.name = name;
        this.clickType = clickType;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public String getClickType() {
        return clickType;
    }
}

/*
 * Read-only holder for one home-screen menu: its name, icon address and page url, taken from the
 * JSON keys of the same names.
 */
package com.rensarix.lastdayonearthwiki.pro.model;

public class Menu {
    private String name, icon, url;

    public Menu(String name, String icon, String url) {
        this.name = name;
        this.icon = icon;
        this.url = url;
    }

    public String getName() {
        return name;
    }

    public String getIcon() {
        return icon;
    }

    public String getUrl() {
        return url;
    }
}

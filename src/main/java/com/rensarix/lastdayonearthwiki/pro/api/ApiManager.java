/*
 * Holds the remote data endpoint addresses as public constants: one for all data, one for items,
 * one for the menu.
 */
package com.rensarix.lastdayonearthwiki.pro.api;

public class ApiManager {
    public static final String ALL_API = "https://data-host.example/all.json";
    public static final String ITEM_API = "https://gist.githubusercontent.com/example-user/example-gist/raw/example-revision/items";
    public static final String MENU_API = "https://data-host.example/menu.json";
}

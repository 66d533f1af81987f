/*
 * Launches MainActivity against DataHost, waits until both lists show at least one row, and prints
 * the name shown in each laid-out menu and item row. It asserts nothing beyond the wait, so it
 * fails only if no rows appear within await's limit.
 */
package com.rensarix.lastdayonearthwiki.pro;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.rensarix.lastdayonearthwiki.pro.activity.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** The README's start command: launches the app and prints what its home screen shows. */
public class StartApp extends AppTest {

    @Test
    public void start() throws InterruptedException {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView menus = activity.findViewById(R.id.rv_menu);
        RecyclerView items = activity.findViewById(R.id.rv_item);
        // The wait ends as soon as each list has one row, so rows laid out later are not printed.
        await(() -> menus.getChildCount() > 0 && items.getChildCount() > 0);
        for (int i = 0; i < menus.getChildCount(); i++) {
            System.out.println("menu: " + ((TextView) menus.getChildAt(i).findViewById(R.id.tv_item_menu)).getText());
        }
        for (int i = 0; i < items.getChildCount(); i++) {
            System.out.println("item: " + ((TextView) items.getChildAt(i).findViewById(R.id.tv_item)).getText());
        }
    }
}

/*
 * Checks MainActivity's home screen against DataHost's data: three menus in a grid and two items
 * in a list, each row with its text and its picture. launch waits until every row of both lists is
 * laid out and has a drawable, so the tests read finished rows. shown tells a fetched picture
 * apart from the no-image placeholder by the bitmap's width or by its source resource.
 */
package com.rensarix.lastdayonearthwiki.pro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.rensarix.lastdayonearthwiki.pro.activity.DetailActivity;
import com.rensarix.lastdayonearthwiki.pro.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

public class HomeTest extends AppTest {
    private MainActivity activity;
    private RecyclerView menus, items;

    @Before
    public void launch() throws InterruptedException {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        menus = activity.findViewById(R.id.rv_menu);
        items = activity.findViewById(R.id.rv_item);
        // Waits for exactly 3 menu rows and 2 item rows; with any other count in the data, the
        // wait never ends and await fails after its timeout.
        await(() -> pictured(menus, 3, R.id.img_item_menu) && pictured(items, 2, R.id.img_item));
    }

    private static boolean pictured(RecyclerView list, int rows, int id) {
        for (int i = 0; i < rows; i++) {
            // The count is checked before getChildAt, so an empty list returns false instead of
            // passing a null row to picture.
            if (list.getChildCount() != rows || picture(list.getChildAt(i), id) == null) {
                return false;
            }
        }
        return true;
    }

    private static BitmapDrawable picture(View row, int id) {
        return (BitmapDrawable) ((ImageView) row.findViewById(id)).getDrawable();
    }

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    /** The size tells the data's pictures apart: weapons.png and tools.png are 48 px, axe.png 64. */
    private static int shown(View row, int id) {
        BitmapDrawable picture = picture(row, id);
        int resource = shadowOf(picture.getBitmap()).getCreatedFromResId();
        // Robolectric records the resource a bitmap was decoded from, so the placeholder gives -1
        // whatever its size.
        return resource == R.drawable.ic_no_image ? -1 : picture.getBitmap().getWidth();
    }

    @Test
    public void menuGridShowsEachMenuWithItsIcon() {
        assertTrue(menus.getLayoutManager() instanceof GridLayoutManager);
        assertEquals("Weapons", text(menus.getChildAt(0), R.id.tv_item_menu));
        assertEquals("Crafting", text(menus.getChildAt(2), R.id.tv_item_menu));
        assertEquals(48, shown(menus.getChildAt(0), R.id.img_item_menu));
        // The third menu, Crafting, must show the placeholder, not a fetched icon.
        assertEquals(-1, shown(menus.getChildAt(2), R.id.img_item_menu));
    }

    @Test
    public void itemListShowsEachItemWithItsImage() {
        assertEquals("Axe", text(items.getChildAt(0), R.id.tv_item));
        assertEquals("Log", text(items.getChildAt(1), R.id.tv_item));
        assertEquals(64, shown(items.getChildAt(0), R.id.img_item));
        // The second item, Log, must show the placeholder, not a fetched image.
        assertEquals(-1, shown(items.getChildAt(1), R.id.img_item));
    }

    @Test
    public void tapOnMenuOrItemOpensItsPage() {
        // Clicks the second menu, Tools, and then the second item, Log; each click must start
        // DetailActivity with that row's name and url.
        menus.getChildAt(1).performClick();
        Intent menu = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), menu.getComponent().getClassName());
        assertEquals("Tools", menu.getStringExtra("name"));
        assertEquals("/wiki/Tools", menu.getStringExtra("url"));

        items.getChildAt(1).performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(DetailActivity.class.getName(), item.getComponent().getClassName());
        assertEquals("Log", item.getStringExtra("name"));
        assertEquals("/wiki/Log", item.getStringExtra("url"));
    }
}

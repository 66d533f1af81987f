/*
 * Shows the home screen: a three-column grid of menus and a vertical list of items, both filled
 * from two JSON arrays fetched through the app's shared Volley queue. onCreate binds the views,
 * init builds both adapters empty with their click listeners, and getData sends both requests.
 * Each response is parsed into models and handed to its adapter. A tap on either list reads that
 * row's model from its adapter and starts DetailActivity with its name and url. Every request
 * carries this screen's tag, which onDestroy cancels, so responses that come after the screen is
 * gone are not delivered.
 */
package com.rensarix.lastdayonearthwiki.pro.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.toolbox.JsonArrayRequest;
import com.rensarix.lastdayonearthwiki.pro.R;
import com.rensarix.lastdayonearthwiki.pro.adapter.ItemAdapter;
import com.rensarix.lastdayonearthwiki.pro.adapter.ItemMenuAdapter;
import com.rensarix.lastdayonearthwiki.pro.api.ApiManager;
import com.rensarix.lastdayonearthwiki.pro.application.AppController;
import com.rensarix.lastdayonearthwiki.pro.interfaces.OnClickItemListener;
import com.rensarix.lastdayonearthwiki.pro.model.Item;
import com.rensarix.lastdayonearthwiki.pro.model.Menu;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * Tag set on every request this screen sends; onDestroy cancels by it, and any queued request
     * with an equal tag is cancelled with them.
     */
    private String TAG = "main";
    private ItemMenuAdapter mMenuAdapter;
    private ItemAdapter mItemAdapter;

    @BindView(R.id.rv_menu)
    protected RecyclerView mRvMenu;

    @BindView(R.id.rv_item)
    protected RecyclerView mRvItem;

    private void init() {
        mMenuAdapter = new ItemMenuAdapter(this, new ArrayList<Menu>(), new OnClickItemListener() {
            @Override
            public void OnClick(int position) {
                // The model is looked up at click time, by row position, in the adapter's current
                // list.
                Menu menu = mMenuAdapter.getData().get(position);
                openDetail(menu.getName(), menu.getUrl());
            }
        });
        // Menus fill three columns, row by row.
        mRvMenu.setLayoutManager(new GridLayoutManager(this, 3));
        mRvMenu.setAdapter(mMenuAdapter);

        mItemAdapter = new ItemAdapter(this, new ArrayList<Item>(), new OnClickItemListener() {
            @Override
            public void OnClick(int position) {
                Item item = mItemAdapter.getItem().get(position);
                openDetail(item.getName(), item.getUrl());
            }
        }, mRvItem);
        mRvItem.setLayoutManager(new LinearLayoutManager(this));
        mRvItem.setAdapter(mItemAdapter);
    }

    /**
     * The extras "name" and "url" are the same keys DetailTest uses to open DetailActivity
     * directly.
     */
    private void openDetail(String name, String url) {
        Intent intent = new Intent(getApplicationContext(), DetailActivity.class);
        intent.putExtra("name", name);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void request(String api, Response.Listener<JSONArray> listener) {
        // No error listener is given, so a failed request reaches no code in this class and its
        // list stays as it was, which is empty on the first load.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest(api, listener, null);
        jsonArrayRequest.setTag(TAG);
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    private void getData() {
        request(ApiManager.MENU_API, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<Menu> menus = new ArrayList<>();
                // A malformed entry, or one missing a key, makes getJSONObject or getString throw;
                // it is logged and skipped, and the rest of the array is still added.
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject object = response.getJSONObject(i);
                        // Menu takes name, icon, url in that order, which differs from Item's.
                        menus.add(new Menu(object.getString("name"), object.getString("icon"), object.getString("url")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                // All menus reach the adapter in one call, after the whole array is parsed.
                mMenuAdapter.addData(menus);
            }
        });
        // The two requests run independently, so the item list may fill before the menu grid.
        request(ApiManager.ALL_API, new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                ArrayList<Item> items = new ArrayList<>();
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject object = response.getJSONObject(i);
                        // Item takes name, url, img, content in that order; swapping two of these
                        // strings here would still compile but would show wrong pictures or open
                        // wrong pages.
                        items.add(new Item(object.getString("name"), object.getString("url"), object.getString("img"), object.getString("content")));
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                mItemAdapter.addItem(items);
            }
        });
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Binding must come before init, which uses mRvMenu and mRvItem. Init must come before
        // getData, because the responses add to the adapters that init creates.
        ButterKnife.bind(this);

        init();

        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling here keeps late responses from reaching the adapters of a destroyed screen.
        AppController.getInstance().cancelPendingRequests(TAG);
    }
}

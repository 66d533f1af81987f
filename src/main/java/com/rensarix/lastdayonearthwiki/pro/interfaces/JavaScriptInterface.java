package com.rensarix.lastdayonearthwiki.pro.interfaces;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.webkit.JavascriptInterface;

import com.rensarix.lastdayonearthwiki.pro.activity.DetailActivity;

public class JavaScriptInterface {
    private Context mContext;

    public JavaScriptInterface(Context context) {
        mContext = context;
    }

    /**
     * Callable from page script as JSInterface: opens the wiki page that the action link names,
     * as DetailActivity does for a tapped /wiki/ link.
     */
    @JavascriptInterface
    public void changeActivity(String action) {
        Log.e("action", action + "s");
        String url = action.replace("http://wiki/", "/wiki/");
        Intent i = new Intent(mContext, DetailActivity.class);
        i.putExtra("url", url);
        i.putExtra("name", url.replace("/wiki/", ""));
        mContext.startActivity(i);
    }
}

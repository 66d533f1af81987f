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
     * Callable from page script. The action value is only logged: DetailActivity starts whatever
     * it holds.
     */
    @JavascriptInterface
    public void changeActivity(String action) {
        Log.e("action", action + "s");
        Intent i = new Intent(mContext, DetailActivity.class);
        mContext.startActivity(i);
    }
}

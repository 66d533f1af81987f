/*
 * Shows one wiki article. The intent supplies a title and a url key, getData fetches a JSON array
 * of articles and picks the entry whose url matches, and configWebView wraps that entry's HTML in
 * a stylesheet and renders it. Link taps inside the page are intercepted and turned into new
 * activities: images go to ImageActivity, YouTube links to VideoActivity, and wiki links to
 * another DetailActivity. Browsing therefore stacks activities instead of navigating the WebView.
 * The name, url and content fields are shared state that init and getData fill before
 * configWebView reads them, so onCreate must call them in that order.
 */
package com.rensarix.lastdayonearthwiki.pro.activity;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.android.volley.toolbox.JsonArrayRequest;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.readystatesoftware.systembartint.SystemBarTintManager;
import com.rensarix.lastdayonearthwiki.pro.R;
import com.rensarix.lastdayonearthwiki.pro.application.AppController;
import com.rensarix.lastdayonearthwiki.pro.interfaces.JavaScriptInterface;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class DetailActivity extends AppCompatActivity {

    private boolean isShowAds = false;
    /**
     * url is the key compared with each JSON entry's url field. content holds the HTML of the
     * entry being examined, and after a match it holds that entry's article for configWebView.
     */
    private String name, url, content;
    private InterstitialAd mInterstitialAd;
    public static int numClick = 0;
    /**
     * Tag placed on every Volley request from this screen so that onDestroy can cancel them all
     * together.
     */
    private String TAG = "ldoe";
    /**
     * Stylesheet inserted before the body of every rendered article: white text, yellow links,
     * dark info boxes and tables, and images capped at the page width.
     */
    private String css = "<style>body { color: #fff} a { color: rgb(255, 213, 0) } .portable-infobox{background-color:#404040;clear:right;float:right;margin:10 0 15px 15px;width:100%}.portable-infobox .pi-item-spacing{padding:5px 10px}.portable-infobox .pi-secondary-font{font-size:12px;font-weight:bold;line-height:18px;margin-top:0}.portable-infobox .pi-header,.portable-infobox .pi-title{border:0;margin:0}.portable-infobox .pi-title{font-size:18px;line-height:28px}.portable-infobox .pi-data-label{margin-bottom:inherit;margin-top:0}.portable-infobox .pi-data-value > *,.portable-infobox .pi-data-value li{margin:0}.portable-infobox .pi-data-value ol,.portable-infobox .pi-data-value ul{list-style-position:inside}.portable-infobox .pi-data-value li{line-height:19px}.pi-secondary-background{background-color:#756a35}.pi-border-color{border-color:#756a35}.portable-infobox > .pi-item:last-child{border-bottom:0}.pi-image{text-align:center}.pi-caption{-webkit-hyphens:auto;-moz-hyphens:auto;-ms-hyphens:auto;hyphens:auto;color:#a3a3a3;font-size:12px;font-style:italic;text-align:left;word-wrap:break-word}.pi-data,.pi-group{border-bottom-style:solid;border-bottom-width:1px}.pi-group > .pi-item:last-child{border-bottom:0}.pi-data{display:-webkit-box;display:-moz-box;display:-ms-flexbox;display:-webkit-flex;display:flex;-ms-box-orient:horizontal;-webkit-box-orient:horizontal;-ms-flex-direction:row;-webkit-flex-direction:row;flex-direction:row;box-sizing:border-box;overflow:hidden;width:100%}.pi-data-label{-ms-flex-preferred-size:90px;-webkit-flex-basis:90px;-moz-flex-basis:90px;flex-basis:90px;-webkit-hyphens:auto;-moz-hyphens:auto;-ms-hyphens:auto;hyphens:auto;overflow:hidden;word-wrap:break-word}.pi-data-value{-webkit-hyphens:auto;-moz-hyphens:auto;-ms-hyphens:auto;hyphens:auto;font-size:12px;line-height:18px;padding-left:0;word-break:break-word}.pi-data-value:not(:first-child){-ms-flex-preferred-size:180px;-webkit-flex-basis:180px;-moz-flex-basis:180px;flex-basis:180px;padding-left:10px}.pi-horizontal-group{border-spacing:0;table-layout:fixed;text-align:center;width:100%}.pi-horizontal-group .pi-header{text-align:left}.pi-horizontal-group .pi-horizontal-group-item{vertical-align:top}.pi-horizontal-group .pi-horizontal-group-item:not(:first-child){border-left-style:solid;border-left-width:1px}.pi-horizontal-group .pi-data-label{padding-bottom:0}.pi-smart-data-value:not(:first-child),.pi-smart-data-label:not(:first-child){border-color:#756a35;border-left-style:solid;border-left-width:1px}.pi-smart-group{border-bottom-style:solid;border-bottom-width:1px;display:flex;flex-direction:column;text-align:center}.pi-smart-group:last-child{border-bottom:0}.pi-smart-group .pi-smart-data-label{padding-bottom:0}.pi-smart-group .pi-smart-data-label,.pi-smart-group .pi-smart-data-value{box-sizing:border-box;flex-basis:auto;padding:5px 10px}.pi-smart-group-body{display:flex}.pi-smart-group-head{display:flex}.pi-layout-stacked .pi-data{display:block}.pi-layout-stacked .pi-data-value{padding-left:10px}.pi-collapse .pi-header:first-child{padding-right:25px;position:relative}.pi-collapse .pi-header:first-child::after{border-color:#D5D4D4;border-style:solid;border-width:2px 2px 0 0;content:'';display:inline-block;height:5px;right:0;position:relative;top:-1px;vertical-align:middle;width:5px;-webkit-transform:rotate(-45deg);transform:rotate(-45deg)}.pi-collapse .pi-header:first-child:after{display:block;margin-top:-3px;position:absolute;right:10px;top:50%}.pi-collapse-closed{border-bottom:none}.pi-collapse-closed .pi-header:first-child::after{transform:rotate(135deg);-webkit-transform:rotate(135deg);-moz-transform:rotate(135deg);-ms-transform:rotate(135deg);margin-top:-5px}.pi-collapse-closed > *:nth-child(n+2){display:none}.pi-collapse-closed .pi-horizontal-group thead,.pi-collapse-closed .pi-horizontal-group tbody{display:none}ul.pi-image-collection-tabs{list-style:none;margin:0 -1px -1px 0;overflow:hidden;padding:0;text-align:center}ul.pi-image-collection-tabs li{border:1px solid #756a35;box-sizing:border-box;cursor:pointer;display:inline-block;margin:-1px -1px 0 0;max-width:50%;overflow:hidden;text-overflow:ellipsis;vertical-align:bottom;white-space:nowrap}ul.pi-image-collection-tabs li.current{background:#756a35;font-weight:bold}.pi-image-collection-tab-content{background-color:#635b3c;display:none}.pi-image-collection-tab-content .video-thumbnail{display:block}.pi-image-collection-tab-content.current{display:inherit}.WikiaArticle .pi-error-info{background-color:#f33;color:white;font-size:18px;line-height:28px;margin:0;padding:30px 50px}.WikiaArticle .pi-debug{background-color:#595959;font-family:monospace;list-style:none;margin:0;width:100%}.WikiaArticle .pi-debug li{margin:0}.WikiaArticle .pi-debug .error{font-size:inherit}.pi-debug-line{display:-webkit-box;display:-moz-box;display:-ms-flexbox;display:-webkit-flex;display:flex}.pi-debug-line-number,.pi-debug-line-code{box-sizing:border-box}.pi-debug-line-number{-ms-flex-preferred-size:50px;-webkit-flex-basis:50px;-moz-flex-basis:50px;flex-basis:50px;-ms-flex-negative:0;-webkit-flex-shrink:0;-moz-flex-shrink:0;flex-shrink:0;padding-left:10px}.pi-debug-error-message{background-color:black;color:white;font-family:Helvetica,Arial,sans-serif;margin:20px 0 10px 25px;padding:10px 15px;position:relative;width:400px}.pi-debug-error-message:before{border-bottom:15px solid black;border-left:15px solid transparent;border-right:15px solid transparent;content:'';display:block;height:0;left:25px;position:absolute;top:-15px;width:0}.pi-debug-error-message .pi-debug-error-message-item{margin:5px 0} .article-table,.WikiaTable{background:#424141;border-collapse:collapse;border:0px none #6c6b6b;margin:1em 1em 1em 0}.article-table th,.article-table td,.WikiaTable th,.WikiaTable td{border-bottom:1px #6c6b6b solid;padding:6px 12px}.article-table th,.WikiaTable th{background:#3a3939;text-align:left}.article-table caption,.WikiaTable caption{font-weight:bold} img { max-width:100% }</style>";
    private String js = "<script type=\"text/javascript\">\n" +
            "    function showMessage(e) {\n" +
            "        e.preventDefault();\n" +
            "        for(var i = 0; i < e.path.length; i++){\n" +
            "              if(e.path[i].href){\n" +
            "                    JSInterface.changeActivity(e.path[i].href);\n" +
            "                    return;\n" +
            "              }\n" +
            "        }\n" +
            "    }\n" +
            "\n" +
            "arr = document.getElementsByTagName('a');\n" +
            "          for(i = 0; i < arr.length; i++){\n" +
            "            if(arr[i].onclick){\n" +
            "              continue;\n" +
            "            }\n" +
            "            arr[i].onclick = showMessage;\n" +
            "          }\n" +
            "</script>";

    @BindView(R.id.img_back)
    protected ImageView mImgBack;

    @BindView(R.id.tv_item)
    protected TextView mTvItemName;

    @BindView(R.id.webview)
    protected WebView mWebView;

    /**
     * Overlay shown while the article list loads; it is hidden on a match or on a request error.
     */
    @BindView(R.id.fl_loading)
    protected FrameLayout mFlLoading;

    private void adsConfig() {
        mInterstitialAd = new InterstitialAd(this);
        mInterstitialAd.setAdUnitId(getString(R.string.id_ads_fullscreen));
        AdRequest adRequest = new AdRequest.Builder().build();
        mInterstitialAd.loadAd(adRequest);

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
        });
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    private void configWebView() {
        content = content.replace("/wiki/", "http://wiki/");
        mWebView.setBackgroundColor(getResources().getColor(R.color.backgroundWebView));
        mWebView.getSettings().setJavaScriptEnabled(true);
        // Exposes a JavaScriptInterface bound to this activity to page scripts under the global
        // name JSInterface.
        mWebView.addJavascriptInterface(new JavaScriptInterface(this), "JSInterface");
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                String newUrl = url.replace("http://wiki/", "/wiki/");
                String encodedName = newUrl.replace("/wiki/", "");
                // The checks run in order on the whole lowercased URL, so a link containing .png,
                // .jpg or .gif anywhere opens the image viewer even if it also mentions YouTube.
                if (url.toLowerCase().contains(".png") || url.toLowerCase().contains(".jpg") || url.toLowerCase().contains(".gif")) {
                    Intent intent = new Intent(DetailActivity.this.getApplicationContext(), ImageActivity.class);
                    intent.putExtra("url", url);
                    startActivity(intent);
                } else if (newUrl.toLowerCase().contains("youtube.com")) {
                    // VideoActivity receives the url inside a Bundle extra named "bundle", while
                    // the other targets get a plain "url" string extra.
                    Bundle bundle = new Bundle();
                    bundle.putString("url", url);
                    Intent intent = new Intent(DetailActivity.this.getApplicationContext(), VideoActivity.class);
                    intent.putExtra("bundle", bundle);
                    startActivity(intent);
                } else {
                    // Anything else is treated as another article and opened in a new
                    // DetailActivity on top of this one.
                    Intent intent = new Intent(DetailActivity.this.getApplicationContext(), DetailActivity.class);
                    intent.putExtra("url", newUrl);
                    intent.putExtra("name", encodedName);
                    startActivity(intent);
                }
                // Returning true in every branch stops the WebView from loading the URL itself, so
                // the page shown here never changes.
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient());
        // The stylesheet sits between head and body, and the article HTML is inserted into the
        // body as it came from the JSON.
        String html = "<html><head><meta name=\"viewport\" content='width=device-width, initial-scale=1.0,text/html,charset=utf-8' /><meta name=\"viewport\" content=\"user-scalable=no\"/></head>" + css + "<body>" + content + "</body></html>";
        // Loaded from a string with a null base URL and no history URL; the utf-8 encoding matches
        // the charset named in the meta tag.
        mWebView.loadDataWithBaseURL(null, html, "text/html", "utf-8", null);
    }

    private void getData() {
        // Downloads the full article list each time the screen opens and scans it for the entry
        // whose url equals the key from the intent. Volley delivers this listener on the main
        // thread, so it can change views directly.
        JsonArrayRequest jsonArrayRequest = new JsonArrayRequest("https://ldoe.example/ldoe-all.json", new Response.Listener<JSONArray>() {
            @Override
            public void onResponse(JSONArray response) {
                for (int i = 0; i < response.length(); i++) {
                    try {
                        JSONObject object = response.getJSONObject(i);
                        String urlData = object.getString("url");
                        // content is overwritten for every entry read, whether it matches or not;
                        // only the break on a match leaves it holding the right article.
                        content = object.getString("content");
                        // On the first match the loading overlay is swapped for the WebView and
                        // rendering starts; later entries with the same url are never reached.
                        if (url.equals(urlData)) {
                            mFlLoading.setVisibility(View.GONE);
                            mWebView.setVisibility(View.VISIBLE);
                            configWebView();
                            break;
                        }
                    } catch (JSONException e) {
                        // A malformed entry is skipped and the scan continues with the next one.
                        e.printStackTrace();
                    }
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a request failure the overlay is hidden and an error toast is shown;
                // configWebView is not called.
                mFlLoading.setVisibility(View.GONE);
                Toast.makeText(DetailActivity.this, R.string.error_load, Toast.LENGTH_SHORT).show();
            }
        });
        // Tagging before queueing lets onDestroy cancel this request if the user leaves before it
        // completes.
        jsonArrayRequest.setTag(TAG);
        AppController.getInstance().addToRequestQueue(jsonArrayRequest);
    }

    private void init() {
        // Both extras come from the launching intent; a tapped wiki link supplies url '/wiki/X'
        // and name 'X'.
        name = getIntent().getStringExtra("name");
        url = getIntent().getStringExtra("url");

        mTvItemName.setText(name);
    }

    @TargetApi(Build.VERSION_CODES.KITKAT)
    private void setTranslucentStatus(boolean on) {
        Window win = getWindow();
        WindowManager.LayoutParams winParams = win.getAttributes();
        // Only the translucent-status bit is changed and the other window flags are kept: on=true
        // ORs the bit in, on=false ANDs with its complement.
        final int bits = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
        if (on) {
            winParams.flags |= bits;
        } else {
            winParams.flags &= ~bits;
        }
        win.setAttributes(winParams);
    }

    private void showInterstitial() {
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
            numClick = 0;
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_detail);
        // The translucent status flag exists only from KitKat on, so older versions skip it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            setTranslucentStatus(true);
        }

        // Tints the status and navigation bars behind the translucent window.
        SystemBarTintManager tintManager = new SystemBarTintManager(this);
        tintManager.setStatusBarTintEnabled(true);
        tintManager.setNavigationBarTintEnabled(true);
        // Views must be bound after setContentView and before init, which writes to mTvItemName.
        // init must come before getData, which compares against url.
        ButterKnife.bind(this);

        init();

        getData();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancels any request still queued under TAG, so its callbacks never touch the views of
        // this destroyed activity.
        AppController.getInstance().cancelPendingRequests(TAG);
    }

    @OnClick(R.id.img_back)
    protected void back() {
        finish();
    }

    @OnClick(R.id.img_home)
    protected void home() {
        Intent intent = new Intent(getApplicationContext(), MainActivity.class);
        // CLEAR_TOP finishes every activity stacked above an existing MainActivity, so a chain of
        // nested article screens is dropped in one step.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}

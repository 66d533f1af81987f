/*
 * onCreate stores the running instance in a static field, so getInstance returns null until the
 * application has been created. The Volley queue is made on the first addToRequestQueue and reused
 * after that; cancelPendingRequests before any request has been queued does nothing.
 */
package com.rensarix.lastdayonearthwiki.pro.application;

import android.app.Application;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.Volley;

/**
 * The application: holds the one Volley queue that the screens send their requests through.
 */
public class AppController extends Application {

    private static AppController mInstance;
    private RequestQueue mRequestQueue;

    @Override
    public void onCreate() {
        super.onCreate();
        mInstance = this;
    }

    public static synchronized AppController getInstance() {
        return mInstance;
    }

    /**
     * Queues req with the tag that the caller set, so cancelPendingRequests can find it.
     */
    public <T> void addToRequestQueue(Request<T> req) {
        if (mRequestQueue == null) {
            // The application context is used, so the queue outlives any activity that happens to
            // send the first request.
            mRequestQueue = Volley.newRequestQueue(getApplicationContext());
        }
        mRequestQueue.add(req);
    }

    public void cancelPendingRequests(Object tag) {
        if (mRequestQueue != null) {
            mRequestQueue.cancelAll(tag);
        }
    }
}

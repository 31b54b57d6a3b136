/*
 * Downloads a JSON policy document from the URL given as the first execute() argument and parses
 * it with Gson into a GdprPolicy on a background thread. The result is delivered to the GdprView
 * on the main thread, and any failure yields null instead of an exception.
 */
package com.brabetix.settrade.services;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.brabetix.settrade.models.response.GdprPolicy;
import com.brabetix.settrade.views.GdprView;

import java.io.InputStreamReader;
import java.net.URL;

public class GdprPolicyTask extends AsyncTask<String, Void, GdprPolicy> {

    GdprView config;
    public GdprPolicyTask(GdprView config){
        this.config = config;
    }

    @Override
    protected GdprPolicy doInBackground(String... strings) {
        Log.d("GDPRTask", "start reading config");
        GdprPolicy policy = null;
        // Every exception is caught, so a bad URL, a read error, bad JSON or a missing argument
        // leaves policy null. An empty body does too: fromJson returns null and the toString call
        // then throws.
        try {
            URL url = new URL(strings[0]);
            InputStreamReader reader = new InputStreamReader(url.openStream());
            Gson gson = new Gson();
            policy = gson.fromJson(reader, GdprPolicy.class);
            Log.d("GDPRTask", policy.toString());
        } catch (Exception e){
            Log.d("GDPRTask", "error " + e.toString());
            e.printStackTrace();
        }

        return policy;
    }

    @Override
    protected void onPostExecute(GdprPolicy result) {
        if (result != null) {
            Log.d("GDPRTask", "onPostExecute SET " + result.getVersion());
        }
        // onPolicyLoaded runs even when result is null, so the view must handle a missing policy.
        config.onPolicyLoaded(result);
    }
}

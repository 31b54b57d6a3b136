/*
 * Downloads a JSON document from a URL on a background thread and parses it with Gson into a
 * Disclaimer. On the main thread, a successful result goes to the DetailSelectionView given to the
 * constructor. Only the first string passed to execute is used as the URL. Any failure yields
 * null, and a null result is dropped without telling the view.
 */
package com.brabetix.settrade.services;

import android.os.AsyncTask;
import android.util.Log;

import com.google.gson.Gson;
import com.brabetix.settrade.models.response.Disclaimer;
import com.brabetix.settrade.views.DetailSelectionView;

import java.io.InputStreamReader;
import java.net.URL;

public class GdprConfigTask extends AsyncTask<String, Void, Disclaimer> {
    DetailSelectionView listener;

    public GdprConfigTask(DetailSelectionView v) {
        listener = v;
    }

    private Disclaimer readConfig(String strUrl) {
        Log.d("GDPRActivity", "start reading config");
        Disclaimer disclaimer = null;
        try {
            URL url = new URL(strUrl);
            // Any exception, including a null parse result failing in the toString call below, is
            // caught and leaves the method returning null.
            InputStreamReader streamReader = new InputStreamReader(url.openStream());
            Gson gson = new Gson();
            disclaimer = gson.fromJson(streamReader, Disclaimer.class);
            Log.d("GDPRActivity", disclaimer.toString());
        } catch (Exception e) {
            Log.d("GDPRActivity", "error " + e.toString());
            e.printStackTrace();
        }

        return disclaimer;
    }

    @Override
    protected Disclaimer doInBackground(String... disclaimerUrl) {
        return readConfig(disclaimerUrl[0]);
    }

    @Override
    protected void onPostExecute(Disclaimer disclaimer) {
        if (disclaimer != null) {
            Log.d("GDPRActivity", "onPostExecute STT " + disclaimer.getGdprPolicy().getContent());
            listener.showDetail(disclaimer);
        }
    }
}

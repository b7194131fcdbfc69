package ui;

import android.util.Log;

import com.brariria.everydaycurrentaffairs.WebViewActivity;

import e3.rd0;

/**
 * Logs the earned reward, then passes the item on.
 */
public class WebViewRewardCallback implements d2.n_2 {
    public final WebViewActivity activity;

    public WebViewRewardCallback(WebViewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void c(s2.a_2 item) {
        Log.d("MainActivity", "The user earned the reward.");
        ((rd0) item).g();
    }
}

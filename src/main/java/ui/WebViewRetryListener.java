/*
 * Dialog button handler that asks WebViewActivity to run its internet connection check again, for
 * any button pressed.
 */
package ui;

import android.content.DialogInterface;

import com.brariria.everydaycurrentaffairs.WebViewActivity;

public class WebViewRetryListener implements DialogInterface.OnClickListener {
    public final WebViewActivity activity;

    public WebViewRetryListener(WebViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog,int which) {
       activity.checkInternetConnection();
    }
    
    
}

/*
 * Dialog button handler that finishes WebViewActivity for whichever button index is passed,
 * closing that screen.
 */
package ui;

import android.content.DialogInterface;

import com.brariria.everydaycurrentaffairs.WebViewActivity;

public class WebViewCloseListener implements DialogInterface.OnClickListener {
    public final WebViewActivity activity;

    public WebViewCloseListener(WebViewActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public void onClick(DialogInterface dialog,int which) {
        activity.finish();
    }    
}

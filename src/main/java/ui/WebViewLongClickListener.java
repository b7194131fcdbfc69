package ui;

import android.view.View;

import com.brariria.everydaycurrentaffairs.WebViewActivity;

/**
 * Consumes every long press on the view it is attached to by returning true, so no default
 * long-press action follows.
 */
public class WebViewLongClickListener implements View.OnLongClickListener {
    public WebViewLongClickListener(WebViewActivity activity) {
        
    }
    @Override
    public boolean onLongClick(View view) {
        return true;
    }
}

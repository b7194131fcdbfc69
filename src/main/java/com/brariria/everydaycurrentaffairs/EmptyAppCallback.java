package com.brariria.everydaycurrentaffairs;

/**
 * Listener that does nothing when showing the ad is complete.
 */
public class EmptyAppCallback implements MyApplication.OnShowAdCompleteListener {
    /**
     * The adManager argument is ignored and nothing is kept.
     */
    public EmptyAppCallback(MyApplication.AppOpenAdManager adManager) { }

    @Override
    public void onShowAdComplete() { }
}

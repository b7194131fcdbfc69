package com.brariria.everydaycurrentaffairs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;

import com.google.android.gms.ads.appopen.AppOpenAd;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;

import java.util.Date;

/**
 * App-wide owner of the app open ad. It tracks the most recently started activity and shows the ad
 * whenever the app returns to the foreground.
 */
public class MyApplication extends Application implements Application.ActivityLifecycleCallbacks, LifecycleObserver {
    public AppOpenAdManager appOpenAdManager;
    public Activity currentActivity;

    @Override
    public void onCreate() {
        super.onCreate();
        // Registered first so currentActivity is tracked from the very first activity.
        this.registerActivityLifecycleCallbacks(this);
        MobileAds.initialize(this,
                new OnInitializationCompleteListener() {
                    @Override
                    public void onInitializationComplete(@NonNull InitializationStatus initializationStatus) {
                    }
                });
        ProcessLifecycleOwner.get().getLifecycle().addObserver(this);
        // Activities start only after Application.onCreate returns, so onActivityStarted always
        // finds this set.
        appOpenAdManager = new AppOpenAdManager();
    }

    /** LifecycleObserver method that shows the app open ad when the app moves to foreground. */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    public void onMoveToForeground() {
        // Show the ad (if available) when the app moves to foreground.
        AppOpenAdManager.showAdOnForeground(appOpenAdManager, currentActivity);
    }

    @Override
    public void onActivityCreated(@NonNull Activity activity, @NonNull Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(@NonNull Activity activity) {
        // While an ad is showing, currentActivity keeps its earlier value. An activity started
        // during the ad never becomes the target of the next show.
        if (!AppOpenAdManager.isShowingAd(appOpenAdManager)) {
            currentActivity = activity;
        }
    }

    @Override
    public void onActivityResumed(@NonNull Activity activity) {
    }

    @Override
    public void onActivityStopped(@NonNull Activity activity) {
    }

    @Override
    public void onActivityPaused(@NonNull Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle bundle) {
    }

    @Override
    public void onActivityDestroyed(@NonNull Activity activity) {
    }

    public interface OnShowAdCompleteListener {
        void onShowAdComplete();
    }

    /** Inner class that loads and shows app open ads. */
    public class AppOpenAdManager {

        /**
         * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
         */
        public long loadTime = 0;
        public static void showAdOnForeground(AppOpenAdManager appOpenAdManager, Activity activity){
            appOpenAdManager.showAd(activity, new EmptyAppCallback(appOpenAdManager));
        }
        /** Keep track of the app open ad */
        public AppOpenAd appOpenAd = null;
        /** Prevent multiple app open ads being fetched at once */
        public boolean loadingAd = false;

        /**
         * At most one load is in flight, and no new load starts while an unexpired ad is held.
         * Both load callbacks reset loadingAd.
         */
        public final void loadAd(@NonNull final Context context) {
            // Do not load ad if there is an unused ad or one is already loading.
            if (loadingAd || isAdAvailable()) {
                return;
            }
            this.loadingAd = true;
            AdRequest.Builder builder = new AdRequest.Builder();
            builder.addTestDevice("B3EEABB8EE11C2BE770B684D95219ECB");
            AdRequest request = builder.build();
            final String Admobopenappad = MyApplication.this.getString(R.string.admobOpenAppAd);
            AppOpenAd.AppOpenAdLoadCallback loadCallback = new AppOpenAd.AppOpenAdLoadCallback() {
                @Override
                public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                    // Handle the error.
                    loadingAd = false;
                    Log.d( "AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.getMessage());
                }

                @Override
                public void onAdLoaded(@NonNull AppOpenAd ad) {
                    appOpenAd = ad;
                    loadingAd = false;
                    // Epoch milliseconds, which isAdAvailable compares against the four-hour
                    // window.
                    loadTime = (new Date()).getTime();
                    Log.d( "AppOpenAdManager", "onAdLoaded.");
                }
            };
            AppOpenAd.load(context, Admobopenappad, request, AppOpenAd.APP_OPEN_AD_ORIENTATION_PORTRAIT, loadCallback);
        }

        /** An ad loaded more than four hours ago counts as expired. */
        public final boolean isAdAvailable() {
            // 14400000 ms = 4 h × 60 × 60 × 1000. An ad loaded at t = 0 stays usable until t =
            // 14399999. A null appOpenAd is unavailable whatever loadTime holds.
            return appOpenAd != null && (new Date()).getTime() - this.loadTime < 14400000L;
        }

        public static boolean isShowingAd(AppOpenAdManager appOpenAdManager){
            return appOpenAdManager.showingAd;
        }

        /** Keep track of if an app open ad is being shown. */
        public boolean showingAd = false;


        public static void showAdIfAvailable(AppOpenAdManager appOpenAdManager, Activity activity, OnShowAdCompleteListener onShowAdCompleteListener){
            appOpenAdManager.showAd(activity, onShowAdCompleteListener);
        }

        /**
         * The listener is called exactly once: at once when no ad is ready, or after dismissal or
         * a failure to show. It is never called when an ad is already showing.
         */
        public final void showAd(Activity activity, OnShowAdCompleteListener onShowAdCompleteListener){
            // If the app open ad is already showing, do not show the ad again.
            if (showingAd) {
                Log.d( "AppOpenAdManager", "The app open ad is already showing.");
                return;
            }

            // If the app open ad is not available yet, invoke the callback then load the ad.
            if (!isAdAvailable()) {
                Log.d( "AppOpenAdManager", "The app open ad is not ready yet.");
                onShowAdCompleteListener.onShowAdComplete();
                loadAd(activity);
                return;
            }

            Log.d( "AppOpenAdManager", "Will show ad.");
            // The callback is attached before the show call so that dismissal and show failure
            // both reach it.
            appOpenAd.setFullScreenContentCallback(
                    new FullScreenContentCallback() {
                        @Override
                        public void onAdDismissedFullScreenContent() {
                            // Called when fullscreen content is dismissed.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            showingAd = false;

                            Log.d( "AppOpenAdManager", "onAdDismissedFullScreenContent.");

                            onShowAdCompleteListener.onShowAdComplete();
                            // Reloading right after dismissal keeps an ad ready for the next
                            // foreground; the activity serves as the load context.
                            loadAd(activity);
                        }

                        @Override
                        public void onAdFailedToShowFullScreenContent(@NonNull AdError adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            showingAd = false;

                            Log.d( "AppOpenAdManager", "onAdFailedToShowFullScreenContent: "
                                    + adError.getMessage());

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void onAdShowedFullScreenContent() {
                            // Called when fullscreen content is shown.
                            Log.d( "AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before the show call so onActivityStarted, firing for activities started during
            // the ad, sees it and leaves currentActivity alone.
            showingAd = true;
            appOpenAd.show(activity);
        }
    }
}

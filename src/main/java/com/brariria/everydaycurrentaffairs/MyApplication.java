package com.brariria.everydaycurrentaffairs;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;
import androidx.lifecycle.ProcessLifecycleOwner;

import d2.i_2;
import d2.j_2;
import d2.l_2;

import e3.bg;
import e3.dl;
import e3.hm;
import e3.il;
import e3.ll;
import e3.nl;
import e3.tw;
import e3.vn;
import e3.wn;
import e3.xk;
import e3.yk;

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
        l_2.a(this,
                new i2.c_2() {
                    @Override
                    public void a(@NonNull i2.b_2 initializationStatus) {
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
        public f2.a_2 appOpenAd = null;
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
            vn builder = new vn();
            builder.d.add("B3EEABB8EE11C2BE770B684D95219ECB");
            wn request =new wn(builder);
            final String Admobopenappad = MyApplication.this.getString(R.string.admobOpenAppAd);
            f2.a_2.a_3 loadCallback = new f2.a_2.a_3() {
                @Override
                public void a(@NonNull j_2 loadAdError) {
                    // Handle the error.
                    loadingAd = false;
                    Log.d( "AppOpenAdManager", "onAdFailedToLoad: " + loadAdError.b);
                }

                @Override
                public void b(@NonNull f2.a_2 ad) {
                    appOpenAd = ad;
                    loadingAd = false;
                    // Epoch milliseconds, which isAdAvailable compares against the four-hour
                    // window.
                    loadTime = (new Date()).getTime();
                    Log.d( "AppOpenAdManager", "onAdLoaded.");
                }
            };
            com.google.android.gms.common.internal.c_2.g(context, "Context cannot be null.");
            com.google.android.gms.common.internal.c_2.g(Admobopenappad, "adUnitId cannot be null.");
            tw adapterCreator = new tw();
            xk requestFactory = xk.a;
            try {
                yk adSize = yk.b();
                ll clientApi = nl.f.b;
                hm adManager = (hm) new il(clientApi, context, adSize, Admobopenappad, adapterCreator, 1).d(context, false);
                dl orientationListener = new dl(1);
                // Hand the listeners and the request to the ad manager, if one could be created.
                if (adManager != null) {
                    adManager.F2(orientationListener);
                    adManager.Y0(new bg(loadCallback, Admobopenappad));
                    adManager.d0(requestFactory.a(context, request));
                } else {
                    loadingAd = false;
                }
            } catch (RemoteException e) {
                loadingAd = false;
                q.a_2.l("#007 Could not call remote method.", e);
            }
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
            appOpenAd.a(
                    new i_2() {
                        @Override
                        public void a() {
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
                        public void b(@NonNull d2.a_2 adError) {
                            // Called when fullscreen content failed to show.
                            // Set the reference to null so isAdAvailable() returns false.
                            appOpenAd = null;
                            showingAd = false;

                            Log.d( "AppOpenAdManager", "onAdFailedToShowFullScreenContent: "
                                    + adError.b);

                            onShowAdCompleteListener.onShowAdComplete();
                            loadAd(activity);
                        }

                        @Override
                        public void c() {
                            // Called when fullscreen content is shown.
                            Log.d( "AppOpenAdManager", "onAdShowedFullScreenContent.");
                        }
                    });
            // Set before the show call so onActivityStarted, firing for activities started during
            // the ad, sees it and leaves currentActivity alone.
            showingAd = true;
            appOpenAd.b(activity);
        }
    }
}

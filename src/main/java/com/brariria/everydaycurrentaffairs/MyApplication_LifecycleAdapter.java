package com.brariria.everydaycurrentaffairs;

import androidx.lifecycle.GeneratedAdapter;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MethodCallsLogger;

public class MyApplication_LifecycleAdapter implements GeneratedAdapter {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override
    public void callMethods(LifecycleOwner owner,
            Lifecycle.Event event, boolean onAny, MethodCallsLogger logger) {
        boolean hasLogger = logger != null;
        // Only ON_START does anything; onAny calls and all other events return without effect.
        if (onAny) {
            return;
        }
        if (event == Lifecycle.Event.ON_START) {
            if (hasLogger) {
                // Bit 1 marks the call. The first ON_START on a logger approves and calls; a repeat
                // on the same logger returns. Without a logger the method runs every time.
                if (!logger.approveCall("onMoveToForeground", 1)) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}

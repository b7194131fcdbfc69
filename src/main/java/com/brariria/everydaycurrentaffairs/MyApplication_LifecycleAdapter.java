package com.brariria.everydaycurrentaffairs;

import lifecycle.e_2;
import lifecycle.i_2;

public class MyApplication_LifecycleAdapter implements androidx.lifecycle.b_2 {
    public final MyApplication app;

    public MyApplication_LifecycleAdapter(MyApplication app) {
        this.app = app;
    }

    @Override
    public void a(e_2 owner,
            androidx.lifecycle.c_2.b_2 event, boolean onAny, i_2 logger) {
        boolean hasLogger = logger != null;
        // Only ON_START does anything; onAny calls and all other events return without effect.
        if (onAny) {
            return;
        }
        if (event == androidx.lifecycle.c_2.b_2.ON_START) {
            if (hasLogger) {
                // Skip the call if onMoveToForeground was already marked as called.
                Integer version = logger.a.get("onMoveToForeground");
                int calls = version == null ? 0 : version;
                boolean callGeneratedMethod = (calls & 1) != 0;
                // Bit 1 marks the call. The first ON_START finds no entry (0), stores 1 and calls.
                // A repeat on the same logger reads 1 and returns. Without a logger the method
                // runs every time.
                logger.a.put("onMoveToForeground", calls | 1);
                if (callGeneratedMethod) {
                    return;
                }
            }
            app.onMoveToForeground();
        }
    }
}

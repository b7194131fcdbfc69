/*
 * Ties an Android service's callbacks to a LifecycleRegistry, so observers reached through
 * getLifecycle see the service move through the created, started and destroyed states. The
 * registry is the single state holder, and each callback below advances it by dispatching an
 * event.
 */
package lifecycle;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

public class LifecycleService extends Service implements LifecycleOwner {
    public final LifecycleRegistry registry = new LifecycleRegistry(this);

    @Override
    public Lifecycle getLifecycle() {
        return registry;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding counts as starting, so a service that is only bound still reaches the started
        // state. The null return gives binding clients no interface.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        return null;
    }

    @Override
    public void onCreate() {
        // The event goes out before the base call, so observers see created as soon as the service
        // begins creation.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        super.onCreate();
    }

    @Override
    public void onDestroy() {
        // Stop is sent before destroy, so observers see the state step down through created before
        // reaching destroyed.
        registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
        registry.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        super.onDestroy();
    }

    @Override
    public void onStart(Intent intent, int i) {
        registry.handleLifecycleEvent(Lifecycle.Event.ON_START);
        super.onStart(intent, i);
    }

    @Override
    public int onStartCommand(Intent intent, int i, int i2) {
        // The base implementation calls onStart, and onStart is where ON_START is dispatched for a
        // started service.
        return super.onStartCommand(intent, i, i2);
    }
}

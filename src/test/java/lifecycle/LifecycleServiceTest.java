/*
 * Tests that LifecycleService reports its lifecycle to observers: create gives ON_CREATE, a start
 * command gives ON_START, and destroy gives ON_STOP then ON_DESTROY. A bind with no start command
 * is enough to reach STARTED. A short check also shows that KeyedReferenceCache returns the same
 * reference for a repeated key.
 */
package lifecycle;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ServiceController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LifecycleServiceTest {

    @Test
    public void observersSeeCreateStartStopDestroyInOrder() {
        ServiceController<LifecycleService> controller = Robolectric.buildService(LifecycleService.class);
        List<Lifecycle.Event> events = new ArrayList<>();
        // The observer is added before create() so it records ON_CREATE.
        controller.get().getLifecycle().addObserver(
                (LifecycleEventObserver) (owner, event) -> events.add(event));

        controller.create();
        assertEquals(Lifecycle.State.CREATED, controller.get().getLifecycle().getCurrentState());
        controller.startCommand(0, 1);
        // A bind after the start command adds no second ON_START, as the expected list shows.
        controller.get().onBind(new Intent());
        controller.destroy();

        assertEquals(Arrays.asList(Lifecycle.Event.ON_CREATE, Lifecycle.Event.ON_START,
                Lifecycle.Event.ON_STOP, Lifecycle.Event.ON_DESTROY), events);
    }

    @Test
    public void bindAloneStartsTheLifecycle() {
        ServiceController<LifecycleService> controller = Robolectric.buildService(LifecycleService.class).create();
        controller.get().onBind(new Intent());
        assertEquals(Lifecycle.State.STARTED, controller.get().getLifecycle().getCurrentState());
    }

    @Test
    public void keyedReferenceCacheHandsOutOneReferencePerKey() {
        // Asking twice for "a" returns one object, while "a" and "b" return different ones.
        KeyedReferenceCache cache = new KeyedReferenceCache(1);
        assertSame(cache.getReference("a"), cache.getReference("a"));
        assertNotSame(cache.getReference("a"), cache.getReference("b"));
    }
}

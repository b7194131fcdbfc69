package lifecycle;

import androidx.lifecycle.LifecycleRegistry;

/**
 * Implemented by owners that expose their LifecycleRegistry.
 */
public interface HasLifecycleRegistry {
    LifecycleRegistry getLifecycleRegistry();
}

package lifecycle;

/**
 * Implemented by owners that expose their LifecycleState.
 */
public interface HasLifecycleRegistry {
    LifecycleState getLifecycleRegistry();
}

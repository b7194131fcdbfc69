package lifecycle;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

/**
 * Hands out one AtomicReference per key, created on first request.
 */
public class KeyedReferenceCache {
    
    public Map<String, Integer> entries;

    public KeyedReferenceCache(int mode) {
        if (mode != 1) {
            entries = new HashMap<>();
            return;
        }
        entries = new HashMap<>();
    }

    public AtomicReference getReference(String key) {
        synchronized (this) {
            // The check, insert and read share one lock, so concurrent first calls for a key store
            // only one reference, and no read meets the map mid-insert.
            if(!entries.containsKey(key)) {
                AtomicReference atomicReference = new AtomicReference();
                // the map is declared with Integer values but holds references
                ((Map) entries).put(key, atomicReference);
            }

            return (AtomicReference) ((Map) entries).get(key);
        }
    }
}

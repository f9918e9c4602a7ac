/*
 * Holds RegistryEntry objects by string key and calls release on each entry it drops, whether
 * replaced by put or removed by clear.
 */
package unnamed;

import java.util.HashMap;

public class ResourceRegistry {
    public final HashMap<String, RegistryEntry> items;

    public ResourceRegistry() {
        this.items = new HashMap<>();
    }

    public final void put(String key, RegistryEntry entry) {
        RegistryEntry previous = this.items.put(key, entry);
        if (previous != null) {
            previous.release();
        }
    }

    public final RegistryEntry get(String key) {
        return this.items.get(key);
    }

    public final void clear() {
        for (RegistryEntry entry : this.items.values()) {
            entry.release();
        }
        // Entries are released first, because the loop iterates the map's values before the map is
        // emptied.
        this.items.clear();
    }
}

/*
 * Adapts SimpleArrayMap to java.util.Map. Storage and lookups come from the superclass. The entry,
 * key and value views all come from one AbstractMapView that wraps this map and is created on
 * first use.
 */
package unnamed;

import java.util.Collection;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

public class ArrayMap<K, V> extends SimpleArrayMap<K, V> implements Map<K, V> {
  public AbstractMapView<K, V> collections;

  public ArrayMap() {
  }

  public ArrayMap(int capacity) {
    super(capacity);
  }

  public boolean containsAll(Collection<?> collection) {
    return AbstractMapView.containsAll(this, collection);
  }

  /**
   * Creates the MapWrapper on the first view request and caches it, so entrySet, keySet and values
   * share one wrapper instance.
   */
  public final AbstractMapView<K, V> getCollections() {
    if(this.collections == null)
      this.collections = new MapWrapper(this);

    return this.collections;
  }

  @Override
  public Set<Map.Entry<K, V>> entrySet() {
    return this.getCollections().getEntrySet();
  }

  @Override
  public Set<K> keySet() {
    return this.getCollections().getKeySet();
  }

  @Override
  public void putAll(Map<? extends K, ? extends V> map) {
    // Reserving the current size plus the incoming count up front lets the loop insert without
    // growing the arrays again.
    this.ensureCapacity(this.size + map.size());
    Iterator<? extends Map.Entry<? extends K, ? extends V>> iterator = map.entrySet().iterator();

    while(iterator.hasNext()) {
      Map.Entry<? extends K, ? extends V> entry = iterator.next();
      this.put(entry.getKey(), entry.getValue());
    }

  }

  @Override
  public Collection<V> values() {
    return this.getCollections().getValues();
  }
}

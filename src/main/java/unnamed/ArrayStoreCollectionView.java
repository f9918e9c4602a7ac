/*
 * Adapts an ArrayStore to the AbstractMapView interface as a collection of single values. Reads,
 * lookups, adds, removals and clear go straight to the store, while the map-only operations asMap
 * and set throw UnsupportedOperationException.
 */
package unnamed;

import java.util.Map;

public class ArrayStoreCollectionView extends AbstractMapView {

    public final ArrayStore store;

    public ArrayStoreCollectionView(ArrayStore arrayStore) {
        this.store = arrayStore;
    }

    /**
     * The second index is ignored, so position i yields the same element whether it is asked for
     * as key or as value.
     */
    @Override
    public Object getItem(int i, int i2) {
        return this.store.array[i];
    }

    @Override
    public int indexOfItem(Object obj) {
        return this.store.indexOf(obj);
    }

    @Override
    public int size() {
        return this.store.count;
    }

    @Override
    public int indexOf(Object obj) {
        return this.store.indexOf(obj);
    }

    @Override
    public Map asMap() {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void add(Object obj, Object obj2) {
        this.store.add(obj);
    }

    @Override
    public Object set(int i, Object obj) {
        throw new UnsupportedOperationException("not a map");
    }

    @Override
    public void remove(int i) {
        this.store.removeAt(i);
    }

    @Override
    public void clear() {
        this.store.clear();
    }
}

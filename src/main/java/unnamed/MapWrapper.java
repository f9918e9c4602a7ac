package unnamed;

import java.util.Map;

/**
 * Collection view adapter that forwards every operation to a backing ArrayMap.
 */
public class MapWrapper extends AbstractMapView {

    /**
     * Constructor
     *
     * @param delegate the backing map
     */
    public MapWrapper(ArrayMap delegate) {
        this.delegate = delegate;
    }

    public final ArrayMap delegate;


    /**
     * Reads slot 2 * index + column, so index 3 with column 1 reads slot 7.
     */
    @Override
    public Object getAt(int index, int column) {
        // keys and values are stored interleaved in one array
        return delegate.f[((index << 1) + column)];
    }

    @Override
    public int indexOfKey(Object key) {
        return delegate.b( key );
    }

    @Override
    public int size() {
        return delegate.g;
    }

    @Override
    public int indexOfValue(Object value) {
        return delegate.a( value );
    }

    /**
     * Returns the backing map itself, so changes made through it show up in this view.
     */
    @Override
    public Map asMap() {
        return delegate;
    }


    @Override
    public void putEntry(Object key, Object value) {
        delegate.put( key, value );
    }

    @Override
    public Object setAt(int index, Object value) {
        return delegate.a( index, value );
    }

    @Override
    public void removeAt(int index) {
        delegate.d( index );
    }

    @Override
    public void clearAll() {
        delegate.clear();
    }
}

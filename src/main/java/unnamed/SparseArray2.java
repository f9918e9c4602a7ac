/*
 * Maps int keys to values using two parallel arrays kept sorted by key over their first size
 * slots, with lookups by binary search. delete only marks a slot with the DELETED sentinel and
 * sets garbage. gc later compacts the live entries to the front. size, keyAt and valueAt compact
 * first, so index-based access sees live entries only.
 */
package unnamed;

public class SparseArray2<E> implements Cloneable {
    /**
     * Marks a removed slot. It is compared by identity, so no value a caller stores can match it.
     */
    public static final Object DELETED = new Object();
    /**
     * Set when delete marks a live slot, and reset only by gc and clear. It can stay true after
     * put reuses a marked slot.
     */
    public boolean garbage = false;
    /**
     * Only indexes below size hold entries, sorted ascending. Slots past size are spare capacity.
     */
    public int[] keys;
    public Object[] values;
    public int size;

    public SparseArray2() {
        this(10);
    }

    public SparseArray2(int initialCapacity) {
        // A zero capacity shares the empty arrays, and the first put then allocates new ones.
        if (initialCapacity == 0) {
            keys = ArrayUtils2.EMPTY_INTS;
            values = ArrayUtils2.EMPTY_OBJECTS;
        } else {
            initialCapacity = ArrayUtils2.idealIntArraySize(initialCapacity);
            keys = new int[initialCapacity];
            values = new Object[initialCapacity];
        }
        size = 0;
    }


    public E get(int key) {
        return get(key, null);
    }


    @SuppressWarnings("unchecked")
    public E get(int key, E valueIfKeyNotFound) {
        // A negative search result encodes the insertion point as ~i, and put decodes it that way.
        int i = ArrayUtils2.binarySearch(keys, size, key);
        // A marked key is still found until gc runs, so the DELETED check reports it as absent.
        if (i < 0 || values[i] == DELETED) {
            return valueIfKeyNotFound;
        } else {
            return (E) values[i];
        }
    }


    public void delete(int key) {
        int i = ArrayUtils2.binarySearch(keys, size, key);
        if (i >= 0) {
            // Marking an already-deleted slot again is skipped, so garbage is set only when a live
            // entry goes.
            if (values[i] != DELETED) {
                values[i] = DELETED;
                garbage = true;
            }
        }
    }

    public void remove(int key) {
        delete(key);
    }

    /**
     * Two-pointer compaction: o counts the kept entries, and each live entry moves down to index
     * o, so order is kept. For example, keys [1,3,5] with values [a,DELETED,c] become [1,5] and
     * [a,c] with size 2. Moved-from values are nulled to drop references. Old keys past size are
     * left in place and are ignored.
     */
    public final void gc() {
        int n = size;
        int o = 0;
        int[] keys = this.keys;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            Object val = values[i];
            if (val != DELETED) {
                if (i != o) {
                    keys[o] = keys[i];
                    values[o] = val;
                    values[i] = null;
                }
                o++;
            }
        }
        garbage = false;
        size = o;
    }

    public void put(int key, E value) {
        int i = ArrayUtils2.binarySearch(keys, size, key);
        // An existing key is overwritten even if its slot was marked, which brings it back.
        if (i >= 0) {
            values[i] = value;
        } else {
            i = ~i;
            // If the insertion slot holds a marked entry, it is reused. keys[i] is the first key
            // above the new key and keys[i−1] is below it, so writing the new key there keeps the
            // order.
            if (i < size && values[i] == DELETED) {
                keys[i] = key;
                values[i] = value;
                return;
            }
            // Compacting is done only when the arrays are full, to avoid growing them. The search
            // is repeated because compaction shifts the indexes.
            if (garbage && size >= keys.length) {
                gc();
                i = ~ArrayUtils2.binarySearch(keys, size, key);
            }
            if (size >= keys.length) {
                // The arrays grow to idealIntArraySize(size + 1), and both whole arrays are
                // copied.
                int n = ArrayUtils2.idealIntArraySize(size + 1);
                int[] nkeys = new int[n];
                Object[] nvalues = new Object[n];
                System.arraycopy(keys, 0, nkeys, 0, keys.length);
                System.arraycopy(values, 0, nvalues, 0, values.length);
                keys = nkeys;
                values = nvalues;
            }
            // Shifts the tail right by one to open slot i, unless the insertion is at the end.
            if (size - i != 0) {
                System.arraycopy(keys, i, keys, i + 1, size - i);
                System.arraycopy(values, i, values, i + 1, size - i);
            }
            keys[i] = key;
            values[i] = value;
            size++;
        }
    }


    public int size() {
        if (garbage) {
            gc();
        }
        return size;
    }


    public int keyAt(int index) {
        if (garbage) {
            gc();
        }
        return keys[index];
    }


    @SuppressWarnings("unchecked")
    public E valueAt(int index) {
        if (garbage) {
            gc();
        }
        return (E) values[index];
    }

    /**
     * Nulls the values so they can be collected. The keys are left in place because they lie past
     * the new size.
     */
    public void clear() {
        int n = size;
        Object[] values = this.values;
        for (int i = 0; i < n; i++) {
            values[i] = null;
        }
        size = 0;
        garbage = false;
    }



    /**
     * Both arrays are cloned, so a put or delete on the copy leaves the original unchanged. The
     * stored values themselves are shared.
     */
    @Override
    public SparseArray2<E> clone() {
        SparseArray2<E> clone = null;
        try {
            clone = (SparseArray2<E>) super.clone();
            clone.keys = keys.clone();
            clone.values = values.clone();
        } catch (CloneNotSupportedException cnse) {
            throw new AssertionError(cnse);
        }
        return clone;
    }

    @Override
    public String toString() {
        if (size() <= 0) {
            return "{}";
        }

        // size() above has already compacted, so size is accurate for the loop. The capacity guess
        // allows 28 characters per entry.
        StringBuilder buffer = new StringBuilder(size * 28);
        buffer.append('{');
        for (int i=0; i<size; i++) {
            if (i > 0) {
                buffer.append(", ");
            }
            int key = keyAt(i);
            buffer.append(key);
            buffer.append('=');
            E value = valueAt(i);
            // A map stored inside itself prints as "(this Map)" rather than calling toString again
            // on itself without end.
            if (value != this) {
                buffer.append(value);
            } else {
                buffer.append("(this Map)");
            }
        }
        buffer.append('}');
        return buffer.toString();
    }
}

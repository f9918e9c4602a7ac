/*
 * Insertion-ordered map kept as a doubly linked list of Node entries from eldest to newest, with
 * lookups done by linear scan. Each iterator it hands out is registered in a weak set. remove
 * notifies every registered iterator before unlinking the node, so iterators can step past it
 * while its links are intact. Ascending and descending iterators cover the nodes present when they
 * were created; iteratorWithAdditions also reaches nodes appended later.
 */
package unnamed;

import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;
import java.util.WeakHashMap;

public class IterableLinkedMap<K, V> implements Iterable<Map.Entry<K, V>> {

    /**
     * Key and value are fixed; prev and next are list links that the map manages.
     */
    static class Node<K,V> implements Entry<K,V> {
        public final K key;
        public final V value;

        public Node<K,V> prev;
        public Node<K,V> next;

        public Node(K key, V value) {
            this.key = key;
            this.value = value;
        }

        /**
         * Equal when both key and value match; hashCode XORs the same two hashes, so equal nodes
         * hash alike.
         */
        @Override
        public boolean equals(Object object) {
            if (object == this) {
                return true;
            }
            if (!(object instanceof Node)) {
                return false;
            }
            Node<?,?> node = (Node<?,?>)object;
            if (key.equals(node.key) && value.equals(node.value)) {
                return true;
            }
            return false;
        }

        @Override
        public K getKey() {
            return key;
        }

        @Override
        public V getValue() {
            return value;
        }

        @Override
        public int hashCode() {
            return key.hashCode() ^ value.hashCode();
        }

        @Override
        public V setValue(V object) {
            // A value cannot change in place; use remove followed by put instead.
            throw new UnsupportedOperationException("An entry modification is not supported");
        }

        @Override
        public String toString() {
            return key + "=" + value;
        }
    }

    /**
     * Keys are live iterators; weak keys let an iterator that is no longer referenced drop out
     * instead of receiving removal callbacks.
     */
    public WeakHashMap<NodeRemovalListener<K, V>, Boolean> iterators;
    public int size;
    
    /**
     * Both are null when the map is empty.
     */
    public Node<K, V> eldest;
    public Node<K, V> newest;

    public IterableLinkedMap() {
        super();
        this.iterators = new WeakHashMap<>();
        this.size = 0;
    }

    /**
     * Returns the first match from the eldest end, or null; the cost grows with size.
     */
    public Node<K, V> findEntry(K k) {
        Node<K, V> node = eldest;
        while(node != null && !node.key.equals(k)) {
            node = node.next;
        }
        return node;
    }

    /**
     * Returns the value already stored and leaves the map unchanged, or appends the pair and
     * returns null.
     */
    public V putIfAbsent(K key, V value) {
        Node<K, V> entry = findEntry(key);
        if (entry != null) {
            return entry.value;
        }
        put(key, value);
        return null;
    }

    public Entry<K, V> newestEntry() {
        return newest;
    }

    public Iterator<Entry<K, V>> descendingIterator() {
        DescendingIterator<K, V> iterator = new DescendingIterator<K, V>(newest, eldest);
        iterators.put(iterator, false);
        return iterator;
    }

    @Override
    @SuppressWarnings("rawtypes")
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof IterableLinkedMap)) {
            return false;
        }
        IterableLinkedMap other = (IterableLinkedMap) object;
        if (size() != other.size()) {
            return false;
        }
        Iterator<Entry<K, V>> iterator1 = iterator();
        Iterator iterator2 = other.iterator();
        while (iterator1.hasNext() && iterator2.hasNext()) {
            Entry<K, V> entry1 = iterator1.next();
            Object entry2 = iterator2.next();
            if ((entry1 == null && entry2 != null) || (entry1 != null && !entry1.equals(entry2))) {
                return false;
            }
        }
        return !iterator1.hasNext() && !iterator2.hasNext();
    }

    @Override
    public int hashCode() {
        int h = 0;
        for (Entry<K, V> entry : this) {
            h += entry.hashCode();
        }
        return h;
    }

    @Override
    public Iterator<Entry<K, V>> iterator() {
        AscendingIterator<K, V> iterator = new AscendingIterator<K, V>(eldest, newest);
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * Example with A, B, C: removing B notifies iterators while B still links to A and C, then
     * joins A to C; removing an end node moves eldest or newest instead.
     */
    public V remove(K key) {
        Node<K, V> entry = findEntry(key);
        if (entry == null) {
            return null;
        }
        size--;
        if (!iterators.isEmpty()) {
            for (NodeRemovalListener<K, V> listener : iterators.keySet()) {
                listener.onNodeRemoved(entry);
            }
        }
        if (entry.prev != null) {
            entry.prev.next = entry.next;
        } else {
            eldest = entry.next;
        }
        if (entry.next != null) {
            entry.next.prev = entry.prev;
        } else {
            newest = entry.prev;
        }
        entry.next = null;
        entry.prev = null;
        return entry.value;
    }

    public int size() {
        return size;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("[");
        Iterator<Entry<K, V>> i = iterator();
        while (i.hasNext()) {
            sb.append(i.next().toString());
            if (i.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append("]");
        return sb.toString();
    }

    /**
     * Always appends a new node, even for a key already present; findEntry then still finds the
     * older node.
     */
    public Node<K, V> put(K k, V v) {
        Node<K, V> newEntry = new Node<K, V>(k, v);
        size++;
        if (newest == null) {
            newest = eldest = newEntry;
            return newEntry;
        }
        newest.next = newEntry;
        newEntry.prev = newest;
        newest = newEntry;
        return newEntry;
    }

    public Entry<K, V> eldestEntry() {
        return eldest;
    }

    public ForwardIterator iteratorWithAdditions() {
        ForwardIterator iterator = new ForwardIterator();
        iterators.put(iterator, false);
        return iterator;
    }

    /**
     * hasNext reads cursor.next at call time, so a node appended after the cursor reached the
     * newest node is still returned.
     */
    private class ForwardIterator implements Iterator<Entry<K, V>>, NodeRemovalListener<K, V> {

        public ForwardIterator() {
        }

        public Node<K, V> cursor;
        public boolean beforeStart = true;

        @Override
        public void onNodeRemoved(Node<K, V> entry) {
            if (entry == cursor) {
                // step back; if nothing is left before it, iteration restarts from the eldest entry
                cursor = cursor.prev;
                beforeStart = cursor == null;
            }
        }

        @Override
        public boolean hasNext() {
            if (beforeStart) {
                return eldest != null;
            }
            return cursor != null && cursor.next != null;
        }

        @Override
        public Entry<K, V> next() {
            if (beforeStart) {
                beforeStart = false;
                cursor = eldest;
            } else {
                // Past the end, next returns null instead of throwing.
                cursor = cursor != null ? cursor.next : null;
            }
            return cursor;
        }

    }

    /**
     * Iterates from next up to and including end; backwardNode steps in the iteration direction
     * and forwardNode steps against it, so one base serves both orders.
     */
    private static abstract class ListIteratorBase<K, V> implements Iterator<Entry<K, V>>, NodeRemovalListener<K, V> {

        public Node<K, V> end;
        public Node<K, V> next;

        public ListIteratorBase(Node<K, V> startPoint, Node<K, V> endPoint) {
            this.end = endPoint;
            this.next = startPoint;
        }

        @Override
        public void onNodeRemoved(Node<K, V> entry) {
            // Removing the node that is both next and end ends the iteration.
            if (end == entry && entry == next) {
                next = null;
                end = null;
            }
            // A removed end moves one step back toward the start; its links are still intact
            // because remove notifies first.
            if (end == entry) {
                end = forwardNode(end);
            }
            // Example: ascending over A, B, C with next at B, removing B sets next to C.
            if (next == entry) {
                next = computeNext();
            }
        }

        @Override
        public boolean hasNext() {
            return next != null;
        }

        @Override
        public Entry<K, V> next() {
            Node<K, V> current = next;
            next = computeNext();
            return current;
        }

        public abstract Node<K, V> forwardNode(Node<K, V> node);
        public abstract Node<K, V> backwardNode(Node<K, V> node);

        /**
         * Null once end has been returned or the range has been emptied.
         */
        public final Node<K, V> computeNext() {
            if (next == end || end == null) {
                return null;
            }
            return backwardNode(next);
        }
    }

    static class AscendingIterator<K, V> extends ListIteratorBase<K, V> {

        public AscendingIterator(Node<K, V> startPoint, Node<K, V> endPoint) {
            super(startPoint, endPoint);
        }

        @Override
        public Node<K, V> forwardNode(Node<K, V> node) {
            return node.prev;
        }

        @Override
        public Node<K, V> backwardNode(Node<K, V> node) {
            return node.next;
        }
    }

    private static class DescendingIterator<K, V> extends ListIteratorBase<K, V> {
        public DescendingIterator(Node<K, V> startPoint, Node<K, V> endPoint) {
            super(startPoint, endPoint);
        }

        @Override
        public Node<K, V> forwardNode(Node<K, V> node) {
            return node.next;
        }

        @Override
        public Node<K, V> backwardNode(Node<K, V> node) {
            return node.prev;
        }
    }

    /**
     * Called by remove for each registered iterator before the node is unlinked.
     */
    interface NodeRemovalListener<K, V> {
        void onNodeRemoved(Node<K, V> node);
    }
}

/*
 * Keeps a hash index from each key to its node in the inherited linked map, so findEntry and
 * contains are hash lookups, while putIfAbsent and remove change the linked map and the index
 * together.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;

public class CacheMap<K,V> extends IterableLinkedMap<K, V>
{
	public HashMap<K, Node<K, V>> cache;

	public CacheMap()
	{
		super();
		cache = new HashMap<K, Node<K, V>>();
	}

	@Override
	public Node<K, V> findEntry(K key)
	{
		return cache.get(key);
	}

	@Override
	public V putIfAbsent(K key, V value)
	{
		Node<K,V> n = findEntry(key);
		if (n != null)
			return n.value;

		cache.put(key, put(key, value));
		return null;
	}

	public boolean contains(K key)
	{
		return cache.containsKey(key);
	}


	@Override
	public V remove(K key)
	{
		V value = super.remove(key);
		cache.remove(key);
		return value;
	}

	public Map.Entry<K,V> getEntry(K key)
	{
		return (contains(key)) ? cache.get(key).prev : null;
	}

}

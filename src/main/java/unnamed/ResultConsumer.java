/*
 * Generic single-method callback that receives a FragmentLifecycle subtype.
 */
package unnamed;

public interface ResultConsumer<T extends FragmentLifecycle> {
    void onResult(T result);
}

/*
 * Callback that receives one result whose type is bounded by StatusHolder.
 */
package unnamed;

public interface ResultCallback4<R extends StatusHolder> {
    void onResult(R result);
}

package unnamed;

import java.util.Map;
import java.util.Set;

/**
 * Handles the return values for API requests.
 */
public final class ResultCollector {

    public ArrayMap<ConnectionKey<?>, ApiResult> results;
    public ArrayMap<ConnectionKey<?>, String> names;
    public ResultCallback2<Map<ConnectionKey<?>, String>> callback;
    public int pending;
    public boolean hasFailure;

    public final Set<ConnectionKey<?>> keys() {
        return this.results.keySet();
    }

    /**
     * Stores the result and name for the given key and updates the pending count.
     */
    public final void onResult(ConnectionKey<?> key, ApiResult result, String receiver) {
        this.results.put(key, result);
        this.names.put(key, receiver);
        // pending must already equal the number of expected results. Each call decrements it, even
        // for a repeated key, and the callback fires only when it reaches exactly 0.
        this.pending--;
        // Once set, the failure flag stays set, so one failed result makes the whole batch fail.
        if (!result.isSuccess()) {
            hasFailure = true;
        }

        // If all results are returned...
        if (this.pending == 0) {
            // ...report a failure if any result was unsuccessful, else the names
            if (this.hasFailure) {
                // On failure the callback gets all results; the names are not passed.
                ResultBundle bundle = new ResultBundle(this.results);
                this.callback.setFailure(bundle);
            } else {
                this.callback.setResult(this.names);
            }
        }
    }
}

/*
 * Abstract lifecycle contract with observer registration, a current State lookup and Event names.
 * isAtLeast compares declaration order, so STARTED.isAtLeast(CREATED) is true (3 ≥ 2), and
 * reordering the State constants would change results.
 */
package unnamed;

import androidx.lifecycle.LifecycleObserver;

public abstract class Lifecycle {
    public abstract void addObserver(LifecycleObserver observer);

    public abstract State getCurrentState();

    public abstract void removeObserver(LifecycleObserver observer);

    public enum Event {
        ON_CREATE,
        ON_START,
        ON_RESUME,
        ON_PAUSE,
        ON_STOP,
        ON_DESTROY,
        ON_ANY;
    }

    public enum State {
        DESTROYED,
        INITIALIZED,
        CREATED,
        STARTED,
        RESUMED;

        public boolean isAtLeast(State other) {
            return compareTo(other) >= 0;
        }
    }
}

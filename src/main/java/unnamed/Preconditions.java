/*
 * Throws NullPointerException carrying String.valueOf(msg) when t is null, and otherwise returns
 * t.
 */
package unnamed;

public class Preconditions {
    public static <T> T requireNonNull(T t, Object msg) {
        if (t == null) {
            throw new NullPointerException(String.valueOf(msg));
        }

        return t;
    }
}

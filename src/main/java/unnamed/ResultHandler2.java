/*
 * Abstract step that acts on a client of type A and reports through a Boolean callback.
 */
package unnamed;

public abstract class ResultHandler2<A extends Yb.b, L> {

    public abstract void handleResult(A client, ResultCallback2<Boolean> callback);
}

/*
 * Holder whose two public fields, a Boolean CompletionSource and a ListenerToken, are returned
 * unchanged by its getters.
 */
package unnamed;

public final class ResultHolder {
    public CompletionSource<Boolean> enabled;
    public ListenerToken<?> value;

    public final CompletionSource<Boolean> getEnabled(){
        return this.enabled;
    }

    public final ListenerToken<?> getValue(){
        return this.value;
    }
}

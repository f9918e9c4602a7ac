/*
 * Mutable record holding a request, its index and the ApiTask state tied to it.
 */
package unnamed;

public final class RequestState
{
    public ApiClient2<?> request;
    public int index;
    public ApiTask state;
}

/*
 * Service client that takes a callbacks object and can be told to connect.
 */
package unnamed;

public interface ConnectableClient extends ServiceApi.Client {
    void setCallbacks(ClientCallbacks connectionCallbacks);

    void connect();
}

/*
 * Holds a client that is passed to Preconditions2.a on construction, and returns it unchanged.
 */
package unnamed;

public final class ClientWrapper {

    public final ae client;

    public ClientWrapper(final ae client) {
        Preconditions2.a(client);
        this.client = client;
    }

    public final ae getClient() {
        return client;
    }
}

/*
 * Immutable record pairing a name and an id with a numeric code and a preferredMapping flag; the
 * flag has no getter and is read through its public field.
 */
package unnamed;

public final class NamedCode {

    public final String name;
    public final String id;
    public final boolean preferredMapping;
    public final int code;

    public NamedCode(String name, String id, boolean preferredMapping, int requestedCode) {
        this.name = name;
        this.id = id;
        this.preferredMapping = preferredMapping;
        // the requested code is stored as given
        code = requestedCode;
    }

    public final String getName() {
        return name;
    }

    public final int getCode() {
        return code;
    }

    public final String getId() {
        return id;
    }

}

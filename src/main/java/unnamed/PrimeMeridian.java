/*
 * Immutable holder for a prime meridian's name, abbreviation and longitude. The constructor
 * rejects a null name with PrimeMeridianNameException, an IllegalArgumentException subclass
 * declared inside the class.
 */
package unnamed;

public final class PrimeMeridian {

    public final String name;
    public final String abbreviation;
    public final double longitude;

    /**
     * Constructs a PrimeMeridian object using a name, abbreviation and longitude
     */
    public PrimeMeridian(String name, String abbreviation, double longitude) {
        if (name == null) {
            throw new PrimeMeridianNameException("PrimeMeridian name must be defined!");
        }
        this.name = name;
        // A null abbreviation is stored as an empty string, so readers never see null here.
        this.abbreviation = abbreviation == null ? "" : abbreviation;
        this.longitude = longitude;
    }

    public class PrimeMeridianNameException extends IllegalArgumentException {

        public PrimeMeridianNameException(String message) {
            super(message);
        }
    }
}

package unnamed;

/**
 * Reference ellipsoid. Callers give the semi-major axis and either the semi-minor axis or the
 * inverse flattening (the other one is 0); the missing one and the eccentricities are derived.
 */
public final class Ellipsoid {

    public final String name;
    public final String code;
    public final double semiMajorAxis;
    public final double semiMinorAxis;
    public final double inverseFlattening;
    public final double eccentricitySquared;
    public final double eccentricity;

    public Ellipsoid(String name, String code, double semiMajorAxis, double semiMinorAxis,
                     double inverseFlattening) {
        this.name = name;
        this.code = code;
        this.semiMajorAxis = semiMajorAxis;
        if (inverseFlattening != 0) {
            this.inverseFlattening = inverseFlattening;
            this.semiMinorAxis = semiMajorAxis * (1 - 1 / inverseFlattening);
        } else {
            this.semiMinorAxis = semiMinorAxis;
            this.inverseFlattening = semiMajorAxis / (semiMajorAxis - semiMinorAxis);
        }
        double f = 1 / this.inverseFlattening;
        this.eccentricitySquared = f * (2 - f);
        this.eccentricity = Math.sqrt(eccentricitySquared);
    }
}

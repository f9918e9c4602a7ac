package unnamed;

/**
 * Immutable definition of a coordinate reference system: projection, ellipsoid, datum shift to
 * WGS84 and the area of use. Angles are in degrees, the TOWGS84 rotations in arc-seconds (NaN
 * for a 3-parameter shift) and the scale difference in ppm.
 */
public final class ProjectionParams {

    public final String name;
    public final String code;
    /** Projection method, see CoordinateTransformer. 0 is geographic WGS84. */
    public final int projectionType;
    public final double latitudeOfOrigin;
    public final double centralMeridian;
    public final double scaleFactor;
    public final double falseEasting;
    public final double falseNorthing;
    public final double unitFactor;
    public final double standardParallel1;
    public final double standardParallel2;
    public final Ellipsoid ellipsoid;
    public final PrimeMeridian primeMeridian;
    public final double translationX;
    public final double translationY;
    public final double translationZ;
    public final double rotationX;
    public final double rotationY;
    public final double rotationZ;
    public final double scaleDifference;
    public final double maxLatitude;
    public final double minLatitude;
    public final double minLongitude;
    public final double maxLongitude;
    /** Hotine oblique Mercator: longitude of the projection centre. */
    public final double centerLongitude;
    /** Hotine oblique Mercator: azimuth of the initial line. */
    public final double azimuth;
    public final double minEasting;
    public final double minNorthing;
    public final double maxEasting;
    public final double maxNorthing;
    /** "NA" none, "N" or "S" fixed, "NS" either. */
    public final String zoneLetters;
    /** -2 when the system has no zones. */
    public final int minZone;
    public final int maxZone;

    public ProjectionParams(String name, String code, int projectionType, double latitudeOfOrigin,
                            double centralMeridian, double scaleFactor, double falseEasting,
                            double falseNorthing, double unitFactor, double standardParallel1,
                            double standardParallel2, Ellipsoid ellipsoid, PrimeMeridian primeMeridian,
                            double translationX, double translationY, double translationZ,
                            double rotationX, double rotationY, double rotationZ, double scaleDifference,
                            double maxLatitude, double minLatitude, double minLongitude,
                            double maxLongitude, double centerLongitude, double azimuth,
                            double minEasting, double minNorthing, double maxEasting, double maxNorthing,
                            String zoneLetters, int minZone, int maxZone) {
        this.name = name;
        this.code = code;
        this.projectionType = projectionType;
        this.latitudeOfOrigin = latitudeOfOrigin;
        this.centralMeridian = centralMeridian;
        this.scaleFactor = scaleFactor;
        this.falseEasting = falseEasting;
        this.falseNorthing = falseNorthing;
        this.unitFactor = unitFactor;
        this.standardParallel1 = standardParallel1;
        this.standardParallel2 = standardParallel2;
        this.ellipsoid = ellipsoid;
        this.primeMeridian = primeMeridian;
        this.translationX = translationX;
        this.translationY = translationY;
        this.translationZ = translationZ;
        this.rotationX = rotationX;
        this.rotationY = rotationY;
        this.rotationZ = rotationZ;
        this.scaleDifference = scaleDifference;
        this.maxLatitude = maxLatitude;
        this.minLatitude = minLatitude;
        this.minLongitude = minLongitude;
        this.maxLongitude = maxLongitude;
        this.centerLongitude = centerLongitude;
        this.azimuth = azimuth;
        this.minEasting = minEasting;
        this.minNorthing = minNorthing;
        this.maxEasting = maxEasting;
        this.maxNorthing = maxNorthing;
        this.zoneLetters = zoneLetters;
        this.minZone = minZone;
        this.maxZone = maxZone;
    }
}

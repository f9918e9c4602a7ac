package unnamed;

/**
 * Converts a point between two coordinate reference systems: inverse projection of the source by
 * its projection type, datum shift through earth-centred cartesian coordinates, projection by the
 * target's type.
 *
 * Geographic points (type 0) hold latitude in x and longitude in y, in degrees; projected points
 * hold easting in x and northing in y. z is the ellipsoidal height on the system's own ellipsoid;
 * h is passed through.
 *
 * The TOWGS84 values of a ProjectionParams take the system to WGS 84 with the position vector
 * rotation convention (EPSG method 9606, the convention of PROJ's +towgs84): rotations in
 * arc-seconds, scale difference in ppm. NaN rotations mean a 3-parameter (translation only) shift.
 */
public class CoordinateTransformer {

    private static final double ARC_SECOND = Math.PI / 648000.0;

    public static PointD transform(ProjectionParams from, ProjectionParams to, PointD p, int zone, String zoneLetter) {
        PointD geo = unproject(from, p, zone, zoneLetter);
        PointD shifted = shiftDatum(from, to, geo);
        PointD out = project(to, shifted, zone, zoneLetter);
        out.h = p.h;
        out.code = zone;
        out.label = zoneLetter;
        return out;
    }

    /**
     * Wraps an angle in radians by one turn towards [-π, π].
     */
    public static double wrapAngle(double angle) {
        return TransverseMercator.wrapAngle(angle);
    }

    /**
     * Grid or geographic coordinates to latitude (x) and longitude (y) in radians, z kept.
     */
    static PointD unproject(ProjectionParams crs, PointD p, int zone, String zoneLetter) {
        PointD in = new PointD(p.x, p.y, p.z, p.h);
        switch (crs.projectionType) {
            case 0:
                return new PointD(Math.toRadians(p.x), Math.toRadians(p.y), p.z);
            case 1:
                return TransverseMercator.unproject(crs, in);
            case 2:
                return ConicProjection.unproject(crs, in);
            case 3:
                return TransverseMercator.unproject(utmZone(crs, zone, isSouth(zoneLetter, crs.maxLatitude < 0)), in);
            case 4:
                return ObliqueMercatorProjection.projectInverse(crs, in);
            case 5:
            case 6:
                return Projection2.unproject(crs, in);
            case 7:
                return SwissObliqueMercator.unproject(crs, in);
            case 8:
                return ZoneProjections.inverseProjectZone(crs, in, zone);
            case 9:
                return ZoneShifter.unshiftFromZone(crs, in, zone);
            case 10:
                return ZoneProjections2.projectInverseZone(crs, in, zone);
            case 11:
                return OffsetTransformA.inverse(crs, in, zone);
            case 12:
                return OffsetTransformB.inverse(crs, in, zone);
            case 14:
                return OffsetTransformC.inverse(crs, in, zone);
            case 15:
                return ProjectionMath.projectInverse(crs, in);
            case 16:
                return LocalGridProjection.unproject(crs, in);
            case 17:
                return Projection.inverse(crs, in);
            default:
                throw new IllegalArgumentException("Unknown projection type " + crs.projectionType);
        }
    }

    /**
     * Latitude (x) and longitude (y) in radians to grid or geographic coordinates, z kept.
     */
    static PointD project(ProjectionParams crs, PointD geo, int zone, String zoneLetter) {
        PointD in = new PointD(geo.x, geo.y, geo.z);
        switch (crs.projectionType) {
            case 0:
                return new PointD(Math.toDegrees(geo.x), Math.toDegrees(geo.y), geo.z);
            case 1:
                return TransverseMercator.project(crs, in);
            case 2:
                return ConicProjection.project(crs, in);
            case 3:
                return TransverseMercator.project(utmZone(crs, zone, isSouth(zoneLetter, geo.x < 0)), in);
            case 4:
                return ObliqueMercatorProjection.projectForward(crs, in);
            case 5:
            case 6:
                return Projection2.project(crs, in);
            case 7:
                return SwissObliqueMercator.project(crs, in);
            case 8:
                return ZoneProjections.projectZone(crs, in, zone);
            case 9:
                return ZoneShifter.shiftToZone(crs, in, zone);
            case 10:
                return ZoneProjections2.projectForwardZone(crs, in, zone);
            case 11:
                return OffsetTransformA.forward(crs, in, zone);
            case 12:
                return OffsetTransformB.forward(crs, in, zone);
            case 14:
                return OffsetTransformC.forward(crs, in, zone);
            case 15:
                return ProjectionMath.projectForward(crs, in);
            case 16:
                return LocalGridProjection.project(crs, in);
            case 17:
                return Projection.forward(crs, in);
            default:
                throw new IllegalArgumentException("Unknown projection type " + crs.projectionType);
        }
    }

    /**
     * "S" is the southern hemisphere and "N" the northern. Any other letter ("", "X") leaves the
     * choice to the point: its latitude sign on the geographic side; on the grid side, south only
     * for a system that lies wholly south of the equator (the AGD66 zones).
     */
    static boolean isSouth(String zoneLetter, boolean southernPoint) {
        if ("S".equals(zoneLetter)) return true;
        if ("N".equals(zoneLetter)) return false;
        return southernPoint;
    }

    /**
     * Copy of a UTM-type system centred on a 6° zone: central meridian 6·zone − 183, false northing
     * raised by 10,000,000 m in the southern hemisphere.
     */
    static ProjectionParams utmZone(ProjectionParams c, int zone, boolean south) {
        return new ProjectionParams(c.name, c.code, c.projectionType, c.latitudeOfOrigin, 6 * zone - 183,
                c.scaleFactor, c.falseEasting, c.falseNorthing + (south ? 10000000.0 : 0.0), c.unitFactor,
                c.standardParallel1, c.standardParallel2, c.ellipsoid, c.primeMeridian, c.translationX,
                c.translationY, c.translationZ, c.rotationX, c.rotationY, c.rotationZ, c.scaleDifference,
                c.maxLatitude, c.minLatitude, c.minLongitude, c.maxLongitude, 0.0, 0.0, c.minEasting,
                c.minNorthing, c.maxEasting, c.maxNorthing, c.zoneLetters, c.minZone, c.maxZone);
    }

    /**
     * Geodetic (radians) on from's datum to geodetic on to's datum: from's TOWGS84, then the
     * inverse of to's. A NaN height is carried as 0 for the shift and comes back NaN.
     */
    static PointD shiftDatum(ProjectionParams from, ProjectionParams to, PointD geo) {
        double h = Double.isNaN(geo.z) ? 0.0 : geo.z;
        double[] xyz = toCartesian(from.ellipsoid, geo.x, geo.y, h);
        xyz = helmert(from, xyz, false);
        xyz = helmert(to, xyz, true);
        PointD out = toGeodetic(to.ellipsoid, xyz);
        if (Double.isNaN(geo.z)) out.z = Double.NaN;
        return out;
    }

    static double[] toCartesian(Ellipsoid e, double lat, double lon, double h) {
        double sinLat = Math.sin(lat);
        double n = e.semiMajorAxis / Math.sqrt(1 - e.eccentricitySquared * sinLat * sinLat);
        return new double[]{(n + h) * Math.cos(lat) * Math.cos(lon), (n + h) * Math.cos(lat) * Math.sin(lon),
                (n * (1 - e.eccentricitySquared) + h) * sinLat};
    }

    static PointD toGeodetic(Ellipsoid e, double[] xyz) {
        double es = e.eccentricitySquared;
        double p = Math.hypot(xyz[0], xyz[1]);
        double lat = Math.atan2(xyz[2], p * (1 - es));
        double h = 0.0;
        for (int i = 0; i < 10; i++) {
            double sinLat = Math.sin(lat);
            double n = e.semiMajorAxis / Math.sqrt(1 - es * sinLat * sinLat);
            h = p * Math.cos(lat) + xyz[2] * sinLat - e.semiMajorAxis * Math.sqrt(1 - es * sinLat * sinLat);
            lat = Math.atan2(xyz[2], p * (1 - es * n / (n + h)));
        }
        return new PointD(lat, Math.atan2(xyz[1], xyz[0]), h);
    }

    /**
     * Position vector Helmert transformation to WGS 84 (inverse: from WGS 84), solved exactly in
     * the inverse direction so that a round trip returns the input.
     */
    static double[] helmert(ProjectionParams c, double[] v, boolean inverse) {
        boolean sevenParameter = !Double.isNaN(c.rotationX);
        double rx = sevenParameter ? c.rotationX * ARC_SECOND : 0.0;
        double ry = sevenParameter ? c.rotationY * ARC_SECOND : 0.0;
        double rz = sevenParameter ? c.rotationZ * ARC_SECOND : 0.0;
        double m = 1 + (sevenParameter && !Double.isNaN(c.scaleDifference) ? c.scaleDifference * 1e-6 : 0.0);
        // R = [[1, -rz, ry], [rz, 1, -rx], [-ry, rx, 1]]
        if (!inverse) {
            return new double[]{
                    m * (v[0] - rz * v[1] + ry * v[2]) + c.translationX,
                    m * (rz * v[0] + v[1] - rx * v[2]) + c.translationY,
                    m * (-ry * v[0] + rx * v[1] + v[2]) + c.translationZ};
        }
        double x = (v[0] - c.translationX) / m, y = (v[1] - c.translationY) / m, z = (v[2] - c.translationZ) / m;
        // Cramer's rule on R·u = (x, y, z)
        double det = 1 + rx * rx + ry * ry + rz * rz;
        return new double[]{
                ((1 + rx * rx) * x + (rz + rx * ry) * y + (rx * rz - ry) * z) / det,
                ((rx * ry - rz) * x + (1 + ry * ry) * y + (rx + ry * rz) * z) / det,
                ((ry + rx * rz) * x + (ry * rz - rx) * y + (1 + rz * rz) * z) / det};
    }
}

/*
 * Runs the TransverseMercator projection and its inverse with a central meridian and false easting
 * derived from the zone number. Each method rebuilds the given ProjectionParams with those two
 * values replaced, zero false northing and zero for the two values after maxLongitude. The copy
 * then goes to project or unproject.
 */
package unnamed;

public class OffsetTransformB {

    public static PointD forward(ProjectionParams projection, PointD point, int zone) {
        // The central meridian is 3 degrees per zone plus 44.76666666666667; zone 1 gives about
        // 47.7667.
        double centralMeridian = zone * 3;
        centralMeridian += 44.76666666666667;
        // The false easting is 1000000 per zone plus 300000, so zone 1 gives 1300000; because the
        // product is int arithmetic, zone is limited to 2147 or less.
        double falseEasting = 1000000 * zone + 300000;
        // Apart from the overridden values, every field comes from the given projection, including
        // its scale factor and bounds.
        return TransverseMercator.project(new ProjectionParams(projection.name, projection.code, projection.projectionType,
                projection.latitudeOfOrigin, centralMeridian, projection.scaleFactor, falseEasting, 0.0, projection.unitFactor,
                projection.standardParallel1, projection.standardParallel2, projection.ellipsoid, projection.primeMeridian,
                projection.translationX, projection.translationY, projection.translationZ, projection.rotationX, projection.rotationY,
                projection.rotationZ, projection.scaleDifference, projection.maxLatitude, projection.minLatitude,
                projection.minLongitude, projection.maxLongitude, 0.0, 0.0, projection.minEasting,
                projection.minNorthing, projection.maxEasting, projection.maxNorthing, projection.zoneLetters,
                projection.minZone, projection.maxZone), point);
    }

    /**
     * Repeats forward's derivation exactly; if one formula changes without the same change in the
     * other, a point sent forward and then back will not return to where it started.
     */
    public static PointD inverse(ProjectionParams projection, PointD point, int zone) {
        double centralMeridian = zone * 3;
        centralMeridian += 44.76666666666667;
        double falseEasting = 1000000 * zone + 300000;
        return TransverseMercator.unproject(new ProjectionParams(projection.name, projection.code, projection.projectionType,
                projection.latitudeOfOrigin, centralMeridian, projection.scaleFactor, falseEasting, 0.0, projection.unitFactor,
                projection.standardParallel1, projection.standardParallel2, projection.ellipsoid, projection.primeMeridian,
                projection.translationX, projection.translationY, projection.translationZ, projection.rotationX, projection.rotationY,
                projection.rotationZ, projection.scaleDifference, projection.maxLatitude, projection.minLatitude,
                projection.minLongitude, projection.maxLongitude, 0.0, 0.0, projection.minEasting,
                projection.minNorthing, projection.maxEasting, projection.maxNorthing, projection.zoneLetters,
                projection.minZone, projection.maxZone), point);
    }
}

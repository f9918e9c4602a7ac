/*
 * Runs the TransverseMercator projection and its inverse in a system whose central meridian moves
 * west as the zone number grows, with two fixed corrections. Unlike the other offset transforms,
 * it keeps the false easting and false northing of the given projection. The copy passed to
 * project or unproject changes only the central meridian and the two values after maxLongitude.
 */
package unnamed;

public class OffsetTransformC {

    public static PointD forward(ProjectionParams projection, PointD point, int zone) {
        // Zones 1 and 2 use -50 - 3*zone, so zone 2 gives -56. From zone 3 on, 0.5 is added (zone
        // 3 gives -58.5), and from zone 12 on, another 4.5 is added: zone 11 gives -82.5 but zone
        // 12 gives -81.
        double centralMeridian = -50 - zone * 3 + (zone >= 3 ? 0.5D : 0.0D) + (zone >= 12 ? 4.5D : 0.0D);
        double falseEasting = projection.falseEasting;
        double falseNorthing = projection.falseNorthing;
        return TransverseMercator.project(new ProjectionParams(projection.name, projection.code, projection.projectionType,
                projection.latitudeOfOrigin, centralMeridian, projection.scaleFactor, falseEasting, falseNorthing,
                projection.unitFactor, projection.standardParallel1, projection.standardParallel2, projection.ellipsoid,
                projection.primeMeridian, projection.translationX, projection.translationY, projection.translationZ,
                projection.rotationX, projection.rotationY, projection.rotationZ, projection.scaleDifference,
                projection.maxLatitude, projection.minLatitude, projection.minLongitude, projection.maxLongitude,
                0.0, 0.0, projection.minEasting, projection.minNorthing, projection.maxEasting,
                projection.maxNorthing, projection.zoneLetters, projection.minZone, projection.maxZone), point);
    }

    public static PointD inverse(ProjectionParams projection, PointD point, int zone) {
        // This must keep the same meridian formula as forward, or unprojecting a projected point
        // would use a different meridian.
        double centralMeridian = (-50 - zone * 3) + (zone >= 3 ? 0.5D : 0.0D) + (zone >= 12 ? 4.5D : 0.0D);
        double falseEasting = projection.falseEasting;
        double falseNorthing = projection.falseNorthing;
        return TransverseMercator.unproject(new ProjectionParams(projection.name, projection.code, projection.projectionType,
                projection.latitudeOfOrigin, centralMeridian, projection.scaleFactor, falseEasting, falseNorthing,
                projection.unitFactor, projection.standardParallel1, projection.standardParallel2, projection.ellipsoid,
                projection.primeMeridian, projection.translationX, projection.translationY, projection.translationZ,
                projection.rotationX, projection.rotationY, projection.rotationZ, projection.scaleDifference,
                projection.maxLatitude, projection.minLatitude, projection.minLongitude, projection.maxLongitude,
                0.0, 0.0, projection.minEasting, projection.minNorthing, projection.maxEasting,
                projection.maxNorthing, projection.zoneLetters, projection.minZone, projection.maxZone), point);
    }
}

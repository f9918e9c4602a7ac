/*
 * Projects geographic points to and from a numbered transverse Mercator zone. Each method copies
 * the given ProjectionParams, setting the fifth argument to zone * 3, the seventh to zone *
 * 1000000 + 500000, and the eighth, 25th and 26th to 0. It then hands the copy to
 * TransverseMercator, whatever projectionType the source holds.
 */
package unnamed;

public class ZoneProjections {

    /**
     * Turns coordinates in the given zone back into geographic ones. The projection must not be
     * null, since every field of it is read.
     */
    public static PointD inverseProjectZone(ProjectionParams projection, PointD projectionXY, int zone) {
        // For zone 8 the copy gets 24 as the fifth argument and 8500000 as the seventh, so the
        // zone number leads the digits of that seventh value. The product is int arithmetic and
        // leaves the int range from zone 2147 up.
        ProjectionParams crs = new ProjectionParams(projection.name,
                projection.code,
                projection.projectionType,
                projection.latitudeOfOrigin,
                (zone * 3),
                projection.scaleFactor,
                zone * 1000000 + 500000,
                0D,
                projection.unitFactor,
                projection.standardParallel1,
                projection.standardParallel2,
                projection.ellipsoid,
                projection.primeMeridian,
                projection.translationX,
                projection.translationY,
                projection.translationZ,
                projection.rotationX,
                projection.rotationY,
                projection.rotationZ,
                projection.scaleDifference,
                projection.maxLatitude,
                projection.minLatitude,
                projection.minLongitude,
                projection.maxLongitude,
                0D,
                0D,
                projection.minEasting,
                projection.minNorthing,
                projection.maxEasting,
                projection.maxNorthing,
                projection.zoneLetters,
                projection.minZone,
                projection.maxZone);

        return TransverseMercator.unproject(crs, projectionXY);
    }

    /**
     * Builds the same per-zone copy as inverseProjectZone and projects geo with it. The two copies
     * must stay identical for the methods to undo each other.
     */
    public static PointD projectZone(ProjectionParams projection, PointD geo, int zone) {
        ProjectionParams crs = new ProjectionParams(projection.name,
                projection.code,
                projection.projectionType,
                projection.latitudeOfOrigin,
                (zone * 3),
                projection.scaleFactor,
                zone * 1000000 + 500000,
                0D,
                projection.unitFactor,
                projection.standardParallel1,
                projection.standardParallel2,
                projection.ellipsoid,
                projection.primeMeridian,
                projection.translationX,
                projection.translationY,
                projection.translationZ,
                projection.rotationX,
                projection.rotationY,
                projection.rotationZ,
                projection.scaleDifference,
                projection.maxLatitude,
                projection.minLatitude,
                projection.minLongitude,
                projection.maxLongitude,
                0D,
                0D,
                projection.minEasting,
                projection.minNorthing,
                projection.maxEasting,
                projection.maxNorthing,
                projection.zoneLetters,
                projection.minZone,
                projection.maxZone);

        return TransverseMercator.project(crs, geo);
    }

}

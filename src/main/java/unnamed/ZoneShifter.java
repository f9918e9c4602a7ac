/*
 * Projects and unprojects points with TransverseMercator using a copy of the given parameters
 * moved to a numbered zone. Both methods build the same copy: the fifth argument becomes zone*3 -
 * 75, the seventh 500000 + zone*1000000, and the eighth 0. The two arguments after maxLongitude
 * become 0 and everything else is copied. Only the local parameter is reassigned, so the caller's
 * object keeps its values.
 */
package unnamed;

public class ZoneShifter {

    /**
     * For example, zone 8 gives 8*3 - 75 = -51 and 500000 + 8000000 = 8500000, while zone 25 gives
     * 0 and 25500000.
     */
    public static PointD shiftToZone(ProjectionParams projectionParams,
                                     PointD pointD, int zone) {
        projectionParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.code,
                projectionParams.projectionType,
                projectionParams.latitudeOfOrigin,
                zone * 3 - 75,
                projectionParams.scaleFactor,
                500000 + zone * 1000000,
                0.0,
                projectionParams.unitFactor,
                projectionParams.standardParallel1,
                projectionParams.standardParallel2,
                projectionParams.ellipsoid,
                projectionParams.primeMeridian,
                projectionParams.translationX,
                projectionParams.translationY,
                projectionParams.translationZ,
                projectionParams.rotationX,
                projectionParams.rotationY,
                projectionParams.rotationZ,
                projectionParams.scaleDifference,
                projectionParams.maxLatitude,
                projectionParams.minLatitude,
                projectionParams.minLongitude,
                projectionParams.maxLongitude,
                0.0,
                0.0,
                projectionParams.minEasting,
                projectionParams.minNorthing,
                projectionParams.maxEasting,
                projectionParams.maxNorthing,
                projectionParams.zoneLetters,
                projectionParams.minZone,
                projectionParams.maxZone);
        return TransverseMercator.project(projectionParams, pointD);
    }

    /**
     * Must be given the zone used in shiftToZone, since the copy is rebuilt from it. Another zone
     * yields different fifth and seventh arguments and so a different unprojected point.
     */
    public static PointD unshiftFromZone(ProjectionParams projectionParams,
                                         PointD pointD, int zone) {
        projectionParams = new ProjectionParams(
                projectionParams.name,
                projectionParams.code,
                projectionParams.projectionType,
                projectionParams.latitudeOfOrigin,
                zone * 3 - 75,
                projectionParams.scaleFactor,
                500000 + zone * 1000000,
                0.0,
                projectionParams.unitFactor,
                projectionParams.standardParallel1,
                projectionParams.standardParallel2,
                projectionParams.ellipsoid,
                projectionParams.primeMeridian,
                projectionParams.translationX,
                projectionParams.translationY,
                projectionParams.translationZ,
                projectionParams.rotationX,
                projectionParams.rotationY,
                projectionParams.rotationZ,
                projectionParams.scaleDifference,
                projectionParams.maxLatitude,
                projectionParams.minLatitude,
                projectionParams.minLongitude,
                projectionParams.maxLongitude,
                0.0,
                0.0,
                projectionParams.minEasting,
                projectionParams.minNorthing,
                projectionParams.maxEasting,
                projectionParams.maxNorthing,
                projectionParams.zoneLetters,
                projectionParams.minZone,
                projectionParams.maxZone);
        return TransverseMercator.unproject(projectionParams, pointD);
    }

    public ZoneShifter() {
    }
}

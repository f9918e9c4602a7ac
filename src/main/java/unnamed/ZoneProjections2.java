/*
 * Builds a per-zone copy of a projection's parameters and passes it to TransverseMercator for
 * forward or inverse projection. Each field is copied unchanged except four: the longitude of
 * origin becomes 3·session + 38.5333…, the false easting becomes session·1,000,000 + 300,000, and
 * the false northing and the two unlabeled parameters after the longitude bounds become 0. Each
 * switch has only a default branch, so every session value, including zero or a negative one,
 * takes the same path.
 */
package unnamed;

/**
 * Projects points in a single zone: the longitude of origin and the false easting
 * are derived from the zone number.
 */
public class ZoneProjections2 {

		/**
		 * Example: session 7 gives a longitude of origin of 21 + 38.5333 = 59.5333 and a false
		 * easting of 7,300,000.
		 */
		public static PointD projectForwardZone(ProjectionParams projection, PointD p, int session) {
			switch (session){
			default: 
				return TransverseMercator.project(
						new ProjectionParams(
								projection.name,
								projection.code,
								projection.projectionType,
								projection.latitudeOfOrigin,
								(3*session)+38.53333333333333,
								projection.scaleFactor,
								((double)session*1000000)+300000,
								0,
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
									0d,
									0d,
									projection.minEasting,
									projection.minNorthing,
									projection.maxEasting,
									projection.maxNorthing,
									projection.zoneLetters, 
									projection.minZone,
									projection.maxZone
								),p);
				}
		}

		/**
		 * Must receive the same session used for projectForwardZone, because the origin and false
		 * easting it rebuilds depend on that value.
		 */
		public static PointD projectInverseZone(ProjectionParams projection, PointD p, int session) {
			
			switch (session){
			default: 
				return TransverseMercator.unproject(
						new ProjectionParams(
								projection.name,
								projection.code,
								projection.projectionType,
								projection.latitudeOfOrigin,
								(3*session)+38.53333333333333,
								projection.scaleFactor,
								((double)session*1000000)+300000,
								0,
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
									0d,
									0d,
									projection.minEasting,
									projection.minNorthing,
									projection.maxEasting,
									projection.maxNorthing,
									projection.zoneLetters, 
									projection.minZone,
									projection.maxZone
								),p);
				}
		}

}

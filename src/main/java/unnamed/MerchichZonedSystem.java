/*
 * Grid converter for a four-zone system on the Clarke 1880 ellipsoid, where each zone is a
 * ProjectionParams carrying a bounding box in latitude and longitude. The active zone lives in the
 * inherited crs and zone fields, and selectZone switches both. getPointStatus picks the zone for
 * the stored point, working it out from the point's coordinates when the status is still -1.
 * writeResult switches zones when it receives error number 2. isInsideBounds accepts a point that
 * lies in any zone's box, with extra rules for zones 3 and 4.
 */
package unnamed;

/**
 * MERCHICH (EPSG:26191-26195)
 */
public class MerchichZonedSystem extends GridConverter {

    /**
     * The Ellipsoid definition of the system
     */
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "Clarke 1880", "7011", 6378249.2, 6356515, 0);

    // Zone 1
    public final ProjectionParams zone1 = new ProjectionParams(
            "Merchich Zone 1 (Nord Morocco)", "26191", 2,
            33+18/60.0, -5.4, 0.999625769, 500000,
            300000, 1.0, 33+18/60.0, Double.NaN, 
            ellipsoid, primeMeridian,
            31.0, 146.0, 47.0, Double.NaN, Double.NaN,
            Double.NaN, Double.NaN, 
            35.97, 31.5, -13.23, -1.01,
            0, 0,
            -243407.629, 12618.729, 895990.962, 604816.689,
            "NA", 1, 4
            );
    // Zone 2
    public final ProjectionParams zone2 = new ProjectionParams(
            "Merchich Zone 2 (Sud Morocco)", "26192", 2,
            29+42/60.0, -5.4, 0.999615596, 500000,
            300000, 1.0, 29+42/60.0, Double.NaN, 
            ellipsoid, primeMeridian,
            31.0, 146.0, 47.0, Double.NaN, Double.NaN,
            Double.NaN, Double.NaN, 
            31.5, 27.66, -13.23, -3.59,
            0, 0,
            -272328.956, 100363.263, 671819.543, 501124.755,
            "NA", 1, 4
            );

    // Zone 3
    public final ProjectionParams zone3 = new ProjectionParams(
            "Merchich Zone 3 (Sahara Nord)", "26194", 2,
            26+6/60.0, -5.4, 0.999616304, 1200000,
            400000, 1.0, 26+6/60.0, Double.NaN, 
            ellipsoid, primeMeridian,
            31.0, 146.0, 47.0, Double.NaN, Double.NaN,
            Double.NaN, Double.NaN, 
            27.66, 24.3, -15.42, -8.67,
            0, 0,
            183562.318, 240001.001, 877238.855, 577098.775,
            "NA", 1, 4
            );
    // Zone 4
    public final ProjectionParams zone4 = new ProjectionParams(
            "Merchich Zone 4 (Sahara Sud)", "26195", 2,
            22+30/60.0, -5.4, 0.999616437, 1500000,
            400000, 1.0, 22+30/60.0, Double.NaN, 
            ellipsoid, primeMeridian,
            31.0, 146.0, 47.0, Double.NaN, Double.NaN,
            Double.NaN, Double.NaN, 
            24.3, 20.72, -17.15, -12.0,
            0, 0,
            277061.074, 251167.477, 829990.581, 614284.583,
            "NA", 1, 4
            );

    
    /**
     * The constructor of the system, which initializes the application specific values
     * for created coordinate system.
     */
    public MerchichZonedSystem() {
        // Only crs is set here, and the matching zone code is assigned when selectZone runs.
        crs = zone1;
    }

    @Override
    public void writeResult(int errnum, int projection, double leftVal, double rightVal, int zone_status, String zoneLabel) {
        // Only error number 2 causes a switch, and zone_status then picks the zone; any value
        // other than 1, 2 or 3 lands on zone 4.
        if (errnum == 2)
            selectZone(zone_status);//will set zone too
    }

    /**
     * Tests zones 1 to 4 in that order with inclusive bounds, so a point that falls in two boxes
     * goes to the lower-numbered zone. Returns -3 when no box contains the point.
     */
    public int zoneForPoint(double lat, double lon) {
        if (lat >= zone1.minLatitude && lat <= zone1.maxLatitude && lon >= zone1.minLongitude && lon <= zone1.maxLongitude) {
            return 1;
        }
        if (lat >= zone2.minLatitude && lat <= zone2.maxLatitude && lon >= zone2.minLongitude && lon <= zone2.maxLongitude) {
            return 2;
        }
        if (lat >= zone3.minLatitude && lat <= zone3.maxLatitude && lon >= zone3.minLongitude && lon <= zone3.maxLongitude) {
            return 3;
        }
        if (lat >= zone4.minLatitude && lat <= zone4.maxLatitude && lon >= zone4.minLongitude && lon <= zone4.maxLongitude) {
            return 4;
        }
        return -3;
    }

    /**
     * Overridden to determine what Zone the point belongs.
     * This uses both Latitude and Longitude.
     */
    @Override
    public synchronized int getPointStatus() {
        // The zone is computed from the stored latitude and longitude only while the status is -1,
        // so a status set earlier is kept.
        if (pointStatus == -1) { //try to auto determine transformation
            pointStatus = zoneForPoint(latitude, longitude);
        }
        // A -3 result, meaning no box matched, still reaches selectZone and ends on zone 4 through
        // its default branch.
        selectZone(pointStatus);
        return super.getPointStatus();
    }

    /**
     * Overridden to check the point against the bounds of all zones.
     */
    @Override
    public boolean isInsideBounds() {
        // -3 is the value zoneForPoint returns when no box matches, so such a point is rejected at
        // once.
        if (pointStatus == -3)
            return false;
        if (latitude >= zone1.minLatitude && latitude <= zone1.maxLatitude
            && longitude >= zone1.minLongitude && longitude <= zone1.maxLongitude)
            return true;
        if (latitude >= zone2.minLatitude && latitude <= zone2.maxLatitude
            && longitude >= zone2.minLongitude && longitude <= zone2.maxLongitude)
            return true;
        if (latitude >= zone3.minLatitude && latitude <= zone3.maxLatitude
            && longitude >= zone3.minLongitude && longitude <= zone3.maxLongitude)
            return true;
        // Zone 4's box is not tested when the status is 3.
        if (pointStatus!=3 && latitude >= zone4.minLatitude && latitude <= zone4.maxLatitude
            && longitude >= zone4.minLongitude && longitude <= zone4.maxLongitude)
            return true;
        // A point outside every tested box still counts as inside when its status is 3 or 4, so
        // those two zones accept points past their boxes.
        return (pointStatus==3 || pointStatus==4); 
    }
    
    /**
     * Changes the Coordinate system to specific Zone.
     * Changes the Zone Projection Parameters and the zone code.
     * 
     * @param i The Zone value
     */
    public void selectZone(int i) {
        // Each case sets the projection and its code together so the two always match. Any value
        // other than 1, 2 or 3, including -1 and -3, selects zone 4 (26195). Code 26193 is never
        // assigned.
        switch (i) {
        case 1:
            crs = zone1;
            zone = 26191;
            break;
        case 2:
            crs = zone2;
            zone = 26192;
            break;
        case 3:
            crs = zone3;
            zone = 26194;
            break;
        default:
            crs = zone4;
            zone = 26195;
            break;
        } 
    }
}

/*
 * Grid converter preset with its own ellipsoid and fixed projection values; zone numbers come from
 * longitude and the grid zone is always empty.
 */
package unnamed;

public class UtmAgd66NorthernTerritory extends GridConverter {

    public final Ellipsoid ellipsoid  = new Ellipsoid ("Aust_SA", "7003", 6378160.0, 0.0, 298.25);

    public UtmAgd66NorthernTerritory() {
         super();

         crs = new ProjectionParams ("AGD66 Northern Territory", "", 3, 0.0,
             0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
             primeMeridian, -124.133, -42.003, 137.400, -0.008, 0.557, 0.178,
             -1.854, -10.0, -56.0, 102.0, 168.0, 0.0, 0.0, 171070.077,
             3789836.892, 828929.923, 8893087.332, "", 48, 58);
          
    }


     @Override
     public synchronized String getGridZone() {
         // No grid zone text is produced for this preset.
         return "";
     }

     @Override
     public synchronized int getPointStatus() {
        // A pointStatus of -1 means no fixed zone, so the zone is computed from longitude.
        // Example: longitude 131 gives floor(311 / 6) + 1 = 52.
        if (pointStatus == -1)
            return (int) (Math.floor((longitude+180.0)/6.0) + 1.0);
        else
            return pointStatus;
    }
}

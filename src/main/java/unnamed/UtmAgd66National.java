/*
 * Grid converter preset with its own ellipsoid and fixed projection values. It reports an empty
 * grid zone and takes the zone number from longitude unless one is already fixed.
 */
package unnamed;

public class UtmAgd66National extends GridConverter {

    public final Ellipsoid ellipsoid  = new Ellipsoid ("Aust_SA", "7003", 6378160.0, 0.0, 298.25);

    public UtmAgd66National() {
         super();

         crs = new ProjectionParams ("AGD66 National", "20248", 3, 0.0, 0.0,
             0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
             -117.808, -51.536, 137.784, 0.303, 0.446, 0.234, -0.290,
             -10.0, -56.0, 102.0, 168.0, 0.0, 0.0, 171070.077, 3789836.892,
             828929.923, 8893087.332, "", 48, 58);
          
    }


     @Override
     public synchronized String getGridZone() {
         // Always the empty string for this preset.
         return "";
     }

     @Override
     public synchronized int getPointStatus() {
        // Unless pointStatus fixes the zone, the zone number counts 6-degree bands from 180
        // degrees west. Example: longitude 133 gives floor(313 / 6) + 1 = 53.
        if (pointStatus == -1)
            return (int) (Math.floor((longitude+180.0)/6.0) + 1.0);
        else
            return pointStatus;
    }
}

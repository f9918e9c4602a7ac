package unnamed;

/**
 * AGD66 / AMG zones 48 to 58 with the Australian Capital Territory datum shift, beside the national,
 * Northern Territory, Victoria/NSW and Tasmania variants. The code gives no parameter set for it;
 * this is the GDA Technical Manual's AGD66 to GDA94 set for the ACT, converted from
 * coordinate frame to the position vector convention used here.
 */
public class Crs2024801 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Aust_SA", "7003", 6378160.0, 0.0, 298.25);

    public Crs2024801() {
        crs = new ProjectionParams("AGD66 ACT", "2024801", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                -129.193, -41.212, 130.73, 0.246, 0.374, 0.329, -2.955, -10.0, -56.0, 102.0, 168.0, 0.0, 0.0,
                171070.077, 3789836.892, 828929.923, 8893087.332, "", 48, 58);
    }

    @Override
    public synchronized String getGridZone() {
        return "";
    }

    @Override
    public synchronized int getPointStatus() {
        // -1: the 6° zone comes from the longitude.
        return (pointStatus == -1) ? (int) (Math.floor((longitude + 180.0) / 6.0) + 1.0) : pointStatus;
    }
}

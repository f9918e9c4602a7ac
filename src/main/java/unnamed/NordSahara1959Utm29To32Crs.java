/*
 * Supplies a GridConverter with Nord Sahara 1959 UTM parameters on the Clarke 1880 ellipsoid. It
 * derives standard 6-degree zones from longitude and reports false for code and long zone name.
 */
package unnamed;

public class NordSahara1959Utm29To32Crs extends GridConverter {

    public final Ellipsoid clarke1880Ellipsoid = new Ellipsoid("Clarke 1880 (RGS)", "7012", 6378249.145, 0.0, 293.465);

    public NordSahara1959Utm29To32Crs() {

        super();
        crs = new ProjectionParams("Nord Sahara 1959/UTMZ29-32", "30729", 3, 0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, clarke1880Ellipsoid, primeMeridian,
                -209.362, -87.8162, 404.620, 0.0046, 3.4784, 0.5805, -1.4547, 38.80, 18.98, -8.67, 11.99999999, 0.0, 0.0, 184140.5710, 2098299.4560, 816000.2230, 4298571.7570, "N", 29, 32);

    }

    @Override
    public synchronized int getPointStatus() {
        // With no status set (-1), the zone is floor((longitude + 180) / 6) + 1. For example,
        // longitude 3.0 gives floor(30.5) + 1 = 31, and -9.0 gives 29.
        return (pointStatus == -1) ? ((int) (Math.floor((longitude + 180.0) / 6.0) + 1.0)) : pointStatus;
    }

    @Override
    public boolean hasCode() { return false; }

    @Override
    public boolean hasLongZoneName() {
        return false;
    }
}

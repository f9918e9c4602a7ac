/*
 * Configures a GridConverter subclass by replacing the inherited projection parameters, after the
 * parent constructor runs, with one fixed ProjectionParams set built on the WGS84 ellipsoid.
 */
package unnamed;

public class CgrsCoordinateSystem extends GridConverter {
    public CgrsCoordinateSystem (){
        super();
        // set CGRS parameters
        crs=new ProjectionParams("CGRS 93",
                "7300", 1, 0.00000,
                33.0, 0.99995,
                200000,  -3500000, 1,0,0,
                wgs84Ellipsoid, primeMeridian, 0, 0, 0, Double.NaN, Double.NaN,
                Double.NaN, Double.NaN, 35.75, 34.45, 32.15, 34.70, 0,0,
                121892.304,313387.67,353760.119,458938.5562,"NA",-2,-2);
    }
}

/*
 * Describes the SRB-MGI Z7 grid: the constructor stores its fixed parameters and the Bessel 1841
 * ellipsoid in the inherited crs.
 */
package unnamed;

public class SrbMgiDatum extends GridConverter {
    public final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0,299.1528128);

    public SrbMgiDatum(){
        crs=new ProjectionParams("SRB-MGI/Z7", "312770",  1, 0, 21, 0.9999, 7500000, 0, 1, 0, 0, ellipsoid, primeMeridian, 653, -212, 449, Double.NaN, Double.NaN, Double.NaN, Double.NaN, 46.18, 40.86, 19.5, 22.5, 0, 0, 7373973.267, 4525145.717, 7616237.158, 5116163.798, "NA", -2, -2);
    }

}

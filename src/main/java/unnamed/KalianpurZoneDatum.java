/*
 * Describes the Kalianpur 1975 Zone IIb grid: the constructor stores its fixed parameters and the
 * Everest 1830 ellipsoid in the inherited crs.
 */
package unnamed;

public class KalianpurZoneDatum extends GridConverter {
    public final Ellipsoid ellipsoid = new Ellipsoid("Everest 1830 (1975 Definition)", "7045", 6377299.151, 6356098.145120132, 0);

    public KalianpurZoneDatum(){
        crs=new ProjectionParams("Kalianpur 1975/Zone IIb", "24380",  2, 26, 90, 0.99878641, 2743195.5, 914398.5, 1, 26, 26, ellipsoid, primeMeridian, 295, 736, 257, 0, 0, 0, 0, 29.46, 21, 82, 97.45, 0, 0, 1910147.516, 360570.522, 3519602.443, 1321292.147, "NA", -2, -2);
    }
}

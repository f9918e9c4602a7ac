package unnamed;

/**
 * Amersfoort / RD New (EPSG:28992), oblique stereographic. Datum shift: Amersfoort to
 * WGS 84 (3), in the position vector convention.
 */
public class Crs28992 extends GridConverter {

    public final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0.0, 299.1528128);

    public Crs28992() {
        crs = new ProjectionParams("Amersfoort / RD New", "28992", 5, 52.15616055555555, 5.38763888888889, 0.9999079, 155000.0, 463000.0, 1.0, 0.0, 0.0, ellipsoid, primeMeridian,
                565.2369, 50.0087, 465.658, -0.406857, 0.350733, -1.87035, 4.0812, 53.7, 50.75, 3.2, 7.22, 0.0, 0.0,
                646.356, 306670.998, 284347.243, 637111.024, "NA", -2, -2);
    }
}

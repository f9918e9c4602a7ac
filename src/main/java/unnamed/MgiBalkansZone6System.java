package unnamed;

/**
 * MGI / Balkans Zone 6 (EPSG:31276)
 */
public class MgiBalkansZone6System extends GridConverter {

    /**
     * The Ellipsoid definition of the system
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0, 299.1528128);
    
    /**
     * The constructor of the system, which initializes the application specific values
     * for created coordinate system.
     */
    public MgiBalkansZone6System() {
        // Field initializers run before this body, so ellipsoid is already set here. The final -2,
        // -2 sits where zoned systems pass their zone range, such as 1, 4.
        crs = new ProjectionParams(
                "MGI Balkans/Z6", "31276", 1,
                0, 18, 0.9999, 6500000,
                0, 1.0, 0, 0, 
                ellipsoid, primeMeridian, 
                550.499, 164.146, 475.142, 5.80967, 2.07902, -11.62386, 5.541764,
                46.55, 41.85, 16.5, 19.5,
                0, 0, 
                6375851.315, 4634014.957, 6624966.079, 5157307.183,
                "NA", -2, -2
                );
    }
}

package unnamed;

/**
 * MGI / Balkans Zone 7 (EPSG:31277)
 */
public class MgiBalkansZone7System extends GridConverter {

    /**
     * The Ellipsoid definition of the system
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("Bessel 1841", "7004", 6377397.155, 0, 299.1528128);
    
    /**
     * The constructor of the system, which initializes the application specific values
     * for created coordinate system.
     */
    public MgiBalkansZone7System() {
        // As in zone 6, the ellipsoid is initialized before this call. The closing -2, -2 stands
        // where PulkovoCs63Zone1To4System gives 1, 4.
        crs = new ProjectionParams(
                "MGI Balkans/Z7", "31277", 1,
                0, 21, 0.9999, 7500000,
                0, 1.0, 0, 0, 
                ellipsoid, primeMeridian, 
                574.027, 170.175, 401.545, 4.88786, -0.66524, -13.24673, 6.88933,
                46.2, 40.86, 19.5, 23.02,
                0, 0, 
                7373985.113, 4524066.798, 7670744.485, 5119287.055,
                "NA", -2, -2
                );
    }

}

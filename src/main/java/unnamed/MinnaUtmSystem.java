/*
 * Grid converter for UTM zones 31 to 33 on a Clarke 1880 ellipsoid defined here. It derives the
 * UTM zone from longitude unless a zone is already stored, and reports no long zone name.
 */
package unnamed;

public class MinnaUtmSystem extends GridConverter {
    // define Clarke 1880 ellipsoid used on Minna Datum definitions
    public final Ellipsoid ellipsoid = new Ellipsoid(
            "Clarke 1880 mod.","7012",6378249.145,0,293.465);

    @Override
    public synchronized int getPointStatus() {
        // When pointStatus is -1, the 6-degree UTM zone is computed: longitude 7.5 gives
        // floor(187.5/6)+1 = 32. Any other stored value is returned unchanged.
        return (pointStatus==-1)?
                (int)(Math.floor((longitude+180)/6)+1):pointStatus;
    }

    @Override
    public boolean hasLongZoneName() {
        return false;
    }

    public MinnaUtmSystem(){
        super();
        // set Minna UTM parameters
        crs=new ProjectionParams("Minna 1996/UTMZ31-33",
                "263311", 3, 0.0,
                0.0, 0.99960,
                500000, 0,1,0,0,
                ellipsoid, primeMeridian, -81, -84, 115, 0, 0,
                0, 0, 13.9, 1.65, 2.5, 16.21,0,0,
                166218.588,182301.43,833921.946,1538599.083,"N",31,33);
    }
}

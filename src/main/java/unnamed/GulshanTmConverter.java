/*
 * Points the inherited conversion at the grid named "Gulshan 303/TM", on an Everest 1830 (1937
 * adjustment) ellipsoid with the Greenwich meridian, replacing the placeholder crs.
 */
package unnamed;

public class GulshanTmConverter extends GridConverter {
    public final Ellipsoid everestEllipsoid;

    public GulshanTmConverter() {
        this.everestEllipsoid = new Ellipsoid("Everest 1830 (adjustment 1937)", "6402", 6377276.345, 0.0, 300.8017);
        this.crs = new ProjectionParams("Gulshan 303/TM", "3106", 1, 0.0, 90.0, 0.9996, 500000.0, 0.0, 1.0, 0.0, 0.0, this.everestEllipsoid, this.primeMeridian, 283.729, 735.942, 261.143, 0.0 / 0.0, 0.0 / 0.0, 0.0 / 0.0, 0.0 / 0.0, 26.63, 15.09, 88.04, 92.72, 0.0, 0.0, 289623.906, 1667994.431, 792673.668, 2948040.348, "NA", -2, -2);
    }
}

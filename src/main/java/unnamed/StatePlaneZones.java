/*
 * Builds zone definitions as ProjectionParams objects and stores the chosen one in the crs field
 * inherited from GridConverter. The constructor starts crs on the same values that code 26929
 * selects, but takes the code string from the inherited zone value instead of a case label.
 * writeResult then switches on its errorCode argument and, for each listed code, replaces crs with
 * a newly built definition. Every definition passes the shared GRS 80 ellipsoid field and the
 * inherited primeMeridian, and every call has the same 33 arguments in one fixed order. Code that
 * reads crs afterwards sees the last listed code that was selected.
 */
package unnamed;

/**
 * State Plane zone definitions on the GRS 80 ellipsoid.
 */
public class StatePlaneZones extends GridConverter {

    public final Ellipsoid ellipsoid =
            new Ellipsoid("GRS 80", "7019", 6378137.0, 0.0, 298.2572221008827);

    /**
     * Gives the instance a complete definition as soon as construction ends, even if writeResult
     * is never called with a listed code.
     */
    public StatePlaneZones() {
        // Apart from the second argument, this call matches the 26929 case argument for argument.
        // The code string comes from the inherited zone field, so it reads String.valueOf(zone)
        // until a case replaces it. If zone holds 26929, the two results carry identical text.
        crs = new ProjectionParams(
                "AL-E-0101", String.valueOf(zone), 1,
                30.5, -85.8333333333333, 0.99996, 200000.0, 0.0, 1.0, 0.0, 0.0,
                ellipsoid, primeMeridian,
                0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                35.0, 31.0, -86.79, -84.89, 0.0, 0.0,
                108635.9019, 55812.3670, 290090.6760, 499449.4104, "NA",
                -2, -2);
    }

    /**
     * Selects the zone definition for the given code; unknown codes leave it unchanged.
     */
    @Override
    public void writeResult(int axes, int errorCode, double xx, double yy,
                            int opCode, String opCodes) {
        // Picks a definition by exact integer match on errorCode. The labels are not in numeric
        // order: 2205 and 3088 sit among the 269xx codes, and 32199, 32100, 32104 and 32161 come
        // last. A Java switch ignores label order, and the compiler rejects duplicate labels. A
        // value such as 26947 matches no label, reaches default and keeps the current crs.
        switch (errorCode) {
            // Produces the constructor's starting values, except that the code string is built
            // from errorCode and reads "26929". Selecting this code after another zone therefore
            // restores the projection values the instance began with.
            case 26929: // Alabama East
                // Each case builds a new object and points crs at it, so repeated calls with the
                // same code give separate definitions with equal values. The arguments run in this
                // order: text identifier, code string, flag (1 here), 30.5 and -85.8333333333333,
                // then 0.99996, 200000.0, 0.0 and 1.0. Next comes a pair that is 0.0, 0.0 in every
                // case whose flag is not 2.
                crs = new ProjectionParams(
                        "AL-E-0101", String.valueOf(errorCode), 1,
                        30.5, -85.8333333333333, 0.99996, 200000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.0, 31.0, -86.79, -84.89, 0.0, 0.0,
                        108635.9019, 55812.3670, 290090.6760, 499449.4104, "NA",
                        -2, -2);
                // Every case ends in break. Without it, control would fall into the next label's
                // assignment, and crs would end up holding the following zone instead of the
                // requested one.
                break;
            // Alabama West keeps flag 1 but uses 0.999933333 as the sixth argument and 600000.0 as
            // the seventh. In positions 21 to 24, its bounds run from 35.02 down to 30.14 and from
            // -88.47 up to -86.30. Every case uses this order: larger latitude first, then the
            // smaller longitude before the larger.
            case 26930: // Alabama West
                // Positions 27 to 30 hold 505637.6268, 22575.3088, 715547.1632 and 555100.5523.
                // Throughout the switch, the first of these is below the third and the second
                // below the fourth, so they read as a minimum pair followed by a maximum pair.
                // Here the first coordinate spans 715547.1632 − 505637.6268 = 209909.5364.
                crs = new ProjectionParams(
                        "AL-W-0102", String.valueOf(errorCode), 1,
                        30.0, -87.5, 0.999933333, 600000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.02, 30.14, -88.47, -86.30, 0.0, 0.0,
                        505637.6268, 22575.3088, 715547.1632, 555100.5523, "NA", -2, -2);
                break;
            // This is the only case with flag 4. It sets the fifth argument to 0.0 and the eighth
            // to -5000000.0. It also fills positions 25 and 26 with -133.666666666667 and
            // 323.130102361111, which are 0.0 in every other case.
            case 26931: // Alaska Zone 1
                // Its last four values, 4526507.0070, -5264986.4360, 5237424.6430 and
                // -4605897.3840, have negative second and fourth entries. The
                // minimum-before-maximum order still holds, because -5264986.4360 is below
                // -4605897.3840.
                crs = new ProjectionParams(
                        "AK-1-5001", String.valueOf(errorCode), 4,
                        57.0, 0.0, 0.9999, 5000000.0, -5000000.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        60.34, 54.62, -141.00, -129.99, -133.666666666667,
                        323.130102361111, 4526507.0070, -5264986.4360,
                        5237424.6430, -4605897.3840, "NA", -2, -2);
                break;
            // This starts the flag 1 run for Zones 2 to 9. All eight share fourth argument 54.0,
            // sixth 0.9999 and seventh 500000.0. The fifth argument steps down by 4.0 per zone:
            // -142.0 here, then -146.0, -150.0, -154.0, -158.0, -162.0, -166.0 and -170.0.
            case 26932: // Alaska Zone 2
                // The last value, 1934672.1279, is repeated in Zones 3 to 8. The second,
                // -294387.9693, differs from the -292963.4383 that Zones 3 to 7 use, and the
                // third, 569660.4873, is also unique to this zone.
                crs = new ProjectionParams(
                        "AK-2-5002", String.valueOf(errorCode), 1,
                        54.0, -142.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        70.16, 59.73, -144.00, -141.00, 0.0, 0.0,
                        360683.6739, -294387.9693, 569660.4873, 1934672.1279, "NA", -2, -2);
                break;
            // The bounds run from -148.00 to -144.00. The western edge equals Zone 4's eastern
            // edge, and the eastern edge equals Zone 2's western edge. These neighbouring Alaska
            // zones therefore meet on shared longitudes, not overlapping ones.
            case 26933: // Alaska Zone 3
                // Zones 3 to 7 carry identical box values: 360683.6739, -292963.4383, 639316.3261
                // and 1934672.1279. The first and third sum to exactly 1000000.0, twice the
                // seventh argument 500000.0. Each case holds its own literals, so changing one
                // does not change the others.
                crs = new ProjectionParams(
                        "AK-3-5003", String.valueOf(errorCode), 1,
                        54.0, -146.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        70.39, 59.73, -148.00, -144.00, 0.0, 0.0,
                        360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                break;
            // Differs from Zone 3 only in the identifier, the code string, the fifth argument
            // -150.0 and the bounds 70.63, 59.11, -152.00 and -148.00. Every other argument,
            // including the box, is copied unchanged.
            case 26934: // Alaska Zone 4
                crs = new ProjectionParams(
                        "AK-4-5004", String.valueOf(errorCode), 1,
                        54.0, -150.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        70.63, 59.11, -152.00, -148.00, 0.0, 0.0,
                        360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                break;
            // Zones 2 to 4 meet their neighbours exactly, but this zone's eastern bound, -151.87,
            // lies 0.13 east of Zone 4's western bound of -152.00. Their longitude ranges
            // therefore overlap. The bounds are written per case and are not computed from
            // neighbouring zones.
            case 26935: // Alaska Zone 5
                crs = new ProjectionParams(
                        "AK-5-5005", String.valueOf(errorCode), 1,
                        54.0, -154.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        71.28, 55.73, -156.00, -151.87, 0.0, 0.0,
                        360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                break;
            // Its latitude bounds, 71.40 and 54.90, span 16.50. That is the widest latitude range
            // among Alaska Zones 2 to 9; Zone 7 comes next at 16.41.
            case 26936: // Alaska Zone 6
                crs = new ProjectionParams(
                        "AK-6-5006", String.valueOf(errorCode), 1,
                        54.0, -158.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        71.40, 54.90, -160.00, -156.00, 0.0, 0.0,
                        360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                break;
            // Its lower latitude bound, 54.32, sits only 0.32 above the shared fourth argument
            // 54.0. That is the smallest margin among Zones 2 to 9, with Zone 8 next at 0.35.
            case 26937: // Alaska Zone 7
                crs = new ProjectionParams(
                        "AK-7-5007", String.valueOf(errorCode), 1,
                        54.0, -162.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        70.73, 54.32, -164.00, -160.00, 0.0, 0.0,
                        360683.6739, -292963.4383, 639316.3261, 1934672.1279, "NA", -2, -2);
                break;
            // Keeps the fourth box value 1934672.1279 but changes the others to 370446.6168,
            // 57490.3985 and 629553.3832. The first and third still sum to 1000000.0. The western
            // bound, -168.25, reaches 0.25 beyond the -168.0 that Zone 9 uses as its eastern
            // bound.
            case 26938: // Alaska Zone 8
                crs = new ProjectionParams(
                        "AK-8-5008", String.valueOf(errorCode), 1,
                        54.0, -166.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        69.05, 54.35, -168.25, -164.00, 0.0, 0.0,
                        370446.6168, 57490.3985, 629553.3832, 1934672.1279, "NA", -2, -2);
                break;
            // Shares 57490.3985 and 629553.3832 with Zone 8 but ends with 1094152.1249. Its box is
            // therefore 1934672.1279 − 1094152.1249 = 840520.0030 shorter in that coordinate than
            // Zones 3 to 8.
            case 26939: // Alaska Zone 9
                crs = new ProjectionParams(
                        "AK-9-5009", String.valueOf(errorCode), 1,
                        54.0, -170.0, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0, ellipsoid,
                        primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        65.82, 56.49, -173.15, -168.0, 0.0, 0.0,
                        298563.3699, 57490.3985, 629553.3832, 1094152.1249, "NA", -2, -2);
                break;
            // This is the only flag 2 case in the Alaska set. The sixth argument becomes 1.0 and
            // the seventh 1000000.0, and positions 10 and 11 hold 53.8333333333333 and
            // 51.8333333333333. Both are above the fourth argument, 51.0.
            case 26940: // Alaska Zone 10
                crs = new ProjectionParams(
                        "AK-10-5010", String.valueOf(errorCode), 2,
                        51.0, -176.0, 1.0, 1000000.0, 0.0, 1.0,
                        53.8333333333333, 51.8333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        54.34, 51.3, -172.43, -164.84, 0.0, 0.0,
                        192523.7026, 87538.9309, 1900485.1638, 525124.7549, "NA", -2, -2);
                break;
            // All six California cases use flag 2, sixth argument 1.0, and 2000000.0 and 500000.0
            // in the seventh and eighth positions. They differ only in the fourth and fifth
            // arguments, the pair in positions 10 and 11, and the degree and box bounds.
            case 26941: // California I
                // The pair 41.6666666666667 and 40.0 lies inside the latitude bounds 42.00 and
                // 39.59. The fourth argument, 39.3333333333333, sits 0.2566666666667 below the
                // lower bound, so it falls outside the bounded area.
                crs = new ProjectionParams(
                        "CA-1-0401", String.valueOf(errorCode), 2,
                        39.3333333333333, -122.0, 1.0, 2000000.0, 500000.0, 1.0,
                        41.6666666666667, 40.0, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.00, 39.59, -124.44, -120.00, 0.0, 0.0,
                        1792146.6372, 531572.3568, 2171786.5614, 798892.1071, "NA", -2, -2);
                break;
            // Shares the fifth argument -122.0 with California I, with a fourth argument
            // 1.6666666666667 lower. Its box first coordinate spans 2215971.2605 − 1818261.6061 =
            // 397709.6544.
            case 26942: // California II
                crs = new ProjectionParams(
                        "CA-2-0402", String.valueOf(errorCode), 2,
                        37.6666666666667, -122.0, 1.0, 2000000.0, 500000.0, 1.0,
                        39.8333333333333, 38.3333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.15, 38.03, -124.05, -119.55, 0.0, 0.0,
                        1818261.6061, 542403.4865, 2215971.2605, 778520.4568, "NA", -2, -2);
                break;
            // Moves the fifth argument to -120.5 and uses 38.4333333333333 and 37.0666666666667 as
            // its pair. Those are 1.3666666666666 apart, narrower than California II's gap of
            // exactly 1.5.
            case 26943: // California III
                crs = new ProjectionParams(
                        "CA-3-0403", String.valueOf(errorCode), 2,
                        36.5, -120.5, 1.0, 2000000.0, 500000.0, 1.0,
                        38.4333333333333, 37.0666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        38.70, 36.74, -123.02, -117.84, 0.0, 0.0,
                        1768687.4008, 529837.2364, 2239348.3283, 747512.3199, "NA", -2, -2);
                break;
            // The pair 37.25 and 36.0 is written with short decimals, unlike the repeating
            // decimals of the neighbouring cases. Its longitude bounds, -122.01 to -115.63,
            // overlap California III's range of -123.02 to -117.84.
            case 26944: // California IV
                crs = new ProjectionParams(
                        "CA-4-0404", String.valueOf(errorCode), 2,
                        35.3333333333333, -119.0, 1.0, 2000000.0, 500000.0, 1.0,
                        37.25, 36.0, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.57, 35.79, -122.01, -115.63, 0.0, 0.0,
                        1728790.5125, 553800.0274, 2302838.4312, 754470.0057, "NA", -2, -2);
                break;
            // Its latitude bounds run from 35.81 down to 32.77, a span of 3.04. That is the
            // tallest of the six California ranges; the others span between 1.55 and 2.41.
            case 26945: // California V
                crs = new ProjectionParams(
                        "CA-5-0405", String.valueOf(errorCode), 2,
                        33.5, -118.0, 1.0, 2000000.0, 500000.0, 1.0,
                        35.4666666666667, 34.0333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.81, 32.77, -121.42, -114.13, 0.0, 0.0,
                        1685008.1226, 422057.8902, 2362781.0759, 762988.9701, "NA", -2, -2);
                break;
            // Uses fourth argument 32.1666666666667 and fifth argument -116.25. Its box first
            // coordinate spans 2171019.7908 − 1822403.2320 = 348616.5588.
            case 26946: // California VI
                crs = new ProjectionParams(
                        "CA-6-0406", String.valueOf(errorCode), 2,
                        32.1666666666667, -116.25, 1.0, 2000000.0, 500000.0, 1.0,
                        33.8833333333333, 32.7833333333333, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        34.08, 32.53, -118.15, -114.42, 0.0, 0.0,
                        1822403.2320, 539569.8358, 2171019.7908, 713784.0294, "NA", -2, -2);
                break;
            // The three Arizona cases share flag 1, fourth argument 31.0, seventh argument
            // 213360.0 and a zero eighth argument. East and Central use 0.9999 as the sixth
            // argument, while West uses 0.999933333.
            case 26948: // Arizona East
                // The box starts at 65529.7737 in the first coordinate. That is 147830.2263 below
                // the seventh argument, 213360.0, so box values on that side are smaller than the
                // argument.
                crs = new ProjectionParams(
                        "AZ-E-0201", String.valueOf(errorCode), 1,
                        31.0, -110.166666666667, 0.9999, 213360.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.00, 31.33, -111.71, -109.05, 0.0, 0.0,
                        65529.7737, 37122.7083, 319629.8910, 666598.1236, "NA", -2, -2);
                break;
            // The fifth argument, -111.916666666667, lies 1.4333333333 inside the western bound
            // -113.35 and 1.4666666667 inside the eastern bound -110.45.
            case 26949: // Arizona Central
                crs = new ProjectionParams(
                        "AZ-V-0202", String.valueOf(errorCode), 1,
                        31.0, -111.916666666667, 0.9999, 213360.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.00, 31.33, -113.35, -110.45, 0.0, 0.0,
                        78854.8405, 37446.9044, 352941.3296, 666475.7420, "NA", -2, -2);
                break;
            // Its lower latitude bound, 32.06, is higher than the 31.33 that East and Central
            // share. Its box begins at 118912.0884 in the first coordinate.
            case 26950: // Arizona West
                crs = new ProjectionParams(
                        "AZ-W-0203", String.valueOf(errorCode), 1,
                        31.0, -113.75, 0.999933333, 213360.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.00, 32.06, -114.81, -112.52, 0.0, 0.0,
                        118912.0884, 115743.1913, 329532.2639, 666199.5535, "NA", -2, -2);
                break;
            // Both Arkansas cases use flag 2, fifth argument -92.0 and seventh argument 400000.0.
            // North keeps the eighth argument at 0.0, and its second box value starts low, at
            // 38812.4046.
            case 26951: // Arkansas North
                crs = new ProjectionParams(
                        "AR-N-0301", String.valueOf(errorCode), 2,
                        34.3333333333333, -92.0, 1.0, 400000.0, 0.0, 1.0,
                        36.2333333333333, 34.9333333333333, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        36.49, 34.68, -94.62, -89.65, 0.0, 0.0,
                        158936.2595, 38812.4046, 615404.3234, 242425.2429, "NA", -2, -2);
                break;
            // South sets the eighth argument to 400000.0, and its second box values, 438690.2176
            // to 671557.2595, both lie above that number. Its pair is 34.7666666666667 and 33.3.
            case 26952: // Arkansas South
                crs = new ProjectionParams(
                        "AR-S-0302", String.valueOf(errorCode), 2,
                        32.6666666666667, -92.0, 1.0, 400000.0, 400000.0, 1.0,
                        34.7666666666667, 33.3, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.10, 33.00, -94.48, -90.04, 0.0, 0.0,
                        167305.8182, 438690.2176, 581302.8941, 671557.2595, "NA", -2, -2);
                break;
            // All three Colorado cases use 914401.8289 and 304800.6096 as the seventh and eighth
            // arguments, along with fifth argument -105.5. The fourth argument steps down through
            // 39.3333333333333, 37.8333333333333 and 36.6666666666667.
            case 26953: // Colorado North
                crs = new ProjectionParams(
                        "CO-N-0501", String.valueOf(errorCode), 2,
                        39.3333333333333, -105.5, 1.0, 914401.8289, 304800.6096, 1.0,
                        40.7833333333333, 39.7166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.00, 39.56, -109.05, -102.05, 0.0, 0.0,
                        609389.5439, 335734.5495, 1210826.6170, 495840.5139, "NA", -2, -2);
                break;
            // Colorado Central's upper bound, 40.09, is above Colorado North's lower bound of
            // 39.56, so the two latitude ranges overlap by 0.53. Its pair, 39.75 and 38.45, is 1.3
            // apart.
            case 26954: // Colorado Central
                crs = new ProjectionParams(
                        "CO-C-0502", String.valueOf(errorCode), 2,
                        37.8333333333333, -105.5, 1.0, 914401.8289, 304800.6096, 1.0,
                        39.75, 38.45, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.09, 38.15, -109.05, -102.05, 0.0, 0.0,
                        603246.0410, 344586.2954, 1216796.9402, 561239.7723, "NA", -2, -2);
                break;
            // Its upper bound, 38.67, overlaps Colorado Central's lower bound of 38.15 by 0.52.
            // Its eastern bound, -102.04, differs by 0.01 from the -102.05 that the other two
            // Colorado cases use.
            case 26955: // Colorado South
                crs = new ProjectionParams(
                        "CO-S-0503", String.valueOf(errorCode), 2,
                        36.6666666666667, -105.5, 1.0, 914401.8289, 304800.6096, 1.0,
                        38.4333333333333, 37.2333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        38.67, 37.00, -109.05, -102.04, 0.0, 0.0,
                        598470.4895, 347466.3994, 1221437.7996, 533021.3682, "NA", -2, -2);
                break;
            // The seventh and eighth arguments are 304800.6096 and 152400.3048, and the second is
            // exactly half the first. The identifier fills its middle with dashes, as in other
            // cases whose comment names no sub-zone, such as Delaware and Maryland.
            case 26956: // Connecticut
                crs = new ProjectionParams(
                        "CT---0600", String.valueOf(errorCode), 2,
                        40.8333333333333, -72.75, 1.0, 304800.6096, 152400.3048, 1.0,
                        41.8666666666667, 41.2, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.05, 40.99, -73.73, -71.79, 0.0, 0.0,
                        222284.7590, 165815.3567, 386474.4972, 287986.7779, "NA", -2, -2);
                break;
            // Its sixth argument, 0.999995, is the largest among flag 1 cases apart from Hawaii
            // 5's 1.0. Its bounds cover only 0.83 of longitude, from -75.78 to -74.95.
            case 26957: // Delaware
                crs = new ProjectionParams(
                        "DE---0700", String.valueOf(errorCode), 1,
                        38.0, -75.4166666666667, 0.999995, 200000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        39.84, 38.44, -75.78, -74.95, 0.0, 0.0,
                        168279.2632, 48902.5679, 240742.2715, 204368.9072, "NA", -2, -2);
                break;
            // Florida East and West share fourth argument 24.3333333333333, sixth argument
            // 0.999941177 and seventh argument 200000.0. Their fifth arguments differ by exactly
            // 1.0. East's lower bound, 24.41, sits only 0.0766666666667 above the fourth argument.
            case 26958: // Florida East
                crs = new ProjectionParams(
                        "FL-E-0901", String.valueOf(errorCode), 1,
                        24.3333333333333, -81.0, 0.999941177, 200000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        30.83, 24.41, -82.33, -79.97, 0.0, 0.0,
                        93520.9467, 11058.0634, 299379.9747, 720347.3090, "NA", -2, -2);
                break;
            // Differs from Florida East only in the fifth argument, -82.0, the identifier, the
            // bounds 29.60 to 26.27 and -83.33 to -81.13, and the box values.
            case 26959: // Florida West
                crs = new ProjectionParams(
                        "FL-W-0902", String.valueOf(errorCode), 1,
                        24.3333333333333, -82.0, 0.999941177, 200000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        29.60, 26.27, -83.33, -81.13, 0.0, 0.0,
                        82174.7270, 219250.1788, 286869.4621, 583003.5070, "NA", -2, -2);
                break;
            // This is the only Florida case with flag 2, using pair 30.75 and 29.5833333333333 and
            // seventh argument 600000.0. Its box first coordinate spans 838076.8380 −
            // 294887.0397...
            case 26960: // Florida North
                crs = new ProjectionParams(
                        "FL-N-0903", String.valueOf(errorCode), 2,
                        29.0, -84.5, 1.0, 600000.0, 0.0, 1.0, 30.75, 29.5833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        31.00, 29.21, -87.63, -82.04, 0.0, 0.0,
                        294888.0397, 33596.0690, 838076.8380, 225835.0565, "NA", -2, -2);
                break;
            // All five Hawaii cases use flag 1 and seventh argument 500000.0. This one pairs
            // fourth argument 18.8333333333333 and fifth -155.5 with 0.999966667, and Hawaii 2
            // repeats that sixth value.
            case 26961: // Hawaii 1
                crs = new ProjectionParams(
                        "HI-1-5101", String.valueOf(errorCode), 1,
                        18.8333333333333, -155.5, 0.999966667, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        20.33, 18.88, -156.10, -154.75, 0.0, 0.0,
                        441002.5610, 7472.5121, 573747.3242, 159186.7242, "NA", -2, -2);
                break;
            // Its fourth argument, 20.3333333333333, lies below the lower bound 20.46. The box's
            // second values start at 17475.7958 and end at 98322.4345.
            case 26962: // Hawaii 2
                crs = new ProjectionParams(
                        "HI-2-5102", String.valueOf(errorCode), 1,
                        20.3333333333333, -156.666666666667, 0.999966667, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        21.26, 20.46, -157.35, -155.94, 0.0, 0.0,
                        432888.9744, 17475.7958, 572674.8343, 98322.4345, "NA", -2, -2);
                break;
            // Hawaii 3 and 4 share sixth argument 0.99999. This case's second box value,
            // -5117.1443, is negative while the matching maximum is 61343.0135. The
            // minimum-before-maximum order still holds.
            case 26963: // Hawaii 3
                crs = new ProjectionParams(
                        "HI-3-5103", String.valueOf(errorCode), 1,
                        21.1666666666667, -158.0, 0.99999, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        21.75, 21.21, -158.32, -157.62, 0.0, 0.0,
                        459484.2132, -5117.1443, 549865.7316, 61343.0135, "NA", -2, -2);
                break;
            // Its lower bound, 21.82, sits 0.0133333333333 below the fourth argument,
            // 21.8333333333333. Here the fourth argument falls inside the latitude bounds, unlike
            // Alabama East, where 30.5 is below 31.0.
            case 26964: // Hawaii 4
                crs = new ProjectionParams(
                        "HI-4-5104", String.valueOf(errorCode), 1,
                        21.8333333333333, -159.5, 0.99999, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        22.29, 21.82, -159.84, -159.24, 0.0, 0.0,
                        470026.9666, 4074.8128, 521704.5783, 45058.6986, "NA", -2, -2);
                break;
            // This is the one flag 1 case whose sixth argument is exactly 1.0. Its longitude
            // bounds, -160.30 to -160.00, span 0.30, the narrowest of the five Hawaii cases.
            case 26965: // Hawaii 5
                crs = new ProjectionParams(
                        "HI-5-5105", String.valueOf(errorCode), 1,
                        21.6666666666667, -160.166666666667, 1.0, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        22.07, 21.73, -160.30, -160.00, 0.0, 0.0,
                        491381.0118, 11444.0622, 513100.8665, 40236.6807, "NA", -2, -2);
                break;
            // Both Georgia cases use fourth argument 30.0 and sixth 0.9999. East has seventh
            // argument 200000.0, and its box spans 75658.5275 to 332353.9025 in the first
            // coordinate.
            case 26966: // Georgia East
                crs = new ProjectionParams(
                        "GA-E-1001", String.valueOf(errorCode), 1,
                        30.0, -82.1666666666667, 0.9999, 200000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        34.68, 30.36, -83.46, -80.78, 0.0, 0.0,
                        75658.5275, 39504.6841, 332353.9025, 520899.3469, "NA", -2, -2);
                break;
            // Georgia West uses seventh argument 700000.0. Its eastern bound, -83.00, is 0.46 east
            // of Georgia East's western bound of -83.46, so the two ranges overlap.
            case 26967: // Georgia West
                crs = new ProjectionParams(
                        "GA-W-1002", String.valueOf(errorCode), 1,
                        30.0, -84.1666666666667, 0.9999, 700000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.00, 30.62, -85.61, -83.00, 0.0, 0.0,
                        618188.3703, 69035.2145, 811853.5799, 555045.9967, "NA", -2, -2);
                break;
            // The three Idaho cases share fourth argument 41.6666666666667 and seventh arguments
            // stepping 200000.0, 500000.0 and 800000.0. East and Central use 0.999947368. This
            // case's bounds reach north to 44.75.
            case 26968: // Idaho East
                crs = new ProjectionParams(
                        "ID-E-1101", String.valueOf(errorCode), 1,
                        41.6666666666667, -112.166666666667, 0.999947368,
                        200000.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        44.75, 42.00, -113.24, -111.05, 0.0, 0.0,
                        111077.6422, 37578.7545, 292512.4383, 344248.3598, "NA", -2, -2);
                break;
            // Idaho Central differs from East in the fifth argument, -114.0, and seventh argument,
            // 500000.0, while keeping the same sixth. Its upper bound is 45.70.
            case 26969: // Idaho Central
                crs = new ProjectionParams(
                        "ID-C-1102", String.valueOf(errorCode), 1,
                        41.6666666666667, -114.0, 0.999947368,
                        500000.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.70, 42.0, -115.29, -112.68, 0.0, 0.0,
                        392298.6945, 37839.0408, 608529.7924, 450050.4438, "NA", -2, -2);
                break;
            // Idaho West switches the sixth argument to 0.999933333. Its upper bound, 49.00, is
            // the highest of the three Idaho cases, and its box reaches 816029.6932 in the fourth
            // value.
            case 26970: // Idaho West
                crs = new ProjectionParams(
                        "ID-W-1103", String.valueOf(errorCode), 1,
                        41.6666666666667, -115.75, 0.999933333,
                        800000.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        49.00, 42.00, -117.24, -114.32, 0.0, 0.0,
                        676559.1135, 38038.1036, 920126.9609, 816029.6932, "NA", -2, -2);
                break;
            // Both Illinois cases share fourth argument 36.6666666666667. East uses 0.999975 and
            // 300000.0. Its upper bound, 42.50, is 0.01 below Illinois West's 42.51.
            case 26971: // Illinois East
                crs = new ProjectionParams(
                        "IL-E-1201", String.valueOf(errorCode), 1,
                        36.6666666666667, -88.3333333333333, 0.999975, 300000.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.50, 37.06, -89.27, -87.02, 0.0, 0.0,
                        216626.7848, 37315.2255, 374175.2666, 648065.4770, "NA", -2, -2);
                break;
            // Illinois West changes the sixth argument to 0.999941177, the same value as Florida
            // East and West, and the seventh to 700000.0. Its box begins at 580384.6695.
            case 26972: // Illinois West
                crs = new ProjectionParams(
                        "IL-W-1202", String.valueOf(errorCode), 1,
                        36.6666666666667, -90.1666666666667, 0.999941177, 700000.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.51, 36.99, -91.52, -88.93, 0.0, 0.0,
                        580384.6695, 34374.9559, 810116.9093, 648492.9357, "NA", -2, -2);
                break;
            // Both Indiana cases share fourth argument 37.5, sixth 0.999966667 and eighth
            // 250000.0. East's first box value, 19727.0888, is below its seventh argument of
            // 100000.0.
            case 26973: // Indiana East
                crs = new ProjectionParams(
                        "IN-E-1301", String.valueOf(errorCode), 1,
                        37.5, -85.6666666666667, 0.999966667, 100000.0, 250000.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.77, 37.97, -86.59, -84.79, 0.0, 0.0,
                        19727.0888, 300290.5780, 175292.3807, 722254.4741, "NA", -2, -2);
                break;
            // Indiana West keeps every shared value but sets the seventh argument to 900000.0. Its
            // first box coordinate runs from 811308.3618 to 974300.9855.
            case 26974: // Indiana West
                crs = new ProjectionParams(
                        "IN-W-1302", String.valueOf(errorCode), 1,
                        37.5, -87.0833333333333, 0.999966667, 900000.0, 250000.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.77, 37.78, -88.1, -86.24, 0.0, 0.0,
                        811308.3618, 280301.1230, 974300.9855, 722341.0915, "NA", -2, -2);
                break;
            // Iowa North uses 1500000.0 and 1000000.0 as the seventh and eighth arguments, the
            // same pair as Kentucky's single-zone case. Its second box value, 1044829.5042,
            // exceeds 1000000.0 by 44829.5042.
            case 26975: // Iowa North
                crs = new ProjectionParams(
                        "IA-N-1401", String.valueOf(errorCode), 2,
                        41.5, -93.5, 1.0, 1500000.0, 1000000.0, 1.0,
                        43.2666666666667, 42.0666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        43.50, 41.85, -96.64, -90.15, 0.0, 0.0,
                        1239327.6454, 1044829.5042, 1778097.0161, 1228643.9963, "NA", -2, -2);
                break;
            // Iowa South shares the fifth argument, -93.5, with Iowa North. It drops the eighth
            // argument to 0.0 and uses 500000.0 as the seventh, so its box values are far smaller.
            case 26976: // Iowa South
                crs = new ProjectionParams(
                        "IA-S-1402", String.valueOf(errorCode), 2,
                        40.0, -93.5, 1.0, 500000.0, 0.0, 1.0,
                        41.7833333333333, 40.6166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.04, 40.37, -96.14, -90.14, 0.0, 0.0,
                        275804.3150, 44490.9960, 786161.5293, 230847.0695, "NA", -2, -2);
                break;
            // Kansas North uses fifth argument -98.0 and seventh argument 400000.0 with a zero
            // eighth. Its box begins at 46909.4823 and 26320.8100.
            case 26977: // Kansas North
                crs = new ProjectionParams(
                        "KS-N-1501", String.valueOf(errorCode), 2,
                        38.3333333333333, -98.0, 1.0, 400000.0, 0.0, 1.0,
                        39.7833333333333, 38.7166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.00, 38.51, -102.05, -94.6, 0.0, 0.0,
                        46909.4823, 26320.8100, 697322.3508, 192762.6571, "NA", -2, -2);
                break;
            // Kansas South moves the fifth argument to -98.5 and sets the eighth to 400000.0. Its
            // second box values, 441902.1545 and 651667.4591, both lie above that figure.
            case 26978: // Kansas South
                crs = new ProjectionParams(
                        "KS-S-1502", String.valueOf(errorCode), 2,
                        36.6666666666667, -98.5, 1.0, 400000.0, 400000.0, 1.0,
                        38.5666666666667, 37.2666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        38.86, 36.99, -102.05, -94.61, 0.0, 0.0,
                        84022.7273, 441902.1545, 748002.1172, 651667.4591, "NA", -2, -2);
                break;
            // The label 2205 has four digits among mostly five-digit labels. Matching is by
            // integer value, so digit count has no effect. The identifier is "KY-N-1601", and the
            // pair is 37.9666666666667 and 38.9666666666667.
            case 2205: // Kentucky North
                crs = new ProjectionParams(
                        "KY-N-1601", String.valueOf(errorCode), 2,
                        37.5, -84.25, 1.0, 500000.0, 0.0, 1.0,
                        37.9666666666667, 38.9666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        39.14, 37.71, -85.96, -82.48, 0.0, 0.0,
                        351924.0102, 27989.8177, 657770.2583, 183547.8428, "NA", -2, -2);
                break;
            // Uses the same seventh and eighth arguments as Iowa North. Its upper bound, 39.14,
            // equals Kentucky North's upper bound. Its lower bound, 36.50, and longitudes, -89.56
            // to -81.96, equal Kentucky South's, so its bounds cover both.
            case 3088: // Kentucky single zone
                crs = new ProjectionParams(
                        "KY---1600", String.valueOf(errorCode), 2,
                        36.3333333333333, -85.75, 1.0, 1500000.0, 1000000.0, 1.0,
                        37.0833333333333, 38.6666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        39.14, 36.50, -89.56, -81.96, 0.0, 0.0,
                        1171222.7714, 1024964.2874, 1837730.9270, 1318102.2482, "NA", -2, -2);
                break;
            // Shares fourth argument 36.3333333333333 and fifth argument -85.75 with the 3088
            // case, but uses 500000.0 for both the seventh and eighth arguments. Its pair is
            // 37.9333333333333 and 36.7333333333333.
            case 26980: // Kentucky South
                crs = new ProjectionParams(
                        "KY-S-1602", String.valueOf(errorCode), 2,
                        36.3333333333333, -85.75, 1.0, 500000.0, 500000.0, 1.0,
                        37.9333333333333, 36.7333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        38.19, 36.50, -89.56, -81.96, 0.0, 0.0,
                        171266.7363, 524881.609, 837685.8815, 691571.1251, "NA", -2, -2);
                break;
            // Louisiana North uses fourth argument 30.5, fifth argument -92.5 and seventh argument
            // 1000000.0. Its upper bound, 33.02, and western bound, -94.04, reappear in the
            // Louisiana Offshore case near the end.
            case 26981: // Louisiana North
                crs = new ProjectionParams(
                        "LA-N-1701", String.valueOf(errorCode), 2,
                        30.5, -92.5, 1.0, 1000000.0, 0.0, 1.0,
                        32.6666666666667, 31.1666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        33.02, 30.85, -94.04, -90.87, 0.0, 0.0,
                        851713.5057, 38759.8603, 1154026.2022, 281650.5280, "NA", -2, -2);
                break;
            // Louisiana South's pair is written as 30.7 and 29.3. Its lower bound, 28.85, and
            // eastern bound, -88.76, also reappear in the Louisiana Offshore case.
            case 26982: // Louisiana South
                crs = new ProjectionParams(
                        "LA-S-1702", String.valueOf(errorCode), 2,
                        28.5, -91.3333333333333, 1.0, 1000000.0, 0.0, 1.0, 30.7, 29.3,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        31.06, 28.85, -93.94, -88.76, 0.0, 0.0,
                        746684.4047, 44833.9825, 1246162.7979, 282151.6594, "NA", -2, -2);
                break;
            // Maine East uses fourth argument 43.6666666666667, sixth 0.9999 and seventh 300000.0.
            // Its box first coordinate spans 429444.6250 − 177791.4829 = 251653.1421.
            case 26983: // Maine East
                crs = new ProjectionParams(
                        "ME-E-1801", String.valueOf(errorCode), 1,
                        43.6666666666667, -68.5, 0.9999, 300000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        47.47, 43.89, -70.03, -66.92, 0.0, 0.0,
                        177791.4829, 21490.8201, 429444.6250, 422816.1671, "NA", -2, -2);
                break;
            // Maine West moves to 0.999966667 and a seventh argument of 900000.0. Its first box
            // coordinate, 825504.0208 to 973952.2097, sits on either side of that figure.
            case 26984: // Maine West
                crs = new ProjectionParams(
                        "ME-W-1802", String.valueOf(errorCode), 1,
                        42.8333333333333, -70.1666666666667, 0.999966667, 900000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        46.57, 43.04, -71.09, -69.27, 0.0, 0.0,
                        825504.0208, 16691.7115, 973952.2097, 415632.1006, "NA", -2, -2);
                break;
            // Maryland uses flag 2 with fourth argument 37.6666666666667, fifth -77.0 and seventh
            // 400000.0. Its pair, 39.45 and 38.3, lies inside its latitude bounds, 39.73 to 37.98.
            case 26985: // Maryland
                crs = new ProjectionParams("MD---1900", String.valueOf(errorCode), 2,
                        37.6666666666667, -77.0, 1.0, 400000.0, 0.0, 1.0, 39.45, 38.3,
                        ellipsoid, primeMeridian, 0.0, 0.0, 0.0,
                        Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        39.73, 37.98, -79.49, -74.98,
                        0.0, 0.0, 180946.6307, 25647.7745, 577713.4801, 230853.3514, "NA", -2, -2);
                break;
            // Massachusetts Mainland sets the seventh and eighth arguments to 200000.0 and
            // 750000.0. Its second box values, 790194.4183 to 961865.1338, both lie above
            // 750000.0.
            case 26986: // Massachusetts Mainland
                crs = new ProjectionParams("MA-M-2001", String.valueOf(errorCode), 2,
                        41.0, -71.5, 1.0, 200000.0, 750000.0, 1.0, 42.6833333333333, 41.7166666666667,
                        ellipsoid, primeMeridian, 0.0, 0.0, 0.0,
                        Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.89, 41.46, -73.50, -69.86,
                        0.0, 0.0, 31789.1658, 790194.4183, 337250.8970, 961865.1338, "NA", -2, -2);
                break;
            // Massachusetts Island uses 500000.0 and 0.0. Its pair, 41.4833333333333 and
            // 41.2833333333333, is only 0.2 apart, and its latitude bounds span 0.31.
            case 26987: // Massachusetts Island
                crs = new ProjectionParams("MA-I-2002", String.valueOf(errorCode), 2,
                        41.0, -70.5, 1.0, 500000.0, 0.0, 1.0, 41.4833333333333, 41.2833333333333,
                        ellipsoid, primeMeridian, 0.0, 0.0, 0.0,
                        Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.51, 41.20, -70.90, -69.89,
                        0.0, 0.0, 468964.2543, 22277.6643, 550327.9872, 56813.6354, "NA", -2, -2);
                break;
            // Michigan North sets the seventh argument to 8000000.0. Its first box coordinate,
            // 7732321.5661 to 8281014.2484, falls on either side of that value.
            case 26988: // Michigan North
                crs = new ProjectionParams("MI-N-2111", String.valueOf(errorCode), 2,
                        44.7833333333333, -87.0, 1.0, 8000000.0, 0.0, 1.0, 47.0833333333333, 45.4833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        48.31, 45.09, -90.41, -83.45,
                        0.0, 0.0, 7732321.5661, 56516.1847, 8281014.2484, 396946.4742, "NA", -2, -2);
                break;
            // Michigan Central uses 6000000.0 as the seventh argument and 43.3166666666667 and
            // -84.3666666666667 as the fourth and fifth. Its first box coordinate, 5780893.8137 to
            // 6171113.8267, straddles 6000000.0.
            case 26989: // Michigan Central
                crs = new ProjectionParams("MI-C-2112", String.valueOf(errorCode), 2,
                        43.3166666666667, -84.3666666666667, 1.0, 6000000.0, 0.0, 1.0, 45.7, 44.1833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.92, 43.81, -87.05, -82.27,
                        0.0, 0.0, 5780893.8137, 57065.6975, 6171113.8267, 288400.5730, "NA", -2, -2);
                break;
            // Michigan South shares the fifth argument with Michigan Central but uses seventh
            // argument 4000000.0. Its first box coordinate again straddles that value, from
            // 3769348.4233 to 4186861.5715.
            case 26990: // Michigan South
                crs = new ProjectionParams("MI-S-2113", String.valueOf(errorCode), 2,
                        41.5, -84.3666666666667, 1.0, 4000000.0, 0.0, 1.0, 43.6666666666667, 42.1,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        44.21, 41.7, -87.2, -82.13,
                        0.0, 0.0, 3769348.4233, 30263.9062, 4186861.5715, 300261.6427, "NA", -2, -2);
                break;
            // All three Minnesota cases use 800000.0 and 100000.0 in the seventh and eighth
            // positions. This case's fifth argument, -93.1, has a single decimal, and its second
            // box value, 122090.4500, lies above 100000.0.
            case 26991: // Minnesota North
                crs = new ProjectionParams("MN-N-2201", String.valueOf(errorCode), 2,
                        46.5, -93.1, 1.0, 800000.0, 100000.0, 1.0, 48.6333333333333, 47.0333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        49.38, 46.66, -97.22, -89.49,
                        0.0, 0.0, 483133.5811, 122090.4500, 1077862.8662, 429389.2273, "NA", -2, -2);
                break;
            // Minnesota Central uses fourth argument 45.0 and fifth -94.25, with pair 47.05 and
            // 45.6166666666667. Its second box values start at 133063.8526.
            case 26992: // Minnesota Central
                crs = new ProjectionParams("MN-C-2202", String.valueOf(errorCode), 2,
                        45.0, -94.25, 1.0, 800000.0, 100000.0, 1.0, 47.05, 45.6166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        47.48, 45.28, -96.85, -92.29,
                        0.0, 0.0, 594448.9244, 133063.8526, 955352.2768, 378933.4010, "NA", -2, -2);
                break;
            // Minnesota South uses fourth argument 43.0 and fifth -94.0. Its lower bound, 43.50,
            // is 0.5 above the fourth argument.
            case 26993: // Minnesota South
                crs = new ProjectionParams("MN-S-2203", String.valueOf(errorCode), 2,
                        43.0, -94.0, 1.0, 800000.0, 100000.0, 1.0, 45.2166666666667, 43.7833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.59, 43.50, -96.84, -91.22,
                        0.0, 0.0, 569531.2442, 159380.9288, 1024810.3297, 391676.3674, "NA", -2, -2);
                break;
            // Both Mississippi cases share fourth argument 29.5 and sixth argument 0.99995. East's
            // seventh argument is 300000.0, and its bounds run from 35.01 to 30.02.
            case 26994: // Mississippi East
                crs = new ProjectionParams("MS-E-2301", String.valueOf(errorCode), 1,
                        29.5, -88.8333333333333, 0.99995, 300000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.01, 30.02, -89.96, -88.09,
                        0.0, 0.0, 191436.0228, 70058.5869, 370661.6319, 610453.1799, "NA", -2, -2);
                break;
            // Mississippi West uses seventh argument 700000.0 and fifth argument
            // -90.3333333333333. Its latitude bounds, 35.00 and 31.00, are whole numbers.
            case 26995: // Mississippi West
                crs = new ProjectionParams("MS-W-2302", String.valueOf(errorCode), 1,
                        29.5, -90.3333333333333, 0.99995, 700000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.00, 31.00, -91.64, -89.38,
                        0.0, 0.0, 613412.0887, 166629.6027, 791044.8319, 610288.4205, "NA", -2, -2);
                break;
            // Missouri East and Central share fourth argument 35.8333333333333 and sixth
            // 0.999933333. East's seventh argument is 250000.0, and its box starts at 120168.6831.
            case 26996: // Missouri East
                crs = new ProjectionParams("MO-E-2401", String.valueOf(errorCode), 1,
                        35.8333333333333, -90.5, 0.999933333, 250000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.61, 35.99, -91.96, -89.11,
                        0.0, 0.0, 120168.6831, 19398.2201, 376224.6645, 531175.4981, "NA", -2, -2);
                break;
            // Missouri Central keeps East's fourth and sixth arguments but moves the fifth to
            // -92.5 and the seventh to 500000.0.
            case 26997: // Missouri Central
                crs = new ProjectionParams("MO-C-2402", String.valueOf(errorCode), 1,
                        35.8333333333333, -92.5, 0.999933333, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.61, 36.49, -93.79, -91.42,
                        0.0, 0.0, 386224.1381, 74532.5232, 598545.4273, 530953.9969, "NA", -2, -2);
                break;
            // Missouri West changes the fourth argument to 36.1666666666667 and the sixth to
            // 0.999941177. Its seventh argument, 850000.0, is not a whole multiple of 100000.0.
            case 26998: // Missouri West
                crs = new ProjectionParams("MO-W-2403", String.valueOf(errorCode), 1,
                        36.1666666666667, -94.5, 0.999941177, 850000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.56, 36.49, -95.77, -93.49,
                        0.0, 0.0, 735327.3218, 37451.2789, 939587.1730, 493986.2637, "NA", -2, -2);
                break;
            // The three Nevada cases share fourth argument 34.75 and sixth 0.9999. East's eighth
            // argument is 8000000.0, and its second box values, 8028661.8850 to 8805835.5551, both
            // exceed it.
            case 32107: // Nevada East
                crs = new ProjectionParams("NV-E-2701", String.valueOf(errorCode), 1,
                        34.75, -115.583333333333, 0.9999, 200000.0, 8000000.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.00, 35.00, -117.01, -114.04,
                        0.0, 0.0, 69770.5924, 8028661.8850, 339966.9596, 8805835.5551, "NA", -2, -2);
                break;
            // Nevada Central pairs seventh argument 500000.0 with eighth argument 6000000.0. Its
            // second box values run from 6139743.7688 to 6694983.7149.
            case 32108: // Nevada Central
                crs = new ProjectionParams("NV-C-2702", String.valueOf(errorCode), 1,
                        34.75, -116.666666666667, 0.9999, 500000.0, 6000000.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.99, 36.00, -118.18, -114.99,
                        0.0, 0.0, 362659.3383, 6139743.7688, 650264.3935, 6694983.7149, "NA", -2, -2);
                break;
            // Nevada West pairs 800000.0 with 4000000.0. Across the three Nevada cases, the eighth
            // argument falls by 2000000.0 per case while the seventh rises by 300000.0.
            case 32109: // Nevada West
                crs = new ProjectionParams("NV-W-2703", String.valueOf(errorCode), 1,
                        34.75, -118.583333333333, 0.9999, 800000.0, 4000000.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.00, 36.96, -120.00, -116.99,
                        0.0, 0.0, 673859.6330, 4247236.6449, 940090.9379, 4805895.6850, "NA", -2, -2);
                break;
            // New Hampshire uses 42.5, -71.6666666666667, 0.999966667 and 300000.0. Its box first
            // coordinate spans 383299.7381 − 226805.5479 = 156494.1902.
            case 32110: // New Hampshire
                crs = new ProjectionParams("NH---2800", String.valueOf(errorCode), 1,
                        42.5, -71.6666666666667, 0.999966667, 300000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.31, 42.70, -72.56, -70.65,
                        0.0, 0.0, 226805.5479, 22603.2298, 383299.7381, 312712.6906, "NA", -2, -2);
                break;
            // New Jersey's fourth to eleventh arguments match New York East exactly. Its second
            // box value, -20167.5315, is negative. Its upper bound, 41.35, overlaps New York
            // East's lower bound of 40.89 by 0.46.
            case 32111: // New Jersey
                crs = new ProjectionParams("NJ---2900", String.valueOf(errorCode), 1,
                        38.8333333333333, -74.5, 0.9999, 150000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.35, 38.87, -75.60, -73.89,
                        0.0, 0.0, 57733.4085, -20167.5315, 203966.8014, 281066.3612, "NA", -2, -2);
                break;
            // All three New Mexico cases use fourth argument 31.0. East pairs sixth argument
            // 0.999909091 with seventh argument 165000.0, and its box begins at 33975.7707.
            case 32112: // New Mexico East
                crs = new ProjectionParams("NM-E-3001", String.valueOf(errorCode), 1,
                        31.0, -104.333333333333, 0.999909091, 165000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.00, 32.00, -105.71, -103.0,
                        0.0, 0.0, 33975.7707, 111644.9235, 290984.4259, 666375.0710, "NA", -2, -2);
                break;
            // New Mexico Central uses sixth argument 0.9999 and seventh argument 500000.0, both
            // round values, unlike its neighbours. Its lower bound is 31.78.
            case 32113: // New Mexico Central
                crs = new ProjectionParams("NM-C-3002", String.valueOf(errorCode), 1,
                        31.0, -106.25, 0.9999, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.00, 31.78, -107.72, -104.84,
                        0.0, 0.0, 360771.5060, 87328.0745, 632597.9589, 666480.3190, "NA", -2, -2);
                break;
            // New Mexico West uses 0.999916667 and 830000.0. Its first box coordinate, 714210.8375
            // to 920726.7283, straddles 830000.0.
            case 32114: // New Mexico West
                crs = new ProjectionParams("NM-W-3003", String.valueOf(errorCode), 1,
                        31.0, -107.833333333333, 0.999916667, 830000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.00, 31.33, -109.05, -106.32,
                        0.0, 0.0, 714210.8375, 36977.3011, 920726.7283, 666173.1978, "NA", -2, -2);
                break;
            // New York East shares its projection arguments with New Jersey. Only the identifier,
            // code string, bounds 45.02 to 40.89, and box differ.
            case 32115: // New York East
                crs = new ProjectionParams("NY-E-3101", String.valueOf(errorCode), 1,
                        38.8333333333333, -74.5, 0.9999, 150000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.02, 40.89, -75.87, -73.24,
                        0.0, 0.0, 35378.7713, 227974.7515, 255350.1707, 689107.7394, "NA", -2, -2);
                break;
            // New York Central and West share fourth argument 40.0 and sixth argument 0.9999375.
            // Central's seventh argument is 250000.0, and its lower bound, 42.00, equals New York
            // West's.
            case 32116: // New York Central
                crs = new ProjectionParams("NY-C-3102", String.valueOf(errorCode), 1,
                        40.0, -76.5833333333333, 0.9999375, 250000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        44.40, 42.00, -77.75, -75.07,
                        0.0, 0.0, 153346.1079, 222752.4681, 375374.5352, 489823.2918, "NA", -2, -2);
                break;
            // New York West uses seventh argument 350000.0, exactly 100000.0 above New York
            // Central's, and fifth argument -78.5833333333333, exactly 2.0 further west.
            case 32117: // New York West
                crs = new ProjectionParams("NY-W-3103", String.valueOf(errorCode), 1,
                        40.0, -78.5833333333333, 0.9999375, 350000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        43.64, 42.00, -79.76, -77.36,
                        0.0, 0.0, 252517.6336, 222763.8060, 450520.1082, 404984.3480, "NA", -2, -2);
                break;
            // This is the only New York case with flag 2, using pair 41.0333333333333 and
            // 40.6666666666667 and seventh argument 300000.0. Its latitude bounds span just 0.68.
            case 32118: // New York Long Island
                crs = new ProjectionParams("NY-L-3104", String.valueOf(errorCode), 2,
                        40.1666666666667, -74.0, 1.0, 300000.0, 0.0, 1.0, 41.0333333333333, 40.6666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.21, 40.53, -74.05, -71.80,
                        0.0, 0.0, 277102.1637, 33718.9600, 490794.6230, 129387.2653, "NA", -2, -2);
                break;
            // North Carolina's seventh argument, 609601.22, is 1.22 larger than South Carolina's
            // 609600.0. The two values are written independently.
            case 32119: // North Carolina
                crs = new ProjectionParams("NC---3200", String.valueOf(errorCode), 2,
                        33.75, -79.0, 1.0, 609601.22, 0.0, 1.0, 36.1666666666667, 34.3333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        36.59, 33.83, -84.32, -75.39,
                        0.0, 0.0, 117107.3758, 11491.8435, 940177.4915, 326719.7326, "NA", -2, -2);
                break;
            // Both North Dakota cases use fifth argument -100.5 and seventh argument 600000.0.
            // North's pair is 48.7333333333333 and 47.4333333333333, and its upper bound is
            // exactly 49.0.
            case 32120: // North Dakota North
                crs = new ProjectionParams("ND-N-3301", String.valueOf(errorCode), 2,
                        47.0, -100.5, 1.0, 600000.0, 0.0, 1.0, 48.7333333333333, 47.4333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        49.0, 47.16, -104.05, -96.84,
                        0.0, 0.0, 330834.9323, 22883.4940, 878256.8267, 228776.9450, "NA", -2, -2);
                break;
            // North Dakota South's upper bound, 47.82, overlaps North Dakota North's lower bound
            // of 47.16 by 0.66.
            case 32121: // North Dakota South
                crs = new ProjectionParams("ND-S-3302", String.valueOf(errorCode), 2,
                        45.6666666666667, -100.5, 1.0, 600000.0, 0.0, 1.0, 47.4833333333333, 46.1833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        47.82, 45.93, -104.05, -96.55,
                        0.0, 0.0, 324736.0741, 35492.6157, 904705.3997, 245626.3002, "NA", -2, -2);
                break;
            // Both Ohio cases use fifth argument -82.5 and seventh argument 600000.0. North's
            // fourth argument is 39.6666666666667, and its pair is 41.7 and 40.4333333333333.
            case 32122: // Ohio North
                crs = new ProjectionParams("OH-N-3401", String.valueOf(errorCode), 2,
                        39.6666666666667, -82.5, 1.0, 600000.0, 0.0, 1.0, 41.7, 40.4333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.33, 40.11, -84.79, -80.52,
                        0.0, 0.0, 403035.4106, 50037.9436, 768832.0282, 297193.4006, "NA", -2, -2);
                break;
            // Ohio South uses fourth argument 38.0 and pair 40.0333333333333 and 38.7333333333333.
            // Its upper bound, 40.35, overlaps Ohio North's lower bound of 40.11 by 0.24.
            case 32123: // Ohio South
                crs = new ProjectionParams("OH-S-3402", String.valueOf(errorCode), 2,
                        38.0, -82.5, 1.0, 600000.0, 0.0, 1.0, 40.0333333333333, 38.7333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.35, 38.40, -84.81, -80.70,
                        0.0, 0.0, 398219.4372, 45991.4538, 758111.7741, 263407.7603, "NA", -2, -2);
                break;
            // Both Oklahoma cases share fifth argument -98.0 and seventh argument 600000.0.
            // North's longitude bounds run from -103.00 to -94.43, the same eastern edge as
            // Oklahoma South.
            case 32124: // Oklahoma North
                crs = new ProjectionParams("OK-N-3501", String.valueOf(errorCode), 2,
                        35.0, -98.0, 1.0, 600000.0, 0.0, 1.0, 36.7666666666667, 35.5666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        37.00, 35.27, -103.00, -94.43,
                        0.0, 0.0, 145176.9959, 34820.8524, 924814.0110, 234484.7720, "NA", -2, -2);
                break;
            // Oklahoma South's western bound, -100.00, is 3.0 east of Oklahoma North's -103.00.
            // Its pair is 35.2333333333333 and 33.9333333333333.
            case 32125: // Oklahoma South
                crs = new ProjectionParams("OK-S-3502", String.valueOf(errorCode), 2,
                        33.3333333333333, -98.0, 1.0, 600000.0, 0.0, 1.0, 35.2333333333333, 33.9333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.56, 33.62, -100.00, -94.43,
                        0.0, 0.0, 414387.7434, 32528.5736, 931270.4859, 251620.1388, "NA", -2, -2);
                break;
            // Oregon North uses seventh argument 2500000.0 and fifth argument -120.5. Its first
            // box coordinate runs from 2207116.8067 to 2824152.7336.
            case 32126: // Oregon North
                crs = new ProjectionParams("OR-N-3601", String.valueOf(errorCode), 2,
                        43.6666666666667, -120.5, 1.0, 2500000.0, 0.0, 1.0, 46.0, 44.3333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        46.25, 43.95, -124.17, -116.47,
                        0.0, 0.0, 2207116.8067, 39214.5883, 2824152.7336, 299313.5033, "NA", -2, -2);
                break;
            // Oregon South shares the fifth argument with Oregon North but uses seventh argument
            // 1500000.0, exactly 1000000.0 less. Its first box value is 1160413.4105.
            case 32127: // Oregon South
                crs = new ProjectionParams("OR-S-3602", String.valueOf(errorCode), 2,
                        41.6666666666667, -120.5, 1.0, 1500000.0, 0.0, 1.0, 44.0, 42.3333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        44.56, 41.99, -124.59, -116.90,
                        0.0, 0.0, 1160413.4105, 43511.1118, 1799856.5177, 329408.4342, "NA", -2, -2);
                break;
            // Both Pennsylvania cases use fifth argument -77.75 and seventh argument 600000.0.
            // North's pair is 41.95 and 40.8833333333333.
            case 32128: // Pennsylvania North
                crs = new ProjectionParams("PA-N-3701", String.valueOf(errorCode), 2,
                        40.1666666666667, -77.75, 1.0, 600000.0, 0.0, 1.0, 41.95, 40.8833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.52, 40.61, -80.52, -74.7,
                        0.0, 0.0, 365568.7301, 51873.1803, 858964.8870, 264701.5958, "NA", -2, -2);
                break;
            // Pennsylvania South's upper bound, 41.17, overlaps Pennsylvania North's lower bound
            // of 40.61 by 0.56. Its western bound, -80.53, differs from North's by 0.01.
            case 32129: // Pennsylvania South
                crs = new ProjectionParams("PA-S-3702", String.valueOf(errorCode), 2,
                        39.3333333333333, -77.75, 1.0, 600000.0, 0.0, 1.0, 40.9666666666667, 39.9333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.17, 39.72, -80.53, -74.73,
                        0.0, 0.0, 362490.2882, 45548.6262, 859794.6690, 209415.9846, "NA", -2, -2);
                break;
            // Rhode Island's box first values, 66407.2099 and 133592.7901, sum to exactly
            // 200000.0. They are therefore symmetric about the seventh argument, 100000.0.
            case 32130: // Rhode Island
                crs = new ProjectionParams("RI---3800", String.valueOf(errorCode), 1,
                        41.0833333333333, -71.5, 0.99999375, 100000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.01, 41.27, -71.85, -71.09,
                        0.0, 0.0, 66407.2099, 4149.1392, 133592.7901, 104107.2603, "NA", -2, -2);
                break;
            // South Carolina uses flag 2, seventh argument 609600.0 and pair 34.8333333333333 and
            // 32.5. Its upper bound, 35.21, is 0.3766666666667 above the first value of the pair.
            case 32133: // South Carolina
                crs = new ProjectionParams("SC---3900", String.valueOf(errorCode), 2,
                        31.8333333333333, -81.0, 1.0, 609600.0, 0.0, 1.0, 34.8333333333333, 32.5,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        35.21, 32.05, -83.35, -78.53,
                        0.0, 0.0, 386567.9711, 21032.2783, 845860.2339, 377250.6743, "NA", -2, -2);
                break;
            // Both South Dakota cases use seventh argument 600000.0. North's fifth argument is
            // exactly -100.0, and its pair is 45.6833333333333 and 44.4166666666667.
            case 32134: // South Dakota North
                crs = new ProjectionParams("SD-N-4001", String.valueOf(errorCode), 2,
                        43.8333333333333, -100.0, 1.0, 600000.0, 0.0, 1.0, 45.6833333333333, 44.4166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.94, 44.15, -104.06, -96.45,
                        0.0, 0.0, 274445.5512, 40270.6815, 883189.4294, 242045.2257, "NA", -2, -2);
                break;
            // South Dakota South shifts the fifth argument to -100.333333333333. Its upper bound,
            // 44.78, overlaps South Dakota North's lower bound of 44.15 by 0.63.
            case 32135: // South Dakota South
                crs = new ProjectionParams("SD-S-4002", String.valueOf(errorCode), 2,
                        42.3333333333333, -100.333333333333, 1.0, 600000.0, 0.0, 1.0, 44.4, 42.8333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        44.78, 42.49, -104.06, -96.44,
                        0.0, 0.0, 292873.9997, 24314.9308, 918350.9754, 278976.8541, "NA", -2, -2);
                break;
            // Tennessee's longitude bounds run from -90.32 to -81.66, a span of 8.66, while its
            // latitude bounds span only 1.68.
            case 32136: // Tennessee
                crs = new ProjectionParams("TN---4100", String.valueOf(errorCode), 2,
                        34.3333333333333, -86.0, 1.0, 600000.0, 0.0, 1.0, 36.4166666666667, 35.25,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        36.68, 35.00, -90.32, -81.66,
                        0.0, 0.0, 205742.0613, 82671.0346, 996082.0131, 268971.7552, "NA", -2, -2);
                break;
            // The five Texas cases step the eighth argument from 1000000.0 to 5000000.0 in steps
            // of 1000000.0. North uses 200000.0 as the seventh argument, and its second box values
            // start just above the eighth, at 1035439.5662.
            case 32137: // Texas North
                crs = new ProjectionParams("TX-N-4201", String.valueOf(errorCode), 2,
                        34.0, -101.5, 1.0, 200000.0, 1000000.0, 1.0, 36.1833333333333, 34.65,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        36.49, 34.31, -103.03, -99.99,
                        0.0, 0.0, 57317.9837, 1035439.5662, 338079.7297, 1278450.0178, "NA", -2, -2);
                break;
            // Texas North Central's identifier has a two-letter middle part, "NC"; matching still
            // depends only on the label 32138. The seventh and eighth arguments are 600000.0 and
            // 2000000.0.
            case 32138: // Texas North Central
                crs = new ProjectionParams("TX-NC-4202", String.valueOf(errorCode), 2,
                        31.6666666666667, -98.5, 1.0, 600000.0, 2000000.0, 1.0, 33.9666666666667, 32.1333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        34.58, 31.72, -103.06, -94.00,
                        0.0, 0.0, 168925.2184, 2017265.0981, 1026340.6098, 2332143.3626, "NA", -2, -2);
                break;
            // Texas Central uses 700000.0 and 3000000.0. Its longitude bounds, -106.65 to -93.51,
            // span 13.14, the widest of the Texas cases.
            case 32139: // Texas Central
                crs = new ProjectionParams("TX-C-4203", String.valueOf(errorCode), 2,
                        29.6666666666667, -100.333333333333, 1.0, 700000.0, 3000000.0, 1.0, 31.8833333333333, 30.1166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        32.26, 29.78, -106.65, -93.51,
                        0.0, 0.0, 91382.5171, 3029793.9690, 1359462.1608, 3307224.9370, "NA", -2, -2);
                break;
            // Texas South Central's first box value, 8986.6494, is close to zero although the
            // seventh argument is 600000.0. Its second box values sit above the eighth argument,
            // 4000000.0.
            case 32140: // Texas South Central
                crs = new ProjectionParams("TX-SC-4204", String.valueOf(errorCode), 2,
                        27.8333333333333, -99.0, 1.0, 600000.0, 4000000.0, 1.0, 30.2833333333333, 28.3833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        30.67, 27.78, -105.00, -93.77,
                        0.0, 0.0, 8986.6494, 4009781.4798, 1109314.0477, 4328046.4419, "NA", -2, -2);
                break;
            // Texas South uses 300000.0 and 5000000.0. Its second box values, 5018853.6899 to
            // 5281817.5368, stay above 5000000.0.
            case 32141: // Texas South
                crs = new ProjectionParams("TX-S-4205", String.valueOf(errorCode), 2,
                        25.6666666666667, -98.5, 1.0, 300000.0, 5000000.0, 1.0, 27.8333333333333, 26.1666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        28.20, 25.83, -100.20, -96.85,
                        0.0, 0.0, 129543.4629, 5018853.6899, 438372.0279, 5281817.5368, "NA", -2, -2);
                break;
            // The three Utah cases share fifth argument -111.5 and seventh argument 500000.0,
            // while the eighth rises 1000000.0, 2000000.0, 3000000.0. North's second box value
            // starts at 1026986.1455.
            case 32142: // Utah North
                crs = new ProjectionParams("UT-N-4301", String.valueOf(errorCode), 2,
                        40.3333333333333, -111.5, 1.0, 500000.0, 1000000.0, 1.0, 41.7833333333333, 40.7166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        42.00, 40.56, -114.05, -109.05,
                        0.0, 0.0, 284027.0557, 1026986.1455, 707505.7072, 1188193.7207, "NA", -2, -2);
                break;
            // Utah Central uses eighth argument 2000000.0 and pair 40.65 and 39.0166666666667. Its
            // second box values run from 2021431.8387 to 2308013.4967.
            case 32143: // Utah Central
                crs = new ProjectionParams("UT-C-4302", String.valueOf(errorCode), 2,
                        38.3333333333333, -111.5, 1.0, 500000.0, 2000000.0, 1.0, 40.65, 39.0166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        41.08, 38.49, -114.05, -109.05,
                        0.0, 0.0, 277549.3321, 2021431.8387, 713729.3387, 2308013.4967, "NA", -2, -2);
                break;
            // Utah South uses eighth argument 3000000.0. Its eastern bound, -109.04, differs by
            // 0.01 from the -109.05 used by the other two Utah cases.
            case 32144: // Utah South
                crs = new ProjectionParams("UT-S-4303", String.valueOf(errorCode), 2,
                        36.6666666666667, -111.5, 1.0, 500000.0, 3000000.0, 1.0, 38.35, 37.2166666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        38.58, 36.99, -114.05, -109.04,
                        0.0, 0.0, 273038.3315, 3039851.4748, 718063.2890, 3215389.4067, "NA", -2, -2);
                break;
            // Vermont's sixth argument, 0.999964286, appears in no other case. Its box first
            // coordinate spans 581933.9621 − 422982.1130 = 158951.8491.
            case 32145: // Vermont
                crs = new ProjectionParams("VT---4400", String.valueOf(errorCode), 1,
                        42.5, -72.5, 0.999964286, 500000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.02, 42.73, -73.44, -71.51,
                        0.0, 0.0, 422982.1130, 22644.6648, 581933.9621, 278245.0530, "NA", -2, -2);
                break;
            // Both Virginia cases use fifth argument -78.5 and seventh argument 3500000.0. North's
            // eighth argument is 2000000.0, and its second box values lie just above it.
            case 32146: // Virginia North
                crs = new ProjectionParams("VA-N-4501", String.valueOf(errorCode), 2,
                        37.6666666666667, -78.5, 1.0, 3500000.0, 2000000.0, 1.0, 39.2, 38.0333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        39.46, 37.78, -80.05, -76.51,
                        0.0, 0.0, 3363434.3107, 2012622.8118, 3676208.2257, 2199835.7224, "NA", -2, -2);
                break;
            // Virginia South lowers the eighth argument to 1000000.0. Its longitude bounds, -83.68
            // to -75.32, span 8.36.
            case 32147: // Virginia South
                crs = new ProjectionParams("VA-S-4502", String.valueOf(errorCode), 2,
                        36.3333333333333, -78.5, 1.0, 3500000.0, 1000000.0, 1.0, 37.9666666666667, 36.7666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        38.27, 36.54, -83.68, -75.32,
                        0.0, 0.0, 3036306.1186, 1027084.7300, 3798176.7140, 1227370.5128, "NA", -2, -2);
                break;
            // Washington North uses fifth argument -120.833333333333 and seventh argument
            // 500000.0. Its upper bound, 49.05, is the highest latitude among the flag 2 cases
            // outside Alaska.
            case 32148: // Washington North
                crs = new ProjectionParams("WA-N-4601", String.valueOf(errorCode), 2,
                        47.0, -120.833333333333, 1.0, 500000.0, 0.0, 1.0, 48.7333333333333, 47.5,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        49.05, 47.08, -124.79, -117.03,
                        0.0, 0.0, 202656.1791, 16031.4207, 788746.9402, 229671.2630, "NA", -2, -2);
                break;
            // Washington South moves the fifth argument to -120.5 and keeps 500000.0. Its upper
            // bound, 47.61, overlaps Washington North's lower bound of 47.08 by 0.53.
            case 32149: // Washington South
                crs = new ProjectionParams("WA-S-4602", String.valueOf(errorCode), 2,
                        45.3333333333333, -120.5, 1.0, 500000.0, 0.0, 1.0, 47.3333333333333, 45.8333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        47.61, 45.54, -124.40, -116.92,
                        0.0, 0.0, 187754.6365, 30497.7688, 781043.7173, 259585.0321, "NA", -2, -2);
                break;
            // Both West Virginia cases use seventh argument 600000.0. North's fourth and fifth
            // arguments are 38.5 and -79.5, and its pair is 40.25 and 39.0.
            case 32150: // West Virginia North
                crs = new ProjectionParams("WV-N-4701", String.valueOf(errorCode), 2,
                        38.5, -79.5, 1.0, 600000.0, 0.0, 1.0, 40.25, 39.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        40.64, 38.76, -81.76, -77.73,
                        0.0, 0.0, 403546.8531, 29270.4606, 753865.5976, 238890.8448, "NA", -2, -2);
                break;
            // West Virginia South uses 37.0 and -81.0. Its upper bound, 39.16, overlaps West
            // Virginia North's lower bound of 38.76 by 0.40.
            case 32151: // West Virginia South
                crs = new ProjectionParams("WV-S-4702", String.valueOf(errorCode), 2,
                        37.0, -81.0, 1.0, 600000.0, 0.0, 1.0, 38.8833333333333, 37.4833333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        39.16, 37.20, -82.65, -79.06,
                        0.0, 0.0, 453513.4977, 23502.1706, 773116.7841, 243745.5465, "NA", -2, -2);
                break;
            // All three Wisconsin cases use fifth argument -90.0 and seventh argument 600000.0.
            // North's pair is 46.7666666666667 and 45.5666666666667.
            case 32152: // Wisconsin North
                crs = new ProjectionParams("WI-N-4801", String.valueOf(errorCode), 2,
                        45.1666666666667, -90.0, 1.0, 600000.0, 0.0, 1.0, 46.7666666666667, 45.5666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        47.30, 45.38, -92.89, -88.05,
                        0.0, 0.0, 374427.4323, 24474.5751, 752749.5534, 239971.2689, "NA", -2, -2);
                break;
            // Wisconsin Central's eastern bound, -86.25, reaches 1.80 further east than Wisconsin
            // North's -88.05. Its box first coordinate ends at 900785.9536.
            case 32153: // Wisconsin Central
                crs = new ProjectionParams("WI-C-4802", String.valueOf(errorCode), 2,
                        43.8333333333333, -90.0, 1.0, 600000.0, 0.0, 1.0, 45.5, 44.25,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.80, 43.99, -92.89, -86.25,
                        0.0, 0.0, 368962.7036, 20394.9761, 900785.9536, 249710.0915, "NA", -2, -2);
                break;
            // Wisconsin South's western bound, -91.43, is less far west than the -92.89 shared by
            // North and Central. Its fourth argument is 42.0.
            case 32154: // Wisconsin South
                crs = new ProjectionParams("WI-S-4803", String.valueOf(errorCode), 2,
                        42.0, -90.0, 1.0, 600000.0, 0.0, 1.0, 44.0666666666667, 42.7333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        44.33, 42.49, -91.43, -86.96,
                        0.0, 0.0, 482435.6354, 55443.7792, 854813.5999, 263451.7872, "NA", -2, -2);
                break;
            // The four Wyoming cases share fourth argument 40.5, sixth argument 0.9999375 and
            // lower bound 41.00. East uses seventh argument 200000.0 and a zero eighth.
            case 32155: // Wyoming East
                crs = new ProjectionParams("WY-E-4901", String.valueOf(errorCode), 1,
                        40.5, -105.166666666667, 0.9999375, 200000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.00, 41.00, -106.33, -104.05,
                        0.0, 0.0, 102127.9018, 56121.7195, 293945.9252, 500522.8409, "NA", -2, -2);
                break;
            // Wyoming East Central pairs seventh argument 400000.0 with eighth argument 100000.0.
            // Its second box values, 156318.5452 to 600729.3640, lie above 100000.0.
            case 32156: // Wyoming East Central
                crs = new ProjectionParams("WY-EC-4902", String.valueOf(errorCode), 1,
                        40.5, -107.333333333333, 0.9999375, 400000.0, 100000.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.00, 41.00, -108.63, -106.00,
                        0.0, 0.0, 291751.5422, 156318.5452, 512174.6660, 600729.3640, "NA", -2, -2);
                break;
            // Wyoming West Central's fifth argument is written -108.750, which Java reads as
            // -108.75. It uses 600000.0 with a zero eighth.
            case 32157: // Wyoming West Central
                crs = new ProjectionParams("WY-WC-4903", String.valueOf(errorCode), 1,
                        40.5, -108.750, 0.9999375, 600000.0, 0.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        45.00, 41.00, -111.05, -107.50,
                        0.0, 0.0, 480533.7763, 56273.7365, 705163.5871, 500845.4780, "NA", -2, -2);
                break;
            // Wyoming West uses 800000.0 and 100000.0, the same eighth argument as East Central.
            // Its upper bound, 44.66, is 0.34 below the 45.00 used by the other three Wyoming
            // cases.
            case 32158: // Wyoming West
                crs = new ProjectionParams("WY-W-4904", String.valueOf(errorCode), 1,
                        40.5, -110.083333333333, 0.9999375, 800000.0, 100000.0, 1.0, 0.0, 0.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        44.66, 41.00, -111.05, -109.05,
                        0.0, 0.0, 718673.8590, 155971.1804, 887776.2423, 600393.9977, "NA", -2, -2);
                break;
            // The bounds reuse values from the Louisiana cases above: 33.02 and -94.04 from
            // Louisiana North, and 28.85 and -88.76 from Louisiana South. The fourth argument,
            // 25.5, lies 3.35 below that lower bound.
            case 32199: // Louisiana Offshore
                crs = new ProjectionParams("LA-O-1703", String.valueOf(errorCode), 2,
                        25.5, -91.3333333333333, 1.0, 1000000.0, 0.0, 1.0, 27.8333333333333, 26.1666666666667,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        33.02, 28.85, -94.04, -88.76,
                        0.0, 0.0, 734891.5575, 377005.2875, 1246244.4400, 838558.2498, "NA", -2, -2);
                break;
            // Montana's fourth argument is written 44.2500. Its pair is 49.0 and 45.0, and the
            // first value equals its upper bound, 49.0.
            case 32100: // Montana coordinate system
                crs = new ProjectionParams(
                        "MT---2500", String.valueOf(errorCode), 2,
                        44.2500, -109.5, 1.0, 600000.0, 0.0, 1.0, 49.0, 45.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        49.0, 44.35, -116.07, -104.04, 0.0, 0.0,
                        79007.9567, 27511.8821, 1036701.0997, 547834.4743, "NA", -2, -2);
                break;
            // Nebraska's pair, 43.0 and 40.0, equals its latitude bounds exactly. The fourth
            // argument, 39.8333333333333, sits 0.1666666666667 below the lower one.
            case 32104: // Nebraska coordinate system
                crs = new ProjectionParams(
                        "NE---2600", String.valueOf(errorCode), 2,
                        39.8333333333333, -100.0, 1.0, 500000.0, 0.0, 1.0, 43.0, 40.0,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        43.0, 40.0, -104.06, -95.32, 0.0, 0.0,
                        153428.3468, 26645.0430, 899448.1161, 361947.0437, "NA", -2, -2);
                break;
            // The seventh and eighth arguments are both 200000.0. Its latitude bounds, 21.85 to
            // 14.93, span 6.92, wide compared with the pair 18.4333333333333 and 18.0333333333333.
            case 32161: // Puerto Rico and Virgin Islands Coordinate System
                crs = new ProjectionParams(
                        "PV---5200", String.valueOf(errorCode), 2,
                        17.8333333333333, -66.4333333333333, 1.0, 200000.0, 200000.0, 1.0, 18.4333333333333, 18.0333333333333,
                        ellipsoid, primeMeridian,
                        0.0, 0.0, 0.0, Double.NaN, Double.NaN, Double.NaN, Double.NaN,
                        21.85, 14.93, -68.48, -63.89, 0.0, 0.0,
                        111231.1231, 183231.7365, 398754.6302, 277013.7472, "NA", -2, -2);
                break;
            // Any unlisted errorCode lands here and keeps whatever crs already held. That is the
            // constructor's starting definition, or the last listed code that was selected.
            default:
                break;
        }
    }
}

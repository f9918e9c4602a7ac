/*
 * Supplies NAD83(CSRS) projection setups for a grid converter and reports which zone a point falls
 * in. The constructor installs a UTM z7N-22N default, and writeResult replaces crs with the
 * hard-coded ProjectionParams for an EPSG code. getPointStatus switches on the inherited zone
 * field and, for the four multi-zone systems, can derive a zone from longitude. The methods share
 * the crs, zone, pointStatus and longitude fields inherited from GridConverter.
 */
package unnamed;

/**
 * Canada NAD83 Conversion Algorithm
 */
public class Nad83Projection extends GridConverter {

    /**
     * These are the GRS 80 semi-major axis in metres and its inverse flattening. Field
     * initializers run before the constructor body, so the ellipsoid is set before any
     * ProjectionParams uses it.
     */
    public final Ellipsoid ellipsoid = new Ellipsoid("GRS 80", "7019", 6378137.0,
            0.0, 298.2572221008827);

    public Nad83Projection() {
        // The code string comes from the inherited zone field at construction time, and the
        // bounding values 62.65, 41.67, -95.16, -52.54 are narrower than those of case 3154
        // despite the same name.
        crs = new ProjectionParams("CSRS NAD83/UTM z7N-22N", String.valueOf(zone), 3,
                0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0, 0.0,
                0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                0.0, 0.0, 0.0, 0.0, 62.65,
                41.67, -95.16, -52.54, 0.0, 0.0, 108635.9019,
                55812.367, 290090.676, 499449.4104, "N",
                7, 22);
    }

    /**
     * Selects the parameters by epsgCode and overwrites crs, while a code with no case leaves crs
     * unchanged. Every case uses this.ellipsoid and primeMeridian, and the seven values after
     * primeMeridian are always 0.0. The trailing pair is a zone range matching the name (3, 11 for
     * z3-11) or -2, -2 for single-zone systems.
     */
    @Override
    public void writeResult(int xCoord, int epsgCode, double falseEasting, double falseNorthing, int zoneNumber, String zoneLetter) {
        /* NAD83 (CSRS) */
        switch (epsgCode) {
            // The MTM cases (2945, 26891, 26898) share 14, 0.9999 and 304800.0 and carry one
            // meridian value each (-58.5 here). The specific zone within the range is computed by
            // getPointStatus.
            case 2945:
                crs = new ProjectionParams("CSRS NAD83/MTM z3-11", String.valueOf(epsgCode), 14,
                        0.0, -58.5, 0.9999, 304800.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 62.65,
                        41.67, -83.6, -57.1, 0.0, 0.0, 179894.6410,
                        4614522.2550, 429705.3590, 6949573.2540, "NA",
                        3, 11);
                break;

            // getPointStatus clamps the zone it derives for this code to at least 12.
            case 26891:
                crs = new ProjectionParams("CSRS NAD83/MTM z12-17", String.valueOf(epsgCode), 14,
                        0.0, -82.5, 0.9999, 304800.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 56.9,
                        46.00, -95.16, -79.50, 0.0, 0.0, 188617.1150,
                        5095576.3180, 420982.8850, 6309149.3510, "NA",
                        12, 17);
                break;
            // getPointStatus splits zones 1 and 2 at longitude -54.5 for this code.
            case 26898:
                /* 26898     NAD83(CSRS) */
                /* MTM zones 1-2 (meters) */
                crs = new ProjectionParams("CSRS NAD83/MTM z1-2", String.valueOf(epsgCode), 14,
                        0.0, -53.0, 0.9999, 304800.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 54.71,
                        46.56, -57.5, -52.54, 0.0, 0.0, 189795.0310,
                        5157817.8940, 419804.9690, 6065373.7320, "NA",
                        1, 2);
                break;
            // Both stereographic cases (2953, 2954) use 5 and 0.999912, with nonzero values in the
            // two slots after 0.999912: 2500000.0 and 7500000.0 here.
            case 2953:
                /* 2953      NAD83(CSRS) */
                /* New Brunswick Stereographic (NAD83) */
                this.crs = new ProjectionParams("CSRS NAD83/New Brunswick Stereographic", String.valueOf(epsgCode), 5,
                        46.5, -66.5, 0.999912, 2500000.0, 7500000.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 48.07,
                        44.56, -69.05, -63.70, 0.0, 0.0, 2297385.2790,
                        7284382.7020, 2714891.6590, 7678289.7040, "NA",
                        -2, -2);
                break;
            // Same layout as 2953, but with 47.25, -63.0 and 400000.0, 800000.0.
            case 2954:
                /* 2954      NAD83(CSRS) */
                /* Prince Edward Isl. Stereographic (NAD83) */
                this.crs = new ProjectionParams("CSRS NAD83/Prince Edward Isl. Stereographic", String.valueOf(epsgCode), 5,
                        47.25, -63.0, 0.999912, 400000.0, 800000.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 47.09,
                        45.90, -64.49, -61.90, 0.0, 0.0, 284369.8990,
                        649936.8490, 483512.2510, 782801.3240, "NA",
                        -2, -2);
                break;

            // The Lambert cases (3162, 3348, 3581, 3799, 3979, 5321) use 2 and a nonzero pair
            // after 1.0, here 44.5, 53.5, while the MTM and UTM cases leave that pair 0.0.
            case 3162:
                /* 3162      NAD83(CSRS) */
                /* Ontario MNR Lambert (meters) */
                crs = new ProjectionParams("CSRS NAD83/Ontario MNR Lambert", String.valueOf(epsgCode), 2,
                        0.0, -85.0, 1.0, 930000.0, 6430000.0, 1.0,
                        44.5, 53.5, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 56.90,
                        41.67, -95.16, -74.35, 0.0, 0.0, 82306.0800,
                        11728968.3760, 1774208.7170, 13411520.0740, "NA",
                        -2, -2);
                break;
            // This is the only case using 15, with 45.0, -126.0 and the pair 50.0, 58.5.
            case 3153:
                /* 3153      NAD83(CSRS) */
            /* BC Albers (meters) */
                crs = new ProjectionParams("CSRS NAD83/BC Albers", String.valueOf(epsgCode), 15,
                        45.0, -126.0, 1.0, 1000000.0, 0.0, 1.0,
                        50.0, 58.5, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 60.01,
                        48.25, -139.04, -114.08, 0.0, 0.0, 34758.7490,
                        359384.3610, 1669647.8460, 1725647.1090, "NA",
                        -2, -2);
                break;

            // It has the same projection values as the constructor default, but the code string is
            // epsgCode and the bounds are wider. getPointStatus numbers UTM zones for this code.
            case 3154:
                /* 3154    	NAD83(CSRS) */
				/* UTM zones 7N-22N (meters) */
                crs = new ProjectionParams("CSRS NAD83/UTM z7N-22N", String.valueOf(epsgCode), 3,
                        0.0, 0.0, 0.9996, 500000.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 71.0,
                        41.50, -144.0, -48.0, 0.0, 0.0, 249597.5460,
                        4594264.2220, 750402.4530, 7880094.9220, "N",
                        7, 22);
                break;
            // Shares the 49.0, 77.0 pair and the bounds 86.46, 40.04, -141.01, -47.74 with 3979.
            case 3348:
                /* 3348      NAD83(CSRS) */
                /* Statistics Canada Lambert (meters) */
                crs = new ProjectionParams("CSRS NAD83/Statistics Canada Lambert", String.valueOf(epsgCode), 2,
                        63.390675, -91.86666666666666, 1.0, 6200000.0, 3000000.0, 1.0,
                        49.0, 77.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 86.46,
                        40.04, -141.01, -47.74, 0.0, 0.0, 2242013.4110,
                        412803.4630, 8171447.8540, 5703849.8970, "NA",
                        -2, -2);
                break;

            // Identical to 3403 except that it has 500000.0 in place of 0.0, and its first and
            // third bounding values are exactly 500000 higher (134424.953 vs -365575.047,
            // 867036.824 vs 367036.824).
            case 3402:
                /* 3402      NAD83(CSRS) */
                /* Alberta 10-TM Forest (meters) */
                crs = new ProjectionParams("CSRS NAD83/Alberta 10-TM (Forest)", String.valueOf(epsgCode), 1,
                        0.0, -115.0, 0.9992, 500000.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 60.0,
                        48.99, -120.0, -109.98, 0.0, 0.0, 134424.953,
                        5424172.724, 867036.824, 6659371.690, "NA",
                        -2, -2);
                break;
            case 3403:
                /* 3403      NAD83(CSRS) */
                /* Alberta 10-TM Resource (meters) */
                crs = new ProjectionParams("CSRS NAD83/Alberta 10-TM (Resource)", String.valueOf(epsgCode), 1,
                        0.0, -115.0, 0.9992, 0.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 60.0,
                        48.99, -120.0, -109.98, 0.0, 0.0, -365575.047,
                        5424172.724, 367036.824, 6659371.690, "NA",
                        -2, -2);
                break;

            // Uses -112.0 with the pair 62.0, 70.0, and 0.0 in the two slots that hold 930000.0
            // and 6430000.0 for 3162.
            case 3581:
                /* 3581      NAD83(CSRS) */
                /* Northwest Territories Lambert (meters) */
                crs = new ProjectionParams("CSRS NAD83/NWT Lambert (Resource)", String.valueOf(epsgCode), 2,
                        0.0, -112.0, 1.0, 0.0, 0.0, 1.0,
                        62.0, 70.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 78.81,
                        59.98, -136.46, -102.0, 0.0, 0.0, -1335122.5270,
                        8119701.5430, 557575.8490, 10335355.2110, "NA",
                        -2, -2);
                break;

            // Uses -70.0, with 44.0 and 800000.0 where BC Albers has 45.0 and 1000000.0.
            case 3799:
                /* 3799      NAD83(CSRS) */
                /* MTQ Lambert (meters) */
                crs = new ProjectionParams("CSRS NAD83/MTQ Lambert", String.valueOf(
                        epsgCode), 2,
                        44.0, -70.0, 1.0, 800000.0, 0.0, 1.0,
                        50.0, 46.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 62.620,
                        44.99, -79.850, -57.10, 0.0, 0.0, 24751.1620,
                        110147.5690, 1813323.4280, 2148077.3210, "NA",
                        -2, -2);
                break;
            // The Alberta 3TM cases (3802, 3779, 3780, 3781) all use 1 and 0.9999. The second slot
            // holds the meridian named in the string: -120.0, -111.0, -114.0 or -117.0.
            case 3802:
                /* 3802      NAD83(CSRS) */
                /* Alberta 3TM referenced to merids 120W (meters) */
                crs = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 120 W", String.valueOf(
                        epsgCode), 1,
                        0.0, -120.0, 0.9999, 0.0, 0.0, 1.0,
                        62.0, 70.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 60.0,
                        52.88, -120.0, -118.5, 0.0, 0.0, 0.0,
                        5860680.0330, 100971.6100, 6654356.1890, "NA",
                        -2, -2);
                break;
            // Like 3348, but with 49.0, -95.0, and 0.0 in the slots that hold 6200000.0 and
            // 3000000.0 there.
            case 3979:
                /* 3979      NAD83(CSRS) */
                /* Canada Atlas Lambert (meters) */
                crs = new ProjectionParams("CSRS NAD83/Canada Atlas Lambert", String.valueOf(
                        epsgCode), 2,
                        49.0, -95.0, 1.0, 0.0, 0.0, 1.0,
                        49.0, 77.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 86.46,
                        40.04, -141.01, -47.74, 0.0, 0.0, -3753241.7950,
                        -1016184.5650, 3836041.9400, 4290850.4600, "NA",
                        -2, -2);
                break;
            // Reuses the bounds of 3348 and 3979, with -84.0 and the pair 44.5, 54.5.
            case 5321:
                /* 5321      NAD83(CSRS) */
                /* Teranet Ontario Lambert (meters) */
                crs = new ProjectionParams("CSRS NAD83/Teranet Ontario Lambert", String.valueOf(
                        epsgCode), 2,
                        0.0, -84.0, 1.0, 1000000.0, 0.0, 1.0,
                        44.5, 54.5, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 86.46,
                        40.04, -141.01, -47.74, 0.0, 0.0, -3454415.9140,
                        5075414.4630, 4003988.5060, 10959774.8100, "NA",
                        -2, -2);
                break;
            // Its first and third bounding values (-109766.9570 and 74642.1620) are not symmetric,
            // unlike those of 3780 and 3781.
            case 3779:
                /* 3779      NAD83(CSRS) */
                /* Alberta 3TM referenced to merids 111W (meters) */
                crs = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 111 W", String.valueOf(
                        epsgCode), 1,
                        0.0, -111.0, 0.9999, 0.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 60.0,
                        48.99, -112.5, -109.98, 0.0, 0.0, -109766.9570,
                        5427972.6850, 74642.1620, 6654356.1890, "NA",
                        -2, -2);
                break;
            // -115.5 and -112.5 sit 1.5 either side of -114.0, and the first and third bounding
            // values are ±109766.9570.
            case 3780:
                /* 3780      NAD83(CSRS) */
				/* Alberta 3TM referenced to merids 114W (meters) */
                crs = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 114 W", String.valueOf(
                        epsgCode), 1,
                        0.0, -114.0, 0.9999, 0.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 60.0,
                        48.99, -115.5, -112.5, 0.0, 0.0, -109766.9570,
                        5427972.6850, 109766.9570, 6654356.1890, "NA",
                        -2, -2);
                break;
            // As the last case, control leaves the switch without a break. Here -118.5 and -115.5
            // sit 1.5 either side of -117.0.
            case 3781:
                /* 3781      NAD83(CSRS) */
				/* Alberta 3TM referenced to merids 117W (meters) */
                crs = new ProjectionParams("CSRS NAD83/Alberta 3TM ref merid 117 W", String.valueOf(
                        epsgCode), 1,
                        0.0, -117.0, 0.9999, 0.0, 0.0, 1.0,
                        0.0, 0.0, ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0,
                        0.0, 0.0, 0.0, 0.0, 60.0,
                        50.77, -118.5, -115.5, 0.0, 0.0, -105803.2570,
                        5625936.4760, 105803.2570, 6654356.1890, "NA",
                        -2, -2);
        }
    }

    /**
     * Reads zone, pointStatus and longitude under the instance lock. For 2945, 26891 and 3154, a
     * pointStatus of -1 means the zone is derived from longitude, and any other value is returned
     * as is. 26898 always derives its zone, and other codes return pointStatus.
     */
    @Override
    public synchronized int getPointStatus() {
        /* NAD83(CSRS) */
        switch (zone) {
            // Example: longitude -90.0 gives floor(-88.5 / 3) = -30, plus 15 is -15, negated 15.
            // Longitude -75.0 would give 10, which Math.max raises to 12.
            case 26891:
                // MTM z12-17
                return (pointStatus == -1) ? Math.max((int) (-1.0 * (Math.floor((longitude + 1.5) / 3.0) + 15.0)), 12) : pointStatus;

            // Example: longitude -73.5 gives floor(-24.5) = -25, plus 17 is -8, negated 8. There
            // is no clamp here.
            case 2945:
                // MTM z3-11
                return (pointStatus == -1) ? (int) (-1.0 * (Math.floor(longitude / 3.0) + 17.0)) : pointStatus;

            // pointStatus is not consulted: -53.0 gives 1, -56.0 gives 2, and -54.5 itself gives
            // 1.
            case 26898:
                // MTM z1-2
                return longitude >= -54.5 ? 1 : 2;

            // Example: longitude -75.0 gives floor(105 / 6) + 1 = 18, and -180.0 gives 1.
            case 3154:
                // UTM z7N-22N
                return (pointStatus == -1) ? (int) (Math.floor((this.longitude + 180.0) / 6.0) + 1.0) : pointStatus;
        }

        // Every code without a case reaches this line and returns the stored pointStatus, even
        // when it is -1.
        return pointStatus;
    }
}

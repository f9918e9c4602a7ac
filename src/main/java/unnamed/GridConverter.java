/*
 * update is the entry point: it stores the inputs, derives the zone label and zone status from
 * crs, then calls computeForward for geographic input or computeInverse for grid input. Both
 * compute methods run CoordinateTransformer between wgs84Crs and crs and fill missing heights
 * using projection. They then write result and copy it into the fields of the other side. The
 * empty or identity methods are hooks a subclass overrides to adjust zone, offsets and heights.
 * update and the compute methods are synchronized on the instance, so concurrent updates do not
 * interleave.
 */
package unnamed;

/**
 * Holds one point in two forms: WGS 84 geographic (latitude, longitude, ellipsoidHeight) and grid
 * coordinates of crs (sourceEasting, sourceNorthing, sourceHeight). update() fills one side and
 * computeForward or computeInverse derives the other. Subclasses assign their own crs and may
 * override the hooks.
 */
public class GridConverter {
    /**
     * Set by each compute method: true when the point failed the bounds or zone checks and result
     * was zeroed.
     */
    public boolean outOfRange;
    public double latitude;
    public double longitude;
    public double ellipsoidHeight;
    public double sourceEasting;
    public double sourceNorthing;
    public double sourceHeight;
    public double orthometricHeight;
    /**
     * update sets -2 when crs has no zone range, -3 for a zone outside it, the fixed zone when the
     * range is a single zone, and -1 otherwise. computeForward then copies it from result,
     * computeInverse from pointStatus.
     */
    public int errorCode;
    public String label;
    /**
     * Zone passed to the transformer. It uses the same codes as errorCode, except that a zone
     * accepted in a multi-zone range is stored as its number.
     */
    public int pointStatus;
    /**
     * Zone letter passed to the transformer; "-" marks an unmatched letter and sends both compute
     * methods down the out-of-range path.
     */
    public String gridZone;
    public boolean heightDefined;
    /**
     * Output of the last compute. The normal paths replace it with the transformer's point, while
     * the out-of-range path overwrites the existing object through set.
     */
    public PointD result;
    public int zone;

    public final GeoidEgm96 projection;
    public final PrimeMeridian primeMeridian;
    public final PrimeMeridian parisMeridian;
    public final Ellipsoid wgs84Ellipsoid;
    public final ProjectionParams wgs84Crs;
    /**
     * Target grid. It starts as a placeholder here and each subclass assigns its own.
     */
    public ProjectionParams crs;

    public GridConverter() {
        this.ellipsoidHeight = 0.0;
        this.orthometricHeight = 0.0;
        this.latitude = 0.0;
        this.longitude = 0.0;
        this.sourceEasting = 0.0;
        this.sourceNorthing = 0.0;
        this.sourceHeight = 0.0;
        this.outOfRange = false;
        // Codes and labels start at -2 and "NA", the values update uses for a crs without zones.
        this.errorCode = -2;
        this.label = "NA";
        this.pointStatus = -2;
        this.gridZone = "NA";
        this.heightDefined = false;
        this.result = new PointD();
        this.projection = new GeoidEgm96();
        this.primeMeridian = new PrimeMeridian("Greenwich", "8901", 0.0);
        this.parisMeridian = new PrimeMeridian("Paris", "8903", 2.33722917);
        this.wgs84Ellipsoid = new Ellipsoid("WGS 84", "7030", 6378137.0, 0.0, 298.257223563);
        this.wgs84Crs = new ProjectionParams("WGS 84", "4326", 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, this.wgs84Ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, Double.NaN, 0.0 / 0.0, 0.0 / 0.0, Double.NaN, 90.0, -90.0, -180.0, 180.0, 0.0, 0.0, -180.0, -90.0, 180.0, 90.0, "NA", -2, -2);
        this.crs = new ProjectionParams("Dummy", "0000", 0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, 0.0, this.wgs84Ellipsoid, this.primeMeridian, 0.0, 0.0, 0.0, Double.NaN, 0.0 / 0.0, 0.0 / 0.0, Double.NaN, 90.0, -90.0, -180.0, 180.0, 0.0, 0.0, -180.0, -90.0, 180.0, 90.0, "NA", -2, -2);
    }

    /**
     * parentType 1 means y and x are latitude and longitude and orthoDiff is ellipsoidal height.
     * Any other value means y and x are easting and northing and orthoDiff is grid height. geoidH
     * is the orthometric height. Pass NaN for a height to have it derived.
     */
    public synchronized void update(final int parentType, final int currentType, double y, double x, final double orthoDiff, double geoidH, final int requestedZone, final String requestedZoneLetter) {
        this.zone = currentType;
        // Zone hooks run only for grid input, normalizeZone first and then adjustZone on its
        // result. The base versions return the zone unchanged, so requestedZone 34 stays 34.
        int correctedZone = (parentType == 2) ? this.adjustZone(this.normalizeZone(requestedZone, y), x) : requestedZone;

        // writeResult runs after zone is set but before this call's label and status, so an
        // override sees only the raw arguments and zone.
        this.writeResult(parentType, currentType, y, x, correctedZone, requestedZoneLetter);
        String tempLabel = "NA";

        // Label rules: "NA" means the grid has no zone letters, and a single letter is used as is.
        // Otherwise requestedZoneLetter must be "X" or one of the letters; "-" marks an unmatched zone,
        // which both compute methods treat as out of range.
        if (this.crs.zoneLetters.equals(tempLabel)) {
            this.gridZone = tempLabel;
            this.label = tempLabel;
        } else if (this.crs.zoneLetters.length() == 1) {
            this.gridZone = this.crs.zoneLetters;
            this.label = this.crs.zoneLetters;
        } else if ("X".equals(requestedZoneLetter)) {
            this.gridZone = "X";
            this.label = "X";
        } else if (this.crs.zoneLetters.indexOf(requestedZoneLetter) != -1) {
            this.gridZone = requestedZoneLetter;
            this.label = "X";
        } else {
            this.gridZone = "-";
            this.label = "-";
        }
        // With no range the status is -2. A single-zone range forces that zone whatever was
        // requested, and a request of -1 keeps -1. For example, range 33–36 with zone 37 gives -3,
        // while range 33–36 with zone 34 gives pointStatus 34 and errorCode -1.
        if (this.crs.minZone == -2 || this.crs.maxZone == -2) {
            this.pointStatus = -2;
            this.errorCode = -2;
        } else if (this.crs.minZone == this.crs.maxZone) {
            this.pointStatus = this.crs.minZone;
            this.errorCode = this.crs.minZone;
        } else if (correctedZone == -1) {
            this.pointStatus = -1;
            this.errorCode = -1;
        } else if (correctedZone < this.crs.minZone || correctedZone > this.crs.maxZone) {
            this.pointStatus = -3;
            this.errorCode = -3;
        } else {
            this.pointStatus = correctedZone;
            this.errorCode = -1;
        }

        // Inputs go into fields before the compute call because computeForward and computeInverse
        // read fields, not arguments.
        if (parentType == 1) {
            this.latitude = y;
            this.longitude = x;
            this.ellipsoidHeight = orthoDiff;
            this.orthometricHeight = geoidH;
            this.computeForward();
        } else {
            this.sourceEasting = y;
            this.sourceNorthing = x;
            this.sourceHeight = orthoDiff;
            this.orthometricHeight = geoidH;
            this.computeInverse();
        }
    }

    // Hook for subclasses; the base implementation does nothing.
    public synchronized void writeResult(final int outputGeography, final int inputGeography, final double latitude, final double longitude, final int requestedZone, final String requestedZoneLetter) { }

    public synchronized int adjustZone(final int requestedZone, final double azimuth) {
        return requestedZone;
    }

    public synchronized int normalizeZone(final int requestedZone, final double azimuth) { return requestedZone; }

    public synchronized void notifyChanged() { }

    public synchronized void computeForward() {
        // Takes the out-of-range path when the point is outside the crs latitude/longitude bounds,
        // the zone is out of range or the letter is unmatched. result becomes zeros with code -2
        // only when no zone is defined, else -3, and label "NA" or "-".
        if (!this.isInsideBounds() || this.pointStatus == -3 || this.gridZone == "-") {
            this.outOfRange = true;
            int outputCode = (this.pointStatus == -2) ? -2 : -3;
            String outputLabel = this.gridZone.equals("NA") ? "NA" : "-";
            this.result.set(0.0, 0.0, 0.0, 0.0, outputCode, outputLabel);
        } else {
            this.outOfRange = false;
            // heightDefined records whether an orthometric height was supplied, before the
            // fallbacks below fill it.
            this.heightDefined = !Double.isNaN(this.orthometricHeight);
            // The status from the getPointStatus hook is both stored and passed to the
            // transformer, so an override takes effect here.
            final int pointStatus = this.getPointStatus();
            this.pointStatus = pointStatus;
            this.gridZone = this.getGridZone();

            // Ellipsoidal height is filled before the transform. For example, NaN with orthometric
            // 100 and projectForward 40 gives 140.
            this.ellipsoidHeight = this.computeEllipsoidHeight();
            // Offset hook: its Y is taken from latitude and its X from longitude. The base returns
            // a new default PointD.
            PointD coordDelta = this.computeInverseOffset(this.latitude, this.longitude);
            PointD sourcePoint = new PointD(this.latitude - coordDelta.getY(), this.longitude - coordDelta.getX(), this.ellipsoidHeight, this.orthometricHeight);

            // result now holds the grid point. notifyChanged runs before the code, label and
            // orthometric height are set on it.
            this.result = CoordinateTransformer.transform(this.wgs84Crs, this.crs, sourcePoint, pointStatus, gridZone);
            notifyChanged();

            this.result.setCode(this.pointStatus);
            this.result.setLabel(this.gridZone);
            // computeOrthometricHeight relies on the ellipsoidHeight filled above, so a missing
            // orthometric height becomes ellipsoidal height minus projectForward.
            this.result.setH(computeOrthometricHeight());
        }
        // Copied on both paths, so an out-of-range point leaves the grid fields holding the zeros
        // set above.
        this.sourceEasting = this.result.x;
        this.sourceNorthing = this.result.y;
        this.sourceHeight = this.result.z;
        this.orthometricHeight = this.result.h;
        this.errorCode = this.result.code;
        this.label = this.result.label;
    }

    public synchronized void computeInverse() {
        // Same guard as computeForward, but checked against the grid bounds.
        if (!this.isInsideSourceBounds() || this.pointStatus == -3 || this.gridZone == "-") {
            this.outOfRange = true;
            int outputCode = (this.pointStatus == -2) ? -2 : -3;
            String outputLabel = this.gridZone.equals("NA") ? "NA" : "-";
            this.result.set(0.0, 0.0, 0.0, 0.0, outputCode, outputLabel);
        } else {
            this.outOfRange = false;
            this.heightDefined = !Double.isNaN(this.orthometricHeight);
            // Grid height is filled before the transform; afterSourceHeight is a hook that runs
            // right after.
            this.sourceHeight = this.computeSourceHeight();
            afterSourceHeight();
            PointD sourcePoint = new PointD(this.sourceEasting, this.sourceNorthing, this.sourceHeight, this.orthometricHeight);
            this.result = CoordinateTransformer.transform(this.crs, this.wgs84Crs, sourcePoint, this.pointStatus, this.gridZone);

            // The offset is taken at the transformed point. As in computeForward, its Y is removed
            // from the first coordinate and its X from the second.
            PointD coordDelta = this.computeOffset(this.result.x, this.result.y);
            this.result.x -= coordDelta.getY();
            this.result.y -= coordDelta.getX();
            this.result.setCode(this.getPointStatus());
            this.result.setLabel(this.getGridZone());
            // passThroughHeight may adjust ellipsoidal height at the final position.
            // computeHeightFallback then derives orthometric height from it when none was
            // supplied.
            this.result.setZ(passThroughHeight(this.result.z, this.result.x, this.result.y));
            this.result.setH(computeHeightFallback());
        }
        // result.x is latitude and result.y is longitude here. errorCode and label come from
        // pointStatus and gridZone, so on the out-of-range path they keep the zone status rather
        // than result's code.
        this.latitude = this.result.x;
        this.longitude = this.result.y;
        this.ellipsoidHeight = this.result.z;
        this.orthometricHeight = this.result.h;
        this.errorCode = this.pointStatus;
        this.label = this.gridZone;
    }

    public synchronized boolean isInsideBounds() {
        // Inclusive on all four limits. Because each test is negated, a NaN coordinate passes.
        return !(this.latitude < this.crs.minLatitude) && !(this.latitude > this.crs.maxLatitude) && !(this.longitude < this.crs.minLongitude) && !(this.longitude > this.crs.maxLongitude);
    }

    /**
     * sourceEasting is checked against the projected X limits and sourceNorthing against the Y
     * limits.
     */
    public synchronized boolean isInsideSourceBounds() {
        return !(this.sourceEasting < this.crs.minEasting) && !(this.sourceEasting > this.crs.maxEasting) && !(this.sourceNorthing < this.crs.minNorthing) && !(this.sourceNorthing > this.crs.maxNorthing);
    }

    public synchronized double projectForward(double y, final double azimuth) {
        return this.projection.geoidHeightAt(y, azimuth);
    }

    public synchronized double computeEllipsoidHeight() {
        return Double.isNaN(this.ellipsoidHeight) ? (this.orthometricHeight + this.projectForward(this.latitude, this.longitude)) : this.ellipsoidHeight;
    }

    /**
     * When grid height is missing, the grid point is transformed with the orthometric height H as
     * its height, and the result is 2·H + N − z, with N from projectForward at the transformed
     * position. For example, H 100, N 40 and z 130 give 110.
     */
    public synchronized double computeSourceHeight() {
        if (!Double.isNaN(this.sourceHeight)) return this.sourceHeight;
        else {
            PointD point = CoordinateTransformer.transform(
                    this.crs,
                    this.wgs84Crs,
                    new PointD(this.sourceEasting, this.sourceNorthing, this.orthometricHeight, Double.NaN),
                    this.pointStatus,
                    this.gridZone);
            return this.orthometricHeight * 2.0 + this.projectForward(point.x, point.y) - point.z;
        }
    }

    public final synchronized double computeOrthometricHeight() {
        return Double.isNaN(this.orthometricHeight) ? this.ellipsoidHeight - this.projectForward(this.latitude, this.longitude) : this.orthometricHeight;
    }

    /**
     * Reads result's position and height because computeInverse calls it once those are final.
     */
    public synchronized double computeHeightFallback() {
        return Double.isNaN(this.orthometricHeight) ? this.result.z - this.projectForward(this.result.x, this.result.y) : this.orthometricHeight;
    }

    public synchronized int getPointStatus() {
        return this.pointStatus;
    }

    public synchronized String getGridZone() {
        return this.gridZone;
    }

    public synchronized double passThroughHeight(final double height, final double latitude, final double longitude) {
        return height;
    }

    public void afterSourceHeight() { }

    public PointD computeOffset(final double latitude, final double longitude) {
        return new PointD();
    }

    public synchronized PointD computeInverseOffset(final double latitude, final double longitude) {
        return new PointD();
    }

    public double getEllipsoidHeight() {
        return this.ellipsoidHeight;
    }

    public double getOrthometricHeight() {
        return this.orthometricHeight;
    }

    public double getLongitude() {
        return this.longitude;
    }

    public String getLabel() {
        return this.label;
    }

    public double getLatitude() {
        return this.latitude;
    }

    public double getSourceEasting() {
        return this.sourceEasting;
    }

    public double getSourceNorthing() {
        return this.sourceNorthing;
    }

    public double getSourceHeight() {
        return this.sourceHeight;
    }

    public int getErrorCode() {
        return this.errorCode;
    }

    public boolean hasCode() {
        return this.crs.zoneLetters != "NA";
    }

    /**
     * hasZoneRange is true when either zone bound is set. hasDistinctZoneRange is true only when
     * both are set and differ, the case in which update checks a requested zone against the range.
     */
    public boolean hasZoneRange() {
        return this.crs.minZone != -2 || this.crs.maxZone != -2;
    }

    public boolean isOutOfRange() {
        return this.outOfRange;
    }

    public boolean hasLongZoneName() {
        return this.crs.zoneLetters != "NA" && this.crs.zoneLetters.length() != 1;
    }

    public boolean hasDistinctZoneRange() {
        return this.crs.minZone != -2 && this.crs.maxZone != -2 && this.crs.minZone != this.crs.maxZone;
    }

}

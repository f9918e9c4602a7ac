/*
 * Keeps a point's geographic and projected coordinates in step by handing the math to a
 * GridConverter chosen from the numeric projection code. setProjection runs updateProjection,
 * which builds a fresh converter and takes its crs as datum. update then stores the input side and
 * calls updateCoordinates or updateEasting, which feed the converter and call refresh to copy
 * every result back into the fields, including zone number, label and range flag. The input fields
 * are therefore overwritten with the converter's values after each recompute. The format methods
 * only read fields and pass them to TopoUtils for display.
 */
package unnamed;

import android.content.Context;

import java.util.Locale;

/**
 * Holds one point in both geographic form (phi, lambda, alt, height) and projected form (easting,
 * northing, gridHeight). type 2 means the projected values are the input; any other type
 * means the geographic values are. The converter in projectionImpl computes the other side.
 */
public class FullPoint implements Cloneable {
    /**
     * Code read by updateProjection; 32600 maps to UtmWgs84Mgrs, but no converter is built from
     * this default until setProjection or update runs.
     */
    public int projection = 32600;
    /**
     * Stored by update; setProjectionAndUpdate reads it to choose which side to recompute from.
     */
    public int type = 1;
    public String name = "";
    /**
     * Zone label shown after the zone number in the easting text
     */
    public String zoneLabel = "NA";
    public double phi = 0.0d;
    public double lambda = 0.0d;
    public double alt = 0.0d;
    /**
     * Starts as NaN; in update, alt or gridHeight is forced to 0 only when both it and height are
     * NaN.
     */
    public double height = Double.NaN;
    public double easting = 0.0d;
    public double northing = 0.0d;
    public double gridHeight = 0.0d;
    /**
     * Zone number shown in the easting text
     */
    public int zoneNumber = -2;
    /**
     * Null after the no-argument constructor. The has* methods, formatEasting and refresh check
     * for null, but updateCoordinates and updateEasting do not, so a projection must be set before
     * they run.
     */
    public GridConverter projectionImpl;
    /**
     * Set true on every setProjection call and reported by isDirty.
     */
    public boolean dirty = false;
    public ProjectionParams datum;
    public boolean outOfRange = false;
    /**
     * -1 and "X" are what the geographic setCoordinates and the seven-argument constructor pass
     * back in; both values are forwarded to the converter on each recompute.
     */
    public int requestedZone = -1;
    public String requestedZoneLetter = "X";
    public DegreeMinuteSecond dms = new DegreeMinuteSecond();
    public GeoidEgm96 geoidModel = new GeoidEgm96();

    /**
     * Copies field by field. dms, geoidModel, datum and projectionImpl are copied as references,
     * so the copy and the source use the same converter until one of them calls setProjection and
     * gets a new one. While shared, a recompute through one point changes what the other reads on
     * its next refresh.
     */
    public FullPoint(FullPoint point) {
        projection = point.projection;

        type = point.type;

        name = point.name;
        zoneLabel = point.zoneLabel;
        phi = point.phi;
        lambda = point.lambda;
        alt = point.alt;
        height = point.height;

        easting = point.easting;
        northing = point.northing;
        gridHeight = point.gridHeight;
        zoneNumber = point.zoneNumber;
        datum = point.datum;
        outOfRange = point.outOfRange;
        requestedZone = point.requestedZone;
        requestedZoneLetter = point.requestedZoneLetter;
        dms = point.dms;
        geoidModel = point.geoidModel;

        projectionImpl = point.projectionImpl;
    }

    /**
     * Leaves projectionImpl null; call setProjection, update or a setCoordinates overload before
     * any recompute.
     */
    public FullPoint() {
    }

    /**
     * Uses requestedZone -1 and requestedZoneLetter "X", the same values as the field defaults.
     */
    public FullPoint(int pointType, int projection, String name, double one, double two, double three, double four) {
        // pointType decides whether the four numbers are read as geographic or projected values,
        // exactly as in update.
        update(pointType, projection, name, one, two, three, four, -1, "X");
    }

    /**
     * Also resets requestedZone to -1 and requestedZoneLetter to "X".
     */
    public synchronized void setCoordinates(int projection, String name, double phi, double lambda, double alt, double height) {
        update(1, projection, name, phi, lambda, alt, height, -1, "X");
    }

    /**
     * Projected input. requestedZone and requestedZoneLetter are kept as given, unlike the
     * geographic overload, which resets them.
     */
    public synchronized void setCoordinates(int projection, String name, double easting, double northing, double gridHeight, double alt, int requestedZone, String requestedZoneLetter) {
        update(2, projection, name, easting, northing, gridHeight, alt, requestedZone, requestedZoneLetter);
    }

    /**
     * Order matters here. setProjection runs first so that a converter for the new code exists
     * before the recompute at the end. The inputs are stored before that recompute because
     * updateCoordinates and updateEasting read them from the fields. Each call therefore also
     * replaces the converter and sets dirty.
     */
    public void update(int pointType, int projection, String name, double first, double second, double third, double height, int requestedZone, String requestedZoneLetter) {
        type = pointType;
        setProjection(projection);
        if (type != 2) {
            this.name = name;
            this.phi = first;
            this.lambda = second;
            // (third NaN, height NaN) gives alt 0 with height NaN, while (NaN, 12.0) keeps alt NaN
            // and passes height 12.0 to the converter.
            this.alt = (Double.isNaN(third) && Double.isNaN(height)) ? 0.0d : third;
            this.height = height;
            this.requestedZone = requestedZone;
            this.requestedZoneLetter = requestedZoneLetter;
            updateCoordinates();
        } else {
            this.name = name;
            this.easting = first;
            this.northing = second;
            // Same rule on the projected side: gridHeight becomes 0 only when it and height are
            // both NaN.
            this.gridHeight = (Double.isNaN(third) && Double.isNaN(height)) ? 0.0d : third;
            this.height = height;
            this.requestedZone = requestedZone;
            this.requestedZoneLetter = requestedZoneLetter;
            updateEasting();
        }
    }

    public boolean isDirty() {
        return this.dirty;
    }

    @Override
    public String toString() {
        // Only the name and the geographic values are included; easting, northing and zone are
        // left out.
        return "FullPoint{name='" + name + '\'' + ", phi=" + phi + ", lambda=" + lambda + ", alt=" + alt + ", height=" + height + '}';
    }

    public boolean isOutOfRange() {
        return this.outOfRange;
    }

    /**
     * Each has* check is false without a converter, otherwise it returns one converter flag. The
     * pairing is not one to one by name: coordinate info comes from hasCode, datum info from
     * hasLongZoneName, and grid info from hasDistinctZoneRange.
     */
    public boolean hasCoordinateInfo() {
        return this.projectionImpl != null && this.projectionImpl.hasCode();
    }

    public boolean hasDatumInfo() {
        return this.projectionImpl != null && this.projectionImpl.hasLongZoneName();
    }

    public boolean hasZoneRange() {
        return this.projectionImpl != null && this.projectionImpl.hasZoneRange();
    }

    public boolean hasGridInfo() {
        return this.projectionImpl != null && this.projectionImpl.hasDistinctZoneRange();
    }

    @Override
    public FullPoint clone() {
        try {
            // The result of super.clone() is discarded. The returned object comes from the copy
            // constructor, so it shares the same reference fields as described there.
            super.clone();
        } catch (CloneNotSupportedException cloneNotSupportedException) {
            return null;
        }
        return new FullPoint(this);
    }

    public int getProjection() {
        return this.projection;
    }

    /**
     * Does not recompute. Callers such as update follow it with updateCoordinates or
     * updateEasting; otherwise the fields keep values computed under the previous code.
     */
    public void setProjection(int projection) {
        this.projection = projection;
        updateProjection();
        this.dirty = true;
    }

    /**
     * Unlike setProjection, recomputes at once: from the geographic fields unless type is 2. The
     * values already stored are thus re-projected under the new code by a brand-new converter.
     */
    public void setProjectionAndUpdate(int projection) {
        this.projection = projection;
        setProjection(projection);
        if (this.type != 2) {
            updateCoordinates();
        } else {
            updateEasting();
        }
    }

    public double getPhi() {
        return phi;
    }

    public String getPhiString() {
        // Locale.US keeps '.' as the decimal separator whatever the device locale; with eight
        // decimals, 37.5 gives "37.50000000".
        return String.format(Locale.US, "%.8f", phi);
    }

    public String getPhiDms() {
        // Builds a new DegreeMinuteSecond from phi on each call instead of using the dms field.
        return (new DegreeMinuteSecond(phi)).formatDms(5);
    }

    public double getLambda() {
        return this.lambda;
    }

    public String getLambdaString() {
        return String.format(Locale.US, "%.8f", lambda);
    }

    public String getLambdaDms() {
        return (new DegreeMinuteSecond(lambda)).formatDms(5);
    }

    public double getAlt() {
        return this.alt;
    }

    public String formatAltitude(Context context, int i) {
        // i and the precision argument go straight to TopoUtils.formatDistance; the height methods
        // pass 2, while easting and northing pass 3.
        return TopoUtils.formatDistance(context, i, this.alt, 2, true);
    }

    public double getHeight() {
        return this.height;
    }

    public String formatHeight(Context context, int i) {
        return TopoUtils.formatDistance(context, i, this.height, 2, true);
    }


    public double getEasting() {
        return this.easting;
    }

    /**
     * Adds the zone in parentheses after the distance. If hasCode(), the zone number plus
     * zoneLabel are shown, e.g. zoneNumber 34 and label "N" give "<distance> (34N)". If only
     * hasLongZoneName(), a "Z" prefix is used with no label, e.g. "<distance> (Z34)". Otherwise
     * only the distance is returned.
     */
    public String formatEasting(Context context, int i) {
        String text = TopoUtils.formatDistance(context, i, this.easting, 3, true);
        // A null converter, or one with neither flag, leaves the text as the bare distance.
        if (this.projectionImpl != null && (this.projectionImpl.hasCode() || this.projectionImpl.hasLongZoneName())) {
            String part;
            StringBuilder builder = new StringBuilder().append(text).append(" (");
            if (this.projectionImpl.hasCode()) {
                part = "";
            } else {
                part = "Z";
            }
            // zoneNumber is set from the converter's getErrorCode by refresh and stays -2 until
            // the first refresh.
            StringBuilder zoneBuilder = builder.append(part).append(this.zoneNumber);
            if (this.projectionImpl.hasCode()) {
                part = this.zoneLabel;
            } else {
                part = "";
            }
            text = zoneBuilder.append(part).append(")").toString();
        }
        return text;
    }

    public double getNorthing() {
        return this.northing;
    }

    public String formatNorthing(Context context, int i) {
        // Same formatting call as easting, but with no zone suffix.
        return TopoUtils.formatDistance(context, i, this.northing, 3, true);
    }

    public double getGridHeight() {
        return this.gridHeight;
    }

    public String formatGridHeight(Context context, int i) {
        return TopoUtils.formatDistance(context, i, this.gridHeight, 2, true);
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getType() {
        return this.type;
    }

    /**
     * Always recomputes from the geographic fields, even when type is 2, so projected input is
     * replaced by values derived from phi and lambda.
     */
    public synchronized void setRequestedZone(int requestedZone) {
        this.requestedZone = requestedZone;
        updateCoordinates();
    }

    /**
     * Same as setRequestedZone: the recompute runs from the geographic side regardless of type.
     */
    public synchronized void setRequestedZoneLetter(String requestedZoneLetter) {
        this.requestedZoneLetter = requestedZoneLetter;
        updateCoordinates();
    }

    /**
     * Recomputes all coordinates from the geographic values.
     */
    public synchronized void updateCoordinates() {
        // Passes type 1 with alt and height. refresh then overwrites every field, phi and lambda
        // included, with what the converter reports.
        projectionImpl.update(1, projection, phi, lambda, alt, height, requestedZone, requestedZoneLetter);
        refresh();
    }

    /**
     * Recomputes all coordinates from the projected values.
     */
    public synchronized void updateEasting() {
        // Passes type 2 with easting, northing, gridHeight and height. refresh then copies the
        // converter's geographic and projected results back.
        projectionImpl.update(2, projection, easting, northing, gridHeight, height, requestedZone, requestedZoneLetter);
        refresh();
    }


    /**
     * Picks the converter for the current projection code.
     */
    public final synchronized void updateProjection() {
        // Each call builds a new converter, so any state held by the previous one is dropped.
        // Codes are matched exactly: 23031 selects Ed50Utm31Coordinates, and 32600 selects
        // UtmWgs84Mgrs.
        switch (projection) {
            case 3003:
                projectionImpl = new MonteMarioSystem();
                break;
            case 3004:
                projectionImpl = new MonteMarioZ2PeninsularCrs();
                break;
            case 5456:
                projectionImpl = new OcotepequeCostaRicaCoordinates();
                break;
            case 5457:
                projectionImpl = new Crs5457();
                break;
            case 5634:
                projectionImpl = new Lcc95Crs();
                break;
            case 5635:
                projectionImpl = new Laea95Crs();
                break;
            case 22391:
                projectionImpl = new CarthageTunisiaNorthSystem();
                break;
            case 22392:
                projectionImpl = new CarthageTunisiaSouthSystem();
                break;
            case 23781:
                projectionImpl = new Chenyx06Model();
                break;
            case 23782:
                projectionImpl = new Ch1903Lv03cGDatum();
                break;
            case 2056:
                projectionImpl = new Ch1903Lv95Datum();
                break;
            case 2088:
                projectionImpl = new CarthageTm11NeSystem();
                break;
            case 2100:
                projectionImpl = new Hgrs87Projection();
                break;
            case 2169:
                projectionImpl = new Crs2169();
                break;
            case 2201:
                projectionImpl = new RegvenZ18Datum();
                break;
            case 2206:
                projectionImpl = new Ed50GaussKruger3Crs();
                break;
            case 2932:
                projectionImpl = new Qnd95Grid();
                break;
            case 2935:
                projectionImpl = new PulkovoCs63Zone1To4System();
                break;
            case 2939:
                projectionImpl = new Pulkovo1942Grid();
                break;
            case 3006:
                projectionImpl = new Crs3006();
                break;
            case 3046:
                projectionImpl = new SerbiaZone();
                break;
            case 3057:
                projectionImpl = new Isn93Projection();
                break;
            case 3059:
                projectionImpl = new Crs3059();
                break;
            case 3106:
                projectionImpl = new GulshanTmConverter();
                break;
            case 3346:
                projectionImpl = new Crs3346();
                break;
            case 3350:
                projectionImpl = new PulkovoCs63CZone0To2System();
                break;
            case 3763:
                projectionImpl = new Ptm06Crs();
                break;
            case 3765:
                projectionImpl = new Crs3765();
                break;
            case 3844:
                projectionImpl = new Stereo70Projection();
                break;
            case 3942:
                projectionImpl = new Crs3942();
                break;
            case 3943:
                projectionImpl = new Rgf93Cc43Converter();
                break;
            case 3944:
                projectionImpl = new Rgf93Cc44Converter();
                break;
            case 3945:
                projectionImpl = new Rgf93Cc45Projection();
                break;
            case 3946:
                projectionImpl = new Rgf93Cc46Transform();
                break;
            case 3947:
                projectionImpl = new Rgf93Cc47Projection();
                break;
            case 3948:
                projectionImpl = new Rgf93Cc48Crs();
                break;
            case 3949:
                projectionImpl = new Rgf93Projection();
                break;
            case 3950:
                projectionImpl = new Rgf93Projection2();
                break;
            case 4082:
                projectionImpl = new Regcan95Datum();
                break;
            case 5343:
                projectionImpl = new PosgarZ1Coordinates();
                break;
            case 5367:
                projectionImpl = new Crs5367();
                break;
            case 5875:
                projectionImpl = new Crs5875();
                break;
            case 6760:
                projectionImpl = new Htrs07GeoidModel();
                break;
            case 7300:
                projectionImpl = new CgrsCoordinateSystem();
                break;
            case 7392:
                projectionImpl = new KosovoZone();
                break;
            case 7834:
                projectionImpl = new Itrf96Projection();
                break;
            case 20248:
                projectionImpl = new UtmAgd66National();
                break;
            case 20348:
                projectionImpl = new Crs20348();
                break;
            case 22181:
                projectionImpl = new Posgar94Grid();
                break;
            case 22300:
                projectionImpl = new CarthageTunisiaGrid();
                break;
            case 22332:
                projectionImpl = new CarthageUtm32NProjection();
                break;
            case 22780:
                projectionImpl = new DeirEzZorSystem();
                break;
            case 23035:
                projectionImpl = new Ed50Utm35Grid();
                break;
            case 23700:
                projectionImpl = new Hd72EovGrid();
                break;
            case 24383:
                projectionImpl = new KalianpurZone();
                break;
            case 26191:
                projectionImpl = new MerchichZonedSystem();
                break;
            case 26331:
                projectionImpl = new Minna2008UtmZone31To33System();
                break;
            case 26391:
                projectionImpl = new Minna2008WestBeltSystem();
                break;
            case 26392:
                projectionImpl = new Minna2008Projection();
                break;
            case 26393:
                projectionImpl = new Minna2008Grid();
                break;
            case 27700:
                projectionImpl = new Osgb36Datum();
                break;
            case 28348:
                projectionImpl = new Mga94Datum();
                break;
            case 28992:
                projectionImpl = new Crs28992();
                break;
            case 29188:
                projectionImpl = new Crs29188();
                break;
            case 29702:
                projectionImpl = new Crs29702();
                break;
            case 29738:
                projectionImpl = new Crs29738();
                break;
            case 30729:
                projectionImpl = new NordSahara1959Utm29To32Crs();
                break;
            case 31275:
                projectionImpl = new MgiBalkansDatum();
                break;
            case 31276:
                projectionImpl = new MgiBalkansZone6System();
                break;
            case 31277:
                projectionImpl = new MgiBalkansZone7System();
                break;
            case 31965:
                projectionImpl = new SirgasZone();
                break;
            case 32600:
                projectionImpl = new UtmWgs84Mgrs();
                break;
            case 39420:
                projectionImpl = new Crs39420();
                break;
            case 210001:
                projectionImpl = new Hgrs87GridTransform();
                break;
            case 210002:
                projectionImpl = new HtrsGridProjection();
                break;
            case 230291:
                projectionImpl = new Ed50Utm29NwCrs();
                break;
            case 230301:
                projectionImpl = new Crs230301();
                break;
            case 230311:
                projectionImpl = new Ed50Datum();
                break;
            case 258280:
                projectionImpl = new UtmZoneCrs();
                break;
            case 263311:
                projectionImpl = new MinnaUtmSystem();
                break;
            case 263911:
                projectionImpl = new Crs263911();
                break;
            case 263921:
                projectionImpl = new MinnaMidBeltProjection();
                break;
            case 263931:
                projectionImpl = new MinnaEastBeltProjection();
                break;
            case 300301:
                projectionImpl = new Crs300301();
                break;
            case 300401:
                projectionImpl = new MonteMarioZ2SicilyCrs();
                break;
            case 312770:
                projectionImpl = new SrbMgiDatum();
                break;
            case 676001:
                projectionImpl = new Htrs07Transform();
                break;
            case 2024801:
                projectionImpl = new Crs2024801();
                break;
            case 2024802:
                projectionImpl = new UtmAgd66NorthernTerritory();
                break;
            case 2024803:
                projectionImpl = new UtmAustSa();
                break;
            case 2024804:
                projectionImpl = new TasmaniaDatum();
                break;
            case 3114:
                projectionImpl = new MagnaSirgasFarWestDatum();
                break;
            case 3115:
                projectionImpl = new Crs3115();
                break;
            case 3116:
                projectionImpl = new MagnaBogota();
                break;
            case 3117:
                projectionImpl = new MagnaEastCentral();
                break;
            case 3118:
                projectionImpl = new MagnaEast();
                break;
            case 22991:
                projectionImpl = new Egypt1907BlueBelt();
                break;
            case 22992:
                projectionImpl = new Crs22992();
                break;
            case 22993:
                projectionImpl = new Egypt1907PurpleBelt();
                break;
            case 22994:
                projectionImpl = new Egypt1907ExtendedPurpleBelt();
                break;
            case 23029:
                projectionImpl = new Ed50Utm29MlCrs();
                break;
            case 23030:
                projectionImpl = new Ed50Utm30Coordinates();
                break;
            case 23031:
                projectionImpl = new Ed50Utm31Coordinates();
                break;
            case 24378:
                projectionImpl = new Crs24378();
                break;
            case 24379:
                projectionImpl = new Crs24379();
                break;
            case 24380:
                projectionImpl = new KalianpurZoneDatum();
                break;
            case 24381:
                projectionImpl = new Crs24381();
                break;
            default:
                // For codes not listed, the US survey foot test runs before the foot-unit test, so
                // a code passing both gets StatePlaneZones. Anything else falls back to
                // UtmWgs84Mgrs, the same converter as 32600.
                if (TopoUtils.isUsSurveyFootCrs(projection)) {
                    projectionImpl = new StatePlaneZones();
                    break;
                } else if (TopoUtils.isFootUnitCrs(projection)) {
                    projectionImpl = new Nad83Projection();
                    break;
                } else {
                    projectionImpl = new UtmWgs84Mgrs();
                    break;
                }
        }
        // datum always follows the converter just chosen; refresh later reassigns it from the same
        // field.
        datum = projectionImpl.crs;
    }


    /**
     * Copies the converter's results into this point.
     */
    public synchronized void refresh() {
        // Without a converter nothing is copied, and all fields keep their previous values.
        if (projectionImpl != null) {
            this.phi = projectionImpl.getLatitude();
            this.lambda = projectionImpl.getLongitude();
            this.alt = projectionImpl.getEllipsoidHeight();
            this.height = projectionImpl.getOrthometricHeight();
            this.easting = projectionImpl.getSourceEasting();
            this.northing = projectionImpl.getSourceNorthing();
            this.gridHeight = projectionImpl.getSourceHeight();
            // zoneNumber is taken from getErrorCode and zoneLabel from getLabel; both feed the
            // suffix that formatEasting builds.
            this.zoneNumber = projectionImpl.getErrorCode();
            this.zoneLabel = projectionImpl.getLabel();
            this.datum = projectionImpl.crs;
            // Mirrors the converter's range check for the last recompute; isOutOfRange returns it.
            this.outOfRange = projectionImpl.isOutOfRange();
        }
    }

}

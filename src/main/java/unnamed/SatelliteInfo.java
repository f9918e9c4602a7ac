/*
 * Serializable snapshot of one satellite: PRN, constellation, signal strength, azimuth, elevation,
 * and the almanac, ephemeris and used-in-fix flags. It can be filled from an Android GpsSatellite,
 * built from raw values with a numeric constellation id, or copied from another instance. clone
 * builds its copy through the copy constructor.
 */
package unnamed;

import android.location.GpsSatellite;

import java.io.Serializable;

public class SatelliteInfo implements Serializable, Cloneable {
    public int prn;
    /**
     * GNSS is only the starting value, since every constructor assigns this field.
     */
    public Constellation constellation = Constellation.GNSS;
    public float snr;
    public float azimuth;
    public float elevation;
    public boolean hasAlmanac = false;
    public boolean hasEphemeris = false;
    public boolean usedInFix = false;

    public SatelliteInfo(GpsSatellite gpsSatellite) {
        prn = gpsSatellite.getPrn();
        // Here the constellation is derived from the PRN number alone.
        constellation = TopoUtils.getGnssSystem(prn);
        snr = gpsSatellite.getSnr();
        azimuth = gpsSatellite.getAzimuth();
        elevation = gpsSatellite.getElevation();
        hasAlmanac = gpsSatellite.hasAlmanac();
        hasEphemeris = gpsSatellite.hasEphemeris();
        usedInFix = gpsSatellite.usedInFix();
    }

    public SatelliteInfo(int constId, int prn, float snr, float azimuth, float elevation, boolean hasAlmanac, boolean hasEphemeris, boolean usedInFix) {
        this.prn = prn;
        this.snr = snr;
        // constId uses its own numbering, which differs from Constellation.id; for example, 3
        // gives GLONASS, whose id is 2.
        this.constellation = constellationForId(constId);
        this.azimuth = azimuth;
        this.elevation = elevation;
        // Almanac and ephemeris flags are kept only for GPS, and for any other constellation they
        // stay false whatever values were passed.
        if (this.constellation == Constellation.GPS) {
            this.hasAlmanac = hasAlmanac;
            this.hasEphemeris = hasEphemeris;
        }
        this.usedInFix = usedInFix;
    }

    public SatelliteInfo(SatelliteInfo satInfo) {
        this.constellation = satInfo.getConstellation();
        this.prn = satInfo.getPrn();
        this.snr = satInfo.getSnr();
        this.azimuth = satInfo.getAzimuth();
        this.elevation = satInfo.getElevation();
        this.hasAlmanac = satInfo.hasAlmanacFlag();
        this.hasEphemeris = satInfo.hasEphemerisFlag();
        this.usedInFix = satInfo.isUsedInFix();
    }

    /**
     * Id 2 and any unlisted id, such as 0 or 7, fall back to GPS, so this method never returns
     * GNSS.
     */
    public final Constellation constellationForId(int constId) {
        switch (constId) {
            case 1:
                return Constellation.GPS;
            case 3:
                return Constellation.GLONASS;
            case 4:
                return Constellation.QZSS;
            case 5:
                return Constellation.BEIDOU;
            case 6:
                return Constellation.GALILEO;
            default:
                return Constellation.GPS;
        }
    }

    public float getAzimuth() {
        return azimuth;
    }

    public float getElevation() {
        return elevation;
    }

    public int getPrn() {
        return prn;
    }

    public float getSnr() {
        return snr;
    }

    public Constellation getConstellation() {
        return constellation;
    }

    public boolean hasAlmanacFlag() {
        return hasAlmanac;
    }

    public boolean hasEphemerisFlag() {
        return hasEphemeris;
    }

    public boolean isUsedInFix() {
        return usedInFix;
    }

    @Override
    public SatelliteInfo clone() {
        try {
            // The object returned by super.clone() is discarded, and the copy that is returned is
            // built by the copy constructor.
            super.clone();
            return new SatelliteInfo(this);
        } catch (CloneNotSupportedException e) {
            // This should never happen
            return null;
        }
    }
}

/*
 * Drives GpsTracker through Robolectric's location shadow. setUp grants fine location, enables the
 * GPS provider, starts the tracker and attaches a Recorder that keeps what each callback last
 * delivered. The fix, nmea and GnssStatus helpers inject data and then idle the main looper, so
 * the tracker's callbacks have run before the asserts. The tests cover NMEA DOPs merged into
 * fixes, satellite counts per constellation, DOP-weighted averaging in a measurement, and that
 * stopping or disabling the provider silences or reports the tracker.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.location.GnssStatus;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;

import java.util.ArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

/** GpsTracker driven through Robolectric's ShadowLocationManager. */
@RunWith(RobolectricTestRunner.class)
public class GpsTrackerTest {

    /** Keeps the last value of each notification. */
    static class Recorder implements GpsTracker.GnssListener {
        /**
         * Unlike the other fields, which hold only the latest value, statuses collects every
         * status id in arrival order, so tests can ask whether one was ever sent.
         */
        final ArrayList<Integer> statuses = new ArrayList<>();
        double[] fix, state, dops;
        int[] fixCounts, satCounts, usedBy, totalBy, modes;
        String message;

        public void onStateChanged(double e, double n, double h, double s, double r, double cr, double ra, double rb, int pc, int vc) {
            // Reorders the arguments: indices 0 to 4 hold e, n, h, s, r, then 5 holds pc, 6 holds
            // vc and 7 holds cr. The measurement test reads 5, 6 and 7.
            state = new double[] {e, n, h, s, r, pc, vc, cr};
        }
        public void onFixDetailsChanged(double lat, double lon, double alt, double sec, double acc, long t, double p, double h, double v, int used, int total) {
            // Index 3 holds sec, which the first test matches to the GGA altitude. Indices 5 to 7
            // hold p, h and v, which it matches to PDOP, HDOP and VDOP.
            fix = new double[] {lat, lon, alt, sec, acc, p, h, v};
            fixCounts = new int[] {used, total};
        }
        public void onStatusChanged(int id) { statuses.add(id); }
        public void onEstimateChanged(double e, double n, double h, double s, double r, double cr, double ra, double rb, int pc, int vc) {
        }
        public void onPositionChanged(double p, double h, double v) { dops = new double[] {p, h, v}; }
        public void onMessage(String m) { message = m; }
        /**
         * satCounts is [list size, used, total]. The per-constellation arrays are copied, so later
         * calls cannot alter what was recorded.
         */
        public void onSatellitesChanged(ArrayList<SatelliteInfo> sats, int used, int total, int[] u, int[] t, int a, int e) {
            satCounts = new int[] {sats.size(), used, total};
            usedBy = u.clone();
            totalBy = t.clone();
        }
        public void onModesChanged(int[] m, float[] s, float[] d) { modes = m.clone(); }
        public void onConstellationChanged(Constellation c, boolean set) { }
    }

    Application app;
    ShadowLocationManager shadowLm;
    GpsTracker tracker;
    Recorder rec;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        shadowLm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        tracker = new GpsTracker();
        rec = new Recorder();
        tracker.setListener(rec);
        // Every test assumes start returned true and the tracker is running.
        assertTrue(tracker.start(app, 0, 0, 0));
    }

    /**
     * Stamps the fix with the current time and idles the main looper so the location callback is
     * delivered before the caller asserts.
     */
    void fix(double lat, double lon, double alt, float accuracy) {
        Location loc = new Location(LocationManager.GPS_PROVIDER);
        loc.setLatitude(lat);
        loc.setLongitude(lon);
        loc.setAltitude(alt);
        loc.setAccuracy(accuracy);
        loc.setTime(System.currentTimeMillis());
        shadowLm.simulateLocation(loc);
        shadowOf(Looper.getMainLooper()).idle();
    }

    void nmea(String sentence) {
        shadowLm.simulateNmeaMessage(sentence, 0L);
        shadowOf(Looper.getMainLooper()).idle();
    }

    // Robolectric's GnssStatusBuilder needs a constructor that SDK 35 no longer has; the
    // platform builder (API 30+) makes the same GnssStatus.
    static GnssStatus.Builder sat(GnssStatus.Builder b, int constellation, int svid, boolean used) {
        // Platform Builder argument order: constellation, svid, C/N0 40, elevation 45, azimuth 90,
        // ephemeris, almanac, used, then carrier frequency and baseband C/N0, both absent.
        return b.addSatellite(constellation, svid, 40f, 45f, 90f, true, true, used, false, 0f, false, 0f);
    }

    @Test
    public void startedTrackerDeliversPositionAndDopsFromNmea() {
        // GGA carries MSL altitude 150.5. GSA carries PDOP 2.5, HDOP 1.2 and VDOP 2.1, and dops[1]
        // is the HDOP.
        nmea("$GPGGA,120000.00,3758.0000,N,02343.0000,E,1,08,1.0,150.5,M,35.2,M,,*4A");
        nmea("$GPGSA,A,3,04,05,09,12,,,,,,,,,2.5,1.2,2.1*39");
        assertEquals(1.2, rec.dops[1], 1e-9);
        // The fix comes after the NMEA so that it can carry the NMEA altitude and DOPs alongside
        // its own latitude, longitude, altitude and accuracy.
        fix(37.9667, 23.7167, 185.7, 4f);
        assertEquals(37.9667, rec.fix[0], 1e-9);
        assertEquals(23.7167, rec.fix[1], 1e-9);
        assertEquals(185.7, rec.fix[2], 1e-9);
        // MSL altitude from GGA, accuracy, then PDOP/HDOP/VDOP from GSA.
        assertEquals(150.5, rec.fix[3], 1e-9);
        assertEquals(4.0, rec.fix[4], 1e-9);
        assertEquals(2.5, rec.fix[5], 1e-9);
        assertEquals(1.2, rec.fix[6], 1e-9);
        assertEquals(2.1, rec.fix[7], 1e-9);
        assertTrue(rec.statuses.contains(0));
        assertTrue(rec.statuses.contains(22));
        // message holds the last sentence passed on, which is the GSA.
        assertTrue(rec.message.startsWith("$GPGSA"));
    }

    @Test
    public void gnssStatusGivesSatellitesPerConstellation() {
        // There are four satellites: GPS 4 used, GPS 5 unused, GLONASS 70 used and Galileo 11
        // used. That gives 3 used of 4 in view, GPS 1 used of 2, and none for BeiDou.
        GnssStatus.Builder b = new GnssStatus.Builder();
        sat(b, GnssStatus.CONSTELLATION_GPS, 4, true);
        sat(b, GnssStatus.CONSTELLATION_GPS, 5, false);
        sat(b, GnssStatus.CONSTELLATION_GLONASS, 70, true);
        sat(b, GnssStatus.CONSTELLATION_GALILEO, 11, true);
        shadowLm.simulateGnssStatus(b.build());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rec.statuses.contains(91));
        assertEquals(4, rec.satCounts[0]);
        assertEquals(3, rec.satCounts[1]);
        assertEquals(4, rec.satCounts[2]);
        assertEquals(2, rec.totalBy[Constellation.GPS.getId()]);
        assertEquals(1, rec.usedBy[Constellation.GPS.getId()]);
        assertEquals(1, rec.usedBy[Constellation.GLONASS.getId()]);
        assertEquals(1, rec.totalBy[Constellation.GALILEO.getId()]);
        assertEquals(0, rec.totalBy[Constellation.BEIDOU.getId()]);
        // Lamps: GPS used, BEIDOU none in view.
        assertEquals(3, rec.modes[Constellation.GPS.getId()]);
        assertEquals(1, rec.modes[Constellation.BEIDOU.getId()]);
        // A fix after the status carries the same 3-of-4 counts.
        fix(37.0, 23.0, 100.0, 3f);
        assertEquals(3, rec.fixCounts[0]);
        assertEquals(4, rec.fixCounts[1]);
    }

    @Test
    public void dopWeightingTakesOverOnceGsaArrives() {
        tracker.startMeasurement(false);
        nmea("$GPGSA,A,3,04,05,09,12,,,,,,,,,2.5,2.0,1.0*39");
        assertTrue(rec.statuses.contains(93));
        // The running measurement restarts (35); HDOP 2 and VDOP 1 weight each part.
        assertTrue(rec.statuses.contains(35));
        fix(38.0, 24.0, 110.0, 1f);
        nmea("$GPGSA,A,3,04,05,09,12,,,,,,,,,2.5,1.0,1.0*39");
        fix(39.0, 25.0, 120.0, 1f);
        // Each horizontal weight is 1/HDOP³. The first fix has HDOP 2, giving 1/8, and the second
        // has HDOP 1, giving 1. So w = 1.125 and the weighted latitude is (4.75 + 39) / 1.125 ≈
        // 38.889. Both VDOPs are 1, so the height is the plain mean, 115.
        double w = 1 / 8d + 1;
        assertEquals((38.0 / 8 + 39.0) / w, rec.state[0], 1e-9);
        assertEquals((110.0 + 120.0) / 2, rec.state[2], 1e-9);
        // The horizontal radius (1/w)^(1/3) and the vertical one (1/2)^(1/3) combine as the two
        // legs of a right triangle.
        assertEquals(Math.sqrt(Math.pow(1 / w, 2 / 3d) + Math.pow(1 / 2d, 2 / 3d)), rec.state[7], 1e-9);
        // An HDOP above maxdop (3.0 by default) keeps the fix out of the horizontal average.
        nmea("$GPGSA,A,3,04,05,09,12,,,,,,,,,5.0,4.0,1.0*39");
        fix(50.0, 30.0, 120.0, 1f);
        // The rejected fix leaves 2 points in the horizontal count. Its VDOP of 1 is accepted, so
        // the vertical count rises to 3.
        assertEquals(2, (int) rec.state[5]);
        assertEquals(3, (int) rec.state[6]);
    }

    @Test
    public void stopUnregistersEverything() {
        tracker.stopUpdates();
        assertTrue(shadowLm.getLocationUpdateListeners().isEmpty());
        assertTrue(rec.statuses.contains(1));
        // Clears the recorded fields so that any callback after stopUpdates would show up as a
        // non-null value.
        rec.fix = null;
        rec.message = null;
        fix(37.0, 23.0, 100.0, 3f);
        nmea("$GPGSA,A,3,04,05,09,12,,,,,,,,,2.5,1.2,2.1*39");
        shadowLm.simulateGnssStatus(sat(new GnssStatus.Builder(), GnssStatus.CONSTELLATION_GPS, 4, true).build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, rec.fix);
        assertEquals(null, rec.message);
        assertEquals(null, rec.satCounts);
    }

    @Test
    public void providerOffClearsStateAndReportsIt() {
        fix(37.0, 23.0, 100.0, 3f);
        // Disabling the provider must be reported as status 6 and must clear gnssActive.
        shadowLm.setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(rec.statuses.contains(6));
        assertTrue(!tracker.gnssActive);
    }
}

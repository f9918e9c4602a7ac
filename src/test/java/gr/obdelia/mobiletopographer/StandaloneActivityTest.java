/*
 * Robolectric tests of the StandaloneActivity measure screen. setUp grants fine location and
 * enables GPS, start builds and idles the activity, and fix delivers a located fix through the
 * shadow location manager. The tests cover the angled caption view, the live position with DOPs
 * taken from NMEA, the grid toggle checked against an independent proj4j UTM result, applying a
 * stored map calibration, weighted averaging, and saving or mapping the averaged point. number and
 * utm34 turn shown text and coordinates into values that can be compared.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import java.util.Locale;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.locationtech.proj4j.CRSFactory;
import org.locationtech.proj4j.CoordinateTransformFactory;
import org.locationtech.proj4j.ProjCoordinate;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLocationManager;

import unnamed.PointStore;

/** The Measure screen fed by simulated GNSS fixes and NMEA through ShadowLocationManager. */
@RunWith(RobolectricTestRunner.class)
public class StandaloneActivityTest {

	ShadowLocationManager lm;
	StandaloneActivity act;

	@Before
	public void setUp() {
		Application app = RuntimeEnvironment.getApplication();
		shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
		lm = shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE));
		lm.setProviderEnabled(LocationManager.GPS_PROVIDER, true);
	}

	void start() {
		act = Robolectric.buildActivity(StandaloneActivity.class).setup().get();
		idle();
	}

	static void idle() { shadowOf(Looper.getMainLooper()).idle(); }

	void fix(double lat, double lon, double alt, float accuracy) {
		Location loc = new Location(LocationManager.GPS_PROVIDER);
		loc.setLatitude(lat);
		loc.setLongitude(lon);
		loc.setAltitude(alt);
		loc.setAccuracy(accuracy);
		loc.setTime(System.currentTimeMillis());
		lm.simulateLocation(loc);
		idle();
	}

	String text(int id) { return ((TextView) act.findViewById(id)).getText().toString(); }

	/**
	 * Cuts everything from the first character that is neither a digit nor a dot, so "4.00 m"
	 * parses as 4.00.
	 */
	static double number(String s) { return Double.parseDouble(s.replaceAll("[^0-9.].*$", "")); }

	/** UTM zone 34N easting/northing of a WGS84 point, by proj4j. */
	static ProjCoordinate utm34(double lat, double lon) {
		CRSFactory f = new CRSFactory();
		ProjCoordinate out = new ProjCoordinate();
		// proj4j takes x as longitude and y as latitude, so the point is passed as (lon, lat).
		new CoordinateTransformFactory().createTransform(f.createFromParameters("wgs84", "+proj=longlat +datum=WGS84"),
						f.createFromParameters("utm34", "+proj=utm +zone=34 +datum=WGS84"))
				.transform(new ProjCoordinate(lon, lat), out);
		return out;
	}

	/** The angled "current reading" caption: its default text, its size under changing limits and new text. */
	@Test
	public void currentReadingCaptionMeasuresAndRedraws() {
		start();
		AngleTextView caption = (AngleTextView) act.findViewById(R.id.ATV_current);
		// An UNSPECIFIED width gives the caption's natural width.
		caption.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		int full = caption.getMeasuredWidth();
		caption.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// An AT_MOST limit of 10 clamps the width to exactly 10.
		assertEquals(10, caption.getMeasuredWidth());
		caption.measure(View.MeasureSpec.makeMeasureSpec(10000, View.MeasureSpec.AT_MOST), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
		// A generous limit gives back the natural width, not the limit.
		assertEquals(full, caption.getMeasuredWidth());

		caption.getRootView().measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
		caption.getRootView().layout(0, 0, 480, 800);
		// After a full layout nothing is pending, so setText alone must request the new layout.
		assertFalse(caption.isLayoutRequested());
		caption.setText("Current reading, averaged");
		assertTrue(caption.isLayoutRequested());

		// A caption laid out without a text attribute keeps the default text.
		assertEquals("AngleView", new AngleTextView(act, Robolectric.buildAttributeSet().build()).text);
	}

	@Test
	public void liveFixShowsPositionAccuracyAndDopsInWgs84AndGrid() {
		start();
		// In this GSA sentence the last three fields before the checksum are PDOP 2.5, HDOP 1.2
		// and VDOP 2.1.
		lm.simulateNmeaMessage("$GPGSA,A,3,04,05,09,12,,,,,,,,,2.5,1.2,2.1*39", 0L);
		idle();
		// The first fix after aiding was requested carries no accuracy or DOPs; the next ones do.
		fix(37.9667, 23.7167, 185.7, 4f);
		fix(37.9667, 23.7167, 185.7, 4f);

		// WGS84 degrees are shown with eight decimals.
		assertEquals("37.96670000", text(R.id.TVcurrlat));
		assertEquals("23.71670000", text(R.id.TVcurrlon));
		assertTrue(text(R.id.TVcurralt).startsWith("185.70"));
		assertTrue(text(R.id.TVcurracc).startsWith("4.00"));
		assertEquals("2.5", text(R.id.TVcurrPdop));
		assertEquals("1.2", text(R.id.TVcurrHdop));
		assertEquals("2.1", text(R.id.TVcurrVdop));
		// With DOPs known the detail button shows; it folds the DOP row away and back.
		assertEquals(View.VISIBLE, act.findViewById(R.id.IBcurraccudetails).getVisibility());
		assertEquals(View.VISIBLE, act.findViewById(R.id.LL_curraccline2).getVisibility());
		act.findViewById(R.id.IBcurraccudetails).performClick();
		assertEquals(View.GONE, act.findViewById(R.id.LL_curraccline2).getVisibility());
		act.findViewById(R.id.IBcurraccudetails).performClick();
		// With an accurate fix the averaging button is enabled.
		assertTrue(act.findViewById(R.id.IBacc).isEnabled());
		assertEquals(act.fixColor, ((TextView) act.findViewById(R.id.TVcurrlat)).getCurrentTextColor());

		// Toggle to the grid of the settings (default UTM, zone 34 here).
		act.findViewById(R.id.BTcurgs).performClick();
		ProjCoordinate utm = utm34(37.9667, 23.7167);
		assertEquals(act.getString(R.string.x), text(R.id.TVcurrlatlabel));
		assertTrue(text(R.id.TVcurrlat), text(R.id.TVcurrlat).contains("(34"));
		// The grid text holds the easting before " (34", and it must be within 1 cm of proj4j.
		assertEquals(utm.x, number(text(R.id.TVcurrlat)), 0.01);
		assertEquals(utm.y, number(text(R.id.TVcurrlon)), 0.01);
		// DOPs stay the same when the coordinate system changes.
		assertEquals("2.5", text(R.id.TVcurrPdop));

		act.findViewById(R.id.BTcurgs).performClick();
		assertEquals("37.96670000", text(R.id.TVcurrlat));
	}

	/** Starts averaging and feeds three fixes with accuracies 4, 2 and 2 m; returns the expected latitude. */
	double average() {
		start();
		fix(37.9667, 23.7167, 185.0, 4f);
		fix(37.9667, 23.7167, 185.0, 4f);
		act.findViewById(R.id.IBacc).performClick();
		idle();
		// The counter starts at zero, so the two fixes before the tap are not averaged.
		assertTrue(act.accRunning);
		assertEquals("H=0/V=0", text(R.id.TVacccou));
		fix(37.9660, 23.7160, 180.0, 4f);
		fix(37.9670, 23.7170, 190.0, 2f);
		fix(37.9672, 23.7172, 192.0, 2f);
		// Inverse-cube weights of the accuracies: 1/64, 1/8, 1/8.
		double w1 = 1 / 64.0, w2 = 1 / 8.0;
		// The sum of weights is 1/64 + 16/64 = 17/64, which weights the 2 m fixes eight times as
		// much as the 4 m one.
		return (37.9660 * w1 + 37.9670 * w2 + 37.9672 * w2) / (w1 + 2 * w2);
	}

	@Test
	public void acceptedMapCalibrationOffsetsTheFixes() {
		// The offsets and centre are in millionths of a degree: 37966700 is 37.9667, and +100 and
		// -200 move fixes by +0.0001 and -0.0002 degrees.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putInt("pointonmaplat", 100).putInt("pointonmaplon", -200)
				.putInt("pointonmapcenterlat", 37966700).putInt("pointonmapcenterlon", 23716700)
				.putLong("pointonmaptime", System.currentTimeMillis()).commit();
		Location here = new Location(LocationManager.PASSIVE_PROVIDER);
		here.setLatitude(37.9687);
		here.setLongitude(23.7167);
		// The last known place is 0.002 degrees north of the calibration centre.
		lm.setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, here);
		start();
		// A fresh calibration close by is green: the first start asks whether to use it.
		Intent dialog = shadowOf(act).getNextStartedActivity();
		assertEquals(R.string.calibratepointonmapisgreen, dialog.getIntExtra("Message", 0));
		// Result code 1 accepts the calibration, which turns its label green.
		shadowOf(act).receiveResult(dialog, 1, null);
		assertEquals(act.getResources().getColor(R.color.green_pastel), ((TextView) act.findViewById(R.id.TVcalOnMap)).getCurrentTextColor());
		fix(37.9667, 23.7167, 185.0, 4f);
		fix(37.9667, 23.7167, 185.0, 4f);
		// 37.9667 + 0.0001 = 37.9668 and 23.7167 - 0.0002 = 23.7165.
		assertEquals("37.96680000", text(R.id.TVcurrlat));
		assertEquals("23.71650000", text(R.id.TVcurrlon));
	}

	@Test
	public void averagingFillsAccuracyRowsAndStopsOnSecondTap() {
		double lat = average();
		// Longitude uses the same weights; the radius is cbrt(64/17), about cbrt(3.765), which is
		// 1.56.
		double lon = (23.7160 / 64 + 23.7170 / 8 + 23.7172 / 8) / (1 / 64.0 + 2 / 8.0);
		// A fix worse than maxacc (100 m by default) is not averaged.
		fix(50.0, 30.0, 0.0, 500f);
		// Three fixes counted; the 500 m one was left out.
		assertEquals("H=3/V=3", text(R.id.TVacccou));
		assertEquals(String.format(Locale.US, "%.8f", lat), text(R.id.TVacclat));
		assertEquals(String.format(Locale.US, "%.8f", lon), text(R.id.TVacclon));
		// Radius (1 / sum of weights)^(1/3).
		assertEquals(String.format(Locale.US, "%.2f", Math.cbrt(1 / (1 / 64.0 + 2 / 8.0))), text(R.id.TVaccacc).replaceAll("[^0-9.].*$", ""));

		act.findViewById(R.id.IBacc).performClick();
		idle();
		// The second tap stops averaging and enables adding the point and opening a map.
		assertFalse(act.accRunning);
		assertTrue(act.findViewById(R.id.IBaddPoint).isEnabled());
		assertTrue(act.findViewById(R.id.IBtomap).isEnabled());
		assertEquals(act.resultsColor, ((TextView) act.findViewById(R.id.TVacclat)).getCurrentTextColor());
		// Further fixes no longer move the averaged point.
		fix(38.5, 24.0, 100.0, 1f);
		// A 1 m fix after the stop leaves the count and latitude as they were.
		assertEquals("H=3/V=3", text(R.id.TVacccou));
		assertEquals(String.format(Locale.US, "%.8f", lat), text(R.id.TVacclat));
	}

	@Test
	public void averagedPointIsAddedToTheListAndShownOnAMap() {
		double lat = average();
		act.findViewById(R.id.IBacc).performClick();
		idle();

		act.findViewById(R.id.IBaddPoint).performClick();
		Intent dialog = shadowOf(act).getNextStartedActivity();
		assertEquals(MyDialogActivity.class.getName(), dialog.getComponent().getClassName());
		// The offered name is the next free id.
		assertEquals("1", dialog.getStringExtra("EditTextText"));
		// Result code 1 with "P1" as the edited name stores the point.
		shadowOf(act).receiveResult(dialog, 1, new Intent().putExtra("EditTextText", "P1"));
		PointStore store = new PointStore(act);
		store.open();
		Cursor c = store.queryAll();
		assertEquals(1, c.getCount());
		c.moveToFirst();
		// Column 1 holds the name and column 2 the averaged latitude.
		assertEquals("P1", c.getString(1));
		assertEquals(lat, c.getDouble(2), 1e-9);
		c.close();
		store.close();

		act.findViewById(R.id.IBtomap).performClick();
		Intent map = shadowOf(act).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, map.getAction());
		// The geo URI uses the averaged latitude with eight decimals and the fix's own longitude
		// string.
		assertEquals("geo:" + String.format(Locale.US, "%.8f", lat) + "," + act.accFix.getLambdaString(), map.getDataString());

		// With no map app installed the error dialog opens instead.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		// With activity checking on, a VIEW intent that nothing resolves fails to start, and the
		// screen answers with the error dialog.
		act.findViewById(R.id.IBtomap).performClick();
		Intent error = shadowOf(act).getNextStartedActivity();
		assertEquals(MyDialogActivity.class.getName(), error.getComponent().getClassName());
		assertEquals(R.string.errornomapactivity, error.getIntExtra("Message", 0));
	}
}

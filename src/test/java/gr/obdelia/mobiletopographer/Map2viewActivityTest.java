/*
 * Tests the map screen in each MapMode by starting it with that extra, answering the point dialogs
 * it starts for a result, and reading the offsets it saves in default shared preferences. Mode 0
 * saves Google Maps offsets as whole millionths of a degree, with the typed point as centre. Mode
 * 1 saves point-on-map offsets less the Google offset and zeroes the known-point keys. Mode 2
 * saves known-point offsets in hundred-millionths and zeroes the point-on-map keys. Mode 4 draws
 * stored points without asking for calibration, and with no network the screen finishes at once.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.MapContents;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

import unnamed.PointStore;

@RunWith(RobolectricTestRunner.class)
public class Map2viewActivityTest {

	// Offsets that are exact in binary, so the code's truncation to 1E-6 / 1E-8 degree is known:
	// 2^-9 degree is 1953.125 millionths, 2^-8 is 3906.25.
	static final LatLng ALIGNED = new LatLng(38.0 + 1.0 / 512, 23.75 + 1.0 / 256);

	static SharedPreferences prefs() {
		return PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication());
	}

	/** Started as the main menu and the point list start it, then the map calls back. */
	static Map2viewActivity start(int mode) {
		// The mode arrives as the MapMode extra, the same way the point list sends 4 and the main
		// menu sends 0 to 2.
		Intent intent = new Intent(RuntimeEnvironment.getApplication(), Map2viewActivity.class);
		intent.putExtra("MapMode", mode);
		Map2viewActivity map = Robolectric.buildActivity(Map2viewActivity.class, intent).setup().get();
		// Idling lets the map callback run, so map and the first dialog exist when a test reads
		// them.
		shadowOf(Looper.getMainLooper()).idle();
		return map;
	}

	static IntentForResult next(Map2viewActivity map, Class<?> activity, int request) {
		// Pops the next for-result launch and checks both its target class and its request code.
		IntentForResult started = shadowOf(map).getNextStartedActivityForResult();
		assertEquals(activity.getName(), started.intent.getComponent().getClassName());
		assertEquals(request, started.requestCode);
		return started;
	}

	static Intent point(double latitude, double longitude) {
		// Result extras in the shape the point dialogs return them.
		return new Intent().putExtra("Latitude", latitude).putExtra("Longitude", longitude);
	}

	@Test
	public void mode0TypedPointThenOkStoresGoogleMapsOffsetAndCancelClearsIt() {
		Map2viewActivity map = start(0);
		IntentForResult input = next(map, InputPointActivity.class, 100);
		// Button 1 with a point centres the camera on exactly that point.
		shadowOf(map).receiveResult(input.intent, 1, point(38.0, 23.75));
		assertEquals(new LatLng(38.0, 23.75), map.map.getCameraPosition().target);

		// BTright shifts the camera east, and the cross overlay's displayCoords follow the new
		// target.
		map.BTright(null);
		LatLng moved = map.map.getCameraPosition().target;
		assertTrue(moved.longitude > 23.75);
		assertEquals("the cross follows the camera", moved, map.crossView.displayCoords);

		// The user drags the map until the cross lies on the point.
		map.map.moveCamera(CameraUpdateFactory.newLatLng(ALIGNED));
		// OK stores the camera target minus the typed point as whole millionths, so the fractions
		// of ALIGNED are cut to 1953 and 3906, and the typed point becomes the centre.
		map.findViewById(R.id.IBok).performClick();
		assertEquals(1953, prefs().getInt("googlelat", 0));
		assertEquals(3906, prefs().getInt("googlelon", 0));
		assertEquals(38000000, prefs().getInt("googlecenterlat", 0));
		assertEquals(23750000, prefs().getInt("googlecenterlon", 0));

		// Cancel writes 0 to all four keys rather than removing them: reading with default -1
		// still returns 0.
		map.findViewById(R.id.IBcancel).performClick();
		for (String key : new String[] {"googlelat", "googlelon", "googlecenterlat", "googlecenterlon"}) {
			assertEquals(key, 0, prefs().getInt(key, -1));
		}
	}

	@Test
	public void mode1WarnsOfKnownPointThenGnssPointOffsetIsStoredLessGoogleOffset() {
		// A Google offset of 1000 and 2000 millionths and a known-point calibration timed now are
		// stored first; known-point centres are hundred-millionths, so they are longs.
		prefs().edit().putInt("googlelat", 1000).putInt("googlelon", 2000)
				.putInt("googlecenterlat", 38000000).putInt("googlecenterlon", 23750000)
				.putLong("knownpointcenterlat", 3800000000L).putLong("knownpointcenterlon", 2375000000L)
				.putLong("knownpointtime", System.currentTimeMillis()).commit();
		Map2viewActivity map = start(1);
		// A current known-point calibration makes mode 1 ask request 50 with
		// otherknownpointcalibration first; button 1 goes on to the GNSS request.
		IntentForResult warning = next(map, MyDialogActivity.class, 50);
		assertEquals(R.string.otherknownpointcalibration, warning.intent.getIntExtra("Message", 0));
		shadowOf(map).receiveResult(warning.intent, 1, null);
		// Request 201 returns the GNSS point, which the camera shows shifted by the Google offset:
		// 38.0 + 1000E-6 = 38.001 and 23.75 + 2000E-6 = 23.752.
		IntentForResult gnss = next(map, GetGnssPointActivity.class, 201);
		shadowOf(map).receiveResult(gnss.intent, 1, point(38.0, 23.75));
		LatLng shown = map.map.getCameraPosition().target;
		assertEquals(38.001, shown.latitude, 1e-9);
		assertEquals(23.752, shown.longitude, 1e-9);
		// OK on the map as shown stores no calibration, so the known point stays in effect.
		map.findViewById(R.id.IBok).performClick();
		assertEquals(0, prefs().getInt("pointonmapcenterlat", -1));
		assertEquals(0, prefs().getLong("pointonmaptime", -1));
		assertTrue(prefs().getLong("knownpointtime", 0) > 0);

		map.map.moveCamera(CameraUpdateFactory.newLatLng(ALIGNED));
		// At ALIGNED, the stored offset is camera minus GNSS point less the Google offset: 1953 -
		// 1000 = 953 and 3906 - 2000 = 1906 millionths.
		map.findViewById(R.id.IBok).performClick();
		assertEquals(953, prefs().getInt("pointonmaplat", 0));
		assertEquals(1906, prefs().getInt("pointonmaplon", 0));
		assertEquals(38000000, prefs().getInt("pointonmapcenterlat", 0));
		assertEquals(23750000, prefs().getInt("pointonmapcenterlon", 0));
		assertTrue(prefs().getLong("pointonmaptime", 0) > 0);
		assertEquals("a point-on-map calibration replaces the known point", 0, prefs().getLong("knownpointcenterlat", -1));
		assertEquals(0, prefs().getLong("knownpointtime", -1));

		// Cancel zeroes the point-on-map keys and leaves googlelat at 1000.
		map.findViewById(R.id.IBcancel).performClick();
		assertEquals(0, prefs().getInt("pointonmaplat", -1));
		assertEquals(0, prefs().getInt("pointonmapcenterlat", -1));
		assertEquals(0, prefs().getLong("pointonmaptime", -1));
		assertEquals("Google Maps calibration stays", 1000, prefs().getInt("googlelat", 0));
	}

	@Test
	public void mode2GnssPointThenTypedKnownPointStoresKnownPointOffset() {
		// A current point-on-map calibration is what makes mode 2 warn with
		// otherpointonmapcalibration.
		prefs().edit().putInt("pointonmapcenterlat", 38000000).putInt("pointonmapcenterlon", 23750000)
				.putLong("pointonmaptime", System.currentTimeMillis()).commit();
		Map2viewActivity map = start(2);
		IntentForResult warning = next(map, MyDialogActivity.class, 50);
		assertEquals(R.string.otherpointonmapcalibration, warning.intent.getIntExtra("Message", 0));
		shadowOf(map).receiveResult(warning.intent, 1, null);
		// Request 202 returns the GNSS point, then request 102 opens the typed-point dialog seeded
		// with that latitude.
		IntentForResult gnss = next(map, GetGnssPointActivity.class, 202);
		shadowOf(map).receiveResult(gnss.intent, 1, point(37.5, 23.25));
		IntentForResult input = next(map, InputPointActivity.class, 102);
		assertEquals(37.5, input.intent.getDoubleExtra("Latitude", 0), 0);
		// The typed point lies 2^-16 and 2^-15 degree from the GNSS point: 1525.878… and 3051.757…
		// hundred-millionths, truncated to 1525 and 3051, with the GNSS point as centre.
		shadowOf(map).receiveResult(input.intent, 1, point(37.5 + 1.0 / 65536, 23.25 + 1.0 / 32768));

		assertEquals(1525, prefs().getLong("knownpointlat", 0));
		assertEquals(3051, prefs().getLong("knownpointlon", 0));
		assertEquals(3750000000L, prefs().getLong("knownpointcenterlat", 0));
		assertEquals(2325000000L, prefs().getLong("knownpointcenterlon", 0));
		assertTrue(prefs().getLong("knownpointtime", 0) > 0);
		assertEquals(0, prefs().getInt("pointonmapcenterlat", -1));
		assertEquals(0, prefs().getLong("pointonmaptime", -1));

		map.findViewById(R.id.IBcancel).performClick();
		assertEquals(0, prefs().getLong("knownpointlat", -1));
		assertEquals(0, prefs().getLong("knownpointcenterlat", -1));
		assertEquals(0, prefs().getLong("knownpointtime", -1));
	}

	@Test
	public void mode4ShowsEveryStoredPointAndTheirPolygonWithInfoWindows() {
		// The points span latitudes 38.0 to 38.01 and longitudes 23.70 to 23.72; the centre bounds
		// below are that span shifted by this offset of +0.001 and -0.002 degree.
		prefs().edit().putInt("googlelat", 1000).putInt("googlelon", -2000).commit();
		PointStore store = new PointStore(RuntimeEnvironment.getApplication());
		store.open();
		store.insert(1, "A", 38.0, 23.70, 100.0, 60.0);
		store.insert(2, "B", 38.01, 23.70, 101.0, 61.0);
		store.insert(3, "C", 38.0, 23.72, 102.0, 62.0);
		store.close();

		Map2viewActivity map = start(4);
		assertNull("no calibration is asked for", shadowOf(map).getNextStartedActivity());
		// MapContents reads back what was drawn: one marker per stored row and one polygon over
		// them.
		assertEquals(3, MapContents.markers(map.map).size());
		assertEquals(1, MapContents.polygons(map.map).size());
		Marker a = map.points.get(0).marker;
		LatLng centre = map.map.getCameraPosition().target;
		assertTrue(centre.latitude > 38.001 && centre.latitude < 38.011);
		assertTrue(centre.longitude > 23.698 && centre.longitude < 23.718);

		// The info window shows the name after a leading space and the point's stored latitude and
		// longitude, 38.0 and 23.70, to eight decimals.
		View window = MapContents.infoWindow(map.map, a);
		assertEquals(" " + map.getString(R.string.point) + ": A", ((TextView) window.findViewById(R.id.title)).getText().toString());
		assertEquals("38.00000000", ((TextView) window.findViewById(R.id.TVl1t)).getText().toString());
		assertEquals("23.70000000", ((TextView) window.findViewById(R.id.TVl2t)).getText().toString());

		map.findViewById(R.id.IBcancel).performClick();
		assertTrue(map.isFinishing());
	}

	@Test
	public void offlineTheScreenClosesWithoutAskingForAPoint() {
		ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication()
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		// A null active network makes the screen finish without starting any point dialog.
		shadowOf(connectivity).setActiveNetworkInfo(null);
		Map2viewActivity map = start(0);
		assertTrue(map.isFinishing());
		assertNull(shadowOf(map).getNextStartedActivity());
	}
}

/*
 * Tests the point-list screen under Robolectric against a real PointStore database. Each test
 * seeds rows through the store, opens the screen so focus loads the list, and clicks a row or
 * toolbar button. It then answers the dialog the screen started for a result and checks the
 * database, the static points list, and any written files. Because setUp swaps the AsyncTask
 * executor for Runnable::run, background work finishes inside the click that starts it. Settings
 * such as units, grid system and mail address go into default shared preferences before the screen
 * opens.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import javax.xml.parsers.DocumentBuilderFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;
import org.w3c.dom.Document;

import unnamed.FullPoint;
import unnamed.PointStore;

@RunWith(RobolectricTestRunner.class)
public class ListOfPointsActivityTest {

	/**
	 * Opened in setUp on the application context, so inserts and queries here use the same
	 * database the screen reads; it is never closed in these tests.
	 */
	PointStore store;

	@Before
	public void setUp() {
		// Every AsyncTask runs on the calling thread, so save, load and export finish before the
		// next assertion; the back-key test swaps in a queue to catch a task while it is pending.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		// Reports external storage as mounted before any screen opens, since the save, load,
		// export and email flows here write to and read from it.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		// The mail test expects this address in EXTRA_EMAIL of the send intent.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("defaultmail", "survey@mail.example").commit();
		store = new PointStore(RuntimeEnvironment.getApplication());
		store.open();
	}

	static void idle() {
		// Drains the main looper so posted work, such as a list reload after focus or a result,
		// has run before assertions read the screen.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Opens the screen and gives it focus, which loads the list from the database. */
	static ListOfPointsActivity open() {
		ListOfPointsActivity a = Robolectric.buildActivity(ListOfPointsActivity.class).setup()
				.windowFocusChanged(true).get();
		// Lets work posted by the focus handler run before callers read pointListView or the
		// static points list.
		idle();
		return a;
	}

	/** A button of the row at pos, laid out as the list shows it. */
	static View rowButton(ListOfPointsActivity a, int pos, int id) {
		ListView lv = a.pointListView;
		// The list is measured and laid out by hand at 480 by 4000 pixels so it holds child views
		// to click; the height leaves room for every row these tests insert.
		lv.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
				View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
		lv.layout(0, 0, 480, 4000);
		// getChildAt counts from the first visible row, so pos is shifted by
		// getFirstVisiblePosition; with the list scrolled to the top that offset is 0.
		return lv.getChildAt(pos - lv.getFirstVisiblePosition()).findViewById(id);
	}

	/** Answers the last dialog started for a result with the given button and extras. */
	static Intent answer(ListOfPointsActivity a, int request, int button, Intent data) {
		// Pops the next started-for-result intent and fails at once if its request code is not the
		// one the caller expects.
		ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
		assertEquals(request, r.requestCode);
		shadowOf(a).receiveResult(r.intent, button, data);
		// Focus is sent again after the result because the screen reloads its list on focus, so
		// later checks of points and the adapter see the new state.
		a.onWindowFocusChanged(true);
		idle();
		// Returns the intent the dialog was opened with, so callers can check the extras it
		// received, such as the current name or the file list.
		return r.intent;
	}

	/** The store's rows as "id:label". */
	List<String> rows() {
		List<String> out = new ArrayList<>();
		// Column 0 is read as the id and column 1 as the label; checks compare whole lists, so
		// they rely on the order queryAll returns.
		Cursor c = store.queryAll();
		while (c.moveToNext()) {
			out.add(c.getLong(0) + ":" + c.getString(1));
		}
		c.close();
		return out;
	}

	void insertThree() {
		// The first argument is the id that rows() prints; heights differ from altitudes so export
		// columns can be told apart.
		store.insert(1, "P1", 37.9838, 23.7275, 150.25, 110.5);
		store.insert(2, "P2", 37.9850, 23.7290, 151.75, 112.0);
		store.insert(3, "P3", 37.9860, 23.7270, 149.5, 109.25);
	}

	static File dir(String name) {
		// Saved .pts lists are looked up in pointlists and exports in pointfiles, both under
		// MobileTopographer on external storage.
		return new File(Environment.getExternalStorageDirectory(), "MobileTopographer/" + name);
	}

	@Test
	public void listShowsTheDatabaseAndRowHandlersChangeIt() {
		insertThree();
		ListOfPointsActivity a = open();
		assertEquals(3, a.pointListView.getAdapter().getCount());
		assertEquals("P2", ListOfPointsActivity.points.get(1).getName());
		// points is static on the activity and holds one FullPoint per row in list order, so it
		// can be read without the activity.
		assertEquals(23.7290, ListOfPointsActivity.points.get(1).getLambda(), 1e-9);
		assertTrue(a.findViewById(R.id.IBareaCalc).isEnabled());

		// Request 52 is the rename dialog: it opens with the current name P2, and button 1 with a
		// new name updates row 2 in place.
		rowButton(a, 1, R.id.BTPointEdit).performClick();
		Intent edit = answer(a, 52, 1, new Intent().putExtra("EditTextText", "Corner"));
		assertEquals("P2", edit.getStringExtra("EditTextText"));
		assertEquals(Arrays.asList("1:P1", "2:Corner", "3:P3"), rows());

		// Up on position 2 swaps labels with position 1 while ids stay 1, 2, 3, so P3 moves to id
		// 2 and Corner to id 3.
		rowButton(a, 2, R.id.BTPointUp).performClick();
		assertEquals(Arrays.asList("1:P1", "2:P3", "3:Corner"), rows());
		// Down on the first row moves P1 below P3; down on the last row leaves the table as it
		// was.
		rowButton(a, 0, R.id.BTPointDown).performClick();
		assertEquals(Arrays.asList("1:P3", "2:P1", "3:Corner"), rows());
		rowButton(a, 2, R.id.BTPointDown).performClick();
		assertEquals("the last row stays", Arrays.asList("1:P3", "2:P1", "3:Corner"), rows());

		// Request 51 confirms a delete: button 2 keeps the row, button 1 removes position 0 and
		// the remaining rows are renumbered from 1.
		rowButton(a, 0, R.id.BTPointDel).performClick();
		answer(a, 51, 2, new Intent());
		assertEquals("No keeps the point", 3, rows().size());
		rowButton(a, 0, R.id.BTPointDel).performClick();
		answer(a, 51, 1, new Intent());
		assertEquals(Arrays.asList("1:P1", "2:Corner"), rows());
		assertEquals("P1", ListOfPointsActivity.points.get(0).getName());
		// The area button was enabled with three points and turns off when the count drops to two.
		assertFalse("two points make no area", a.findViewById(R.id.IBareaCalc).isEnabled());

		rowButton(a, 1, R.id.BTDriveMe).performClick();
		// Drive-me starts DriveMeActivity directly, not for a result, and passes the row's
		// latitude in the Latitude extra.
		Intent drive = shadowOf(a).getNextStartedActivity();
		assertEquals(DriveMeActivity.class.getName(), drive.getComponent().getClassName());
		assertEquals(ListOfPointsActivity.points.get(1).getPhi(), drive.getDoubleExtra("Latitude", 0), 0);

		a.findViewById(R.id.IBlistDelete).performClick();
		// Request 53 confirms clearing the list; button 1 empties both the table and the static
		// points list.
		answer(a, 53, 1, new Intent());
		assertTrue(rows().isEmpty());
		assertTrue(ListOfPointsActivity.points.isEmpty());

		// Adding by typing: ConvertActivity stores the point and answers RESULT_OK, and the list reloads.
		a.findViewById(R.id.IBlistInsert).performClick();
		// The row is written before the result arrives, so the reload that answer() triggers finds
		// it; request 50 opens the typed-point screen with AddMode true.
		store.insert(0, "Typed", 37.99, 23.73, 140, 100);
		assertTrue(answer(a, 50, Activity.RESULT_OK, null).getBooleanExtra("AddMode", false));
		assertEquals("Typed", ListOfPointsActivity.points.get(0).getName());
	}

	@Test
	public void areaOfARectangleOfKnownSize() {
		// A 100 m by 50 m rectangle in the Greek Grid (EPSG 2100), stored by its WGS84 coordinates.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("gs_setting", "2100").commit();
		// Grid corners in metres: 100 by 50 gives 5000 m², which the message must still start with
		// after the round trip through latitude and longitude.
		double[][] en = {{400000, 4200000}, {400100, 4200000}, {400100, 4200050}, {400000, 4200050}};
		for (int i = 0; i < en.length; i++) {
			FullPoint p = new FullPoint();
			p.update(2, 2100, "R" + i, en[i][0], en[i][1], 100, 60, -1, "X");
			// Only the name, latitude, longitude, altitude and height that FullPoint reports after
			// update go into the store.
			store.insert(i + 1, p.getName(), p.getPhi(), p.getLambda(), p.getAlt(), p.getHeight());
		}
		ListOfPointsActivity a = open();
		a.findViewById(R.id.IBareaCalc).performClick();
		// The area appears in a dialog started without a result; its Message extra starts with the
		// number and ends with the square-metre sign.
		Intent dialog = shadowOf(a).getNextStartedActivity();
		String message = dialog.getCharSequenceExtra("Message").toString();
		assertTrue(message, message.startsWith("5000.0"));
		assertTrue(message, message.endsWith("m\u00b2"));

		// The map button opens Map2viewActivity in MapMode 4, the mode that draws all stored
		// points.
		a.findViewById(R.id.IBareaOnMap).performClick();
		Intent map = shadowOf(a).getNextStartedActivity();
		assertEquals(Map2viewActivity.class.getName(), map.getComponent().getClassName());
		assertEquals(4, map.getIntExtra("MapMode", 0));
	}

	@Test
	public void backCancelsARunningSaveAndThenLeaves() {
		insertThree();
		ListOfPointsActivity a = open();
		List<Runnable> queued = new ArrayList<>();
		// From here, tasks are queued instead of run, so the .pts save started by request 56 stays
		// pending and ptsExportRunning stays true.
		ShadowPausedAsyncTask.overrideExecutor(queued::add);
		a.findViewById(R.id.IBlistSave).performClick();
		answer(a, 56, 1, new Intent().putExtra("EditTextText", "cut.pts"));
		assertTrue(a.ptsExportRunning);
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// While a task is pending, the first back press cancels it and keeps the screen open.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertFalse("back first cancels the task", a.isFinishing());
		// Running the queued work afterwards lets the cancelled task show its toast; length 0 also
		// covers a file that was never created.
		queued.forEach(Runnable::run);
		idle();
		TextView toast = ShadowToast.getLatestToast().getView().findViewById(R.id.text);
		assertEquals(a.getString(R.string.tdc_savecancel_toast), toast.getText().toString());
		assertEquals(0, new File(dir("pointlists"), "cut.pts").length());
		// With no task running, a second back press finishes the activity.
		a.onKeyDown(KeyEvent.KEYCODE_BACK, back);
		assertTrue(a.isFinishing());
	}

	@Test
	public void saveThenLoadAPtsList() throws Exception {
		insertThree();
		// A label with a comma and space checks that the comma-separated .pts format still reads
		// it back whole.
		store.updateLabel(3, "P3, gate");
		ListOfPointsActivity a = open();
		a.findViewById(R.id.IBlistSave).performClick();
		answer(a, 56, 1, new Intent().putExtra("EditTextText", "walk.pts"));
		File file = new File(dir("pointlists"), "walk.pts");
		List<String> lines = Files.readAllLines(file.toPath());
		assertEquals(3, lines.size());
		// Each line holds the name, latitude and longitude to eight decimals, then altitude and
		// height to two, joined by a comma and a space.
		assertEquals("P1, 37.98380000, 23.72750000, 150.25, 110.50", lines.get(0));

		// Saving under an existing name asks request 57 first; button 2 leaves the file unchanged.
		a.findViewById(R.id.IBlistSave).performClick();
		answer(a, 56, 1, new Intent().putExtra("EditTextText", "walk.pts"));
		answer(a, 57, 2, new Intent());
		assertEquals("No to the overwrite keeps the file", lines, Files.readAllLines(file.toPath()));

		a.findViewById(R.id.IBlistDelete).performClick();
		answer(a, 53, 1, new Intent());
		assertTrue(rows().isEmpty());

		// The list is empty here, so opening skips the replace warning and goes straight to
		// request 55, the file list; CheckedItem 0 picks walk.pts.
		a.findViewById(R.id.IBlistOpen).performClick();
		Intent list = answer(a, 55, 1, new Intent().putExtra("CheckedItem", 0));
		assertArrayEquals(new String[] {"walk.pts"}, list.getStringArrayExtra("ListItems"));
		assertEquals(Arrays.asList("1:P1", "2:P2", "3:P3, gate"), rows());
		assertEquals(3, a.pointListView.getAdapter().getCount());
		// The height column, 109.25 for P3, survives the save and load.
		assertEquals(109.25, ListOfPointsActivity.points.get(2).getHeight(), 1e-9);

		// Now that rows exist, opening first asks request 54; button 2 stops there without a file
		// list.
		a.findViewById(R.id.IBlistOpen).performClick();
		answer(a, 54, 2, new Intent());
		assertNull("No to the replace warning opens no file list",
				shadowOf(a).getNextStartedActivityForResult());
	}

	/**
	 * Clicks export and answers request 56 with a file name and a format index: 0 txt, 1 csv, 2
	 * kml, 3 gpx and 4 dxf, in the order these tests use.
	 */
	Intent export(ListOfPointsActivity a, String name, int format) {
		a.findViewById(R.id.IBlistExport).performClick();
		return answer(a, 56, 1, new Intent().putExtra("EditTextText", name).putExtra("CheckedItem", format));
	}

	@Test
	public void everyExportFormatAndEmail() throws Exception {
		// Lengths in feet: the tables and DXF follow the unit, KML and GPX stay in metres.
		PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
				.putString("units", "2").commit();
		insertThree();
		ListOfPointsActivity a = open();
		List<FullPoint> pts = ListOfPointsActivity.points;
		// Feet are metres divided by 0.3048: for example, altitude 150.25 m becomes 492.9462… ft,
		// printed as 492.95.
		String e0 = String.format(Locale.US, "%.3f", pts.get(0).getEasting() / 0.3048);
		String n0 = String.format(Locale.US, "%.3f", pts.get(0).getNorthing() / 0.3048);
		String alt0 = String.format(Locale.US, "%.2f", 150.25 / 0.3048);
		String h0 = String.format(Locale.US, "%.2f", 110.5 / 0.3048);

		Intent dialog = export(a, "e.txt", 0);
		// The same dialog lists the format names from fileExtensions.
		assertArrayEquals(a.fileExtensions, dialog.getStringArrayExtra("ListItems"));
		List<String> txt = Files.readAllLines(new File(dir("pointfiles"), "e.txt").toPath());
		assertEquals("generated-by line, blank, captions, three table lines, three rows", 9, txt.size());
		// Splitting on the pipe leaves the text before the first pipe at index 0, so fields start
		// at 1; fields 3 and 7 are not checked here.
		String[] row = txt.get(6).split("\\|");
		assertEquals("P1", row[1].trim());
		assertEquals("37.98380000", row[2].trim());
		assertEquals(alt0, row[4].trim());
		assertEquals(e0, row[5].trim());
		assertEquals(n0, row[6].trim());
		assertEquals(h0, row[8].trim());
		assertEquals("header and rows line up", txt.get(4).length(), txt.get(8).length());

		export(a, "e.csv", 1);
		List<String> csv = Files.readAllLines(new File(dir("pointfiles"), "e.csv").toPath());
		assertEquals(4, csv.size());
		// split with limit -1 keeps empty trailing fields, so every line must still count eight;
		// the header's last caption carries the unit.
		assertEquals(8, csv.get(0).split(", ", -1).length);
		assertTrue(csv.get(0), csv.get(0).endsWith("(ft)"));
		String[] c1 = csv.get(1).split(", ", -1);
		assertEquals(8, c1.length);
		assertEquals(Arrays.asList("P1", "37.98380000", "23.72750000", alt0, e0, n0),
				Arrays.asList(c1).subList(0, 6));
		assertEquals(h0, c1[7]);

		export(a, "e.kml", 2);
		Document kml = parse("e.kml");
		assertEquals(3, kml.getElementsByTagName("Placemark").getLength());
		// KML stays in metres and writes longitude, latitude and altitude, in that order.
		assertEquals("23.72750000,37.98380000,150.25",
				kml.getElementsByTagName("coordinates").item(0).getTextContent());

		export(a, "e.gpx", 3);
		Document gpx = parse("e.gpx");
		assertEquals(3, gpx.getElementsByTagName("wpt").getLength());
		// GPX writes one waypoint per point, plus a route of four points: the three and the first
		// again.
		assertEquals("the route closes on its first point", 4, gpx.getElementsByTagName("rtept").getLength());
		org.w3c.dom.Element w = (org.w3c.dom.Element) gpx.getElementsByTagName("wpt").item(1);
		assertEquals("37.98500000", w.getAttribute("lat"));
		assertEquals(151.75, Double.parseDouble(w.getElementsByTagName("ele").item(0).getTextContent()), 0);

		export(a, "e.dxf", 4);
		List<String> dxf = Files.readAllLines(new File(dir("pointfiles"), "e.dxf").toPath());
		assertEquals("EOF", dxf.get(dxf.size() - 1));
		// Each point appears once as a POINT entity and once as a polyline VERTEX.
		assertEquals(3, dxf.stream().filter("POINT"::equals).count());
		assertEquals(3, dxf.stream().filter("VERTEX"::equals).count());
		int p = dxf.indexOf("POINT");
		// After POINT come group code 8 with layer POINTS, then codes 10, 20 and 30 with easting,
		// northing and height in feet to eight decimals; the 30 value is height, not altitude.
		assertEquals(Arrays.asList("  8", "POINTS", "  10",
				String.format(Locale.US, "%.8f", pts.get(0).getEasting() / 0.3048), "  20",
				String.format(Locale.US, "%.8f", pts.get(0).getNorthing() / 0.3048), "  30",
				String.format(Locale.US, "%.8f", 110.5 / 0.3048)),
				dxf.subList(p + 1, p + 9));
		int poly = dxf.indexOf("POLYLINE");
		assertEquals(Arrays.asList(" 70", "  9"), dxf.subList(poly + 3, poly + 5));

		a.findViewById(R.id.IBemailList).performClick();
		// peek leaves the request queued, so answer() can still pop it once the index of e.txt is
		// known.
		ShadowActivity.IntentForResult files = shadowOf(a).peekNextStartedActivityForResult();
		int txtIndex = Arrays.asList(files.intent.getStringArrayExtra("ListItems")).indexOf("e.txt");
		// Request 59 picks the file to mail; the screen starts a chooser whose EXTRA_INTENT is an
		// ACTION_SEND with a content URI to that file.
		answer(a, 59, 1, new Intent().putExtra("CheckedItem", txtIndex));
		Intent send = shadowOf(a).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
		assertEquals("content", uri.getScheme());
		assertEquals("gr.obdelia.mobiletopographerfree.fileprovider", uri.getAuthority());
		assertTrue(uri.getPath(), uri.getPath().endsWith("/e.txt"));
		assertArrayEquals(new String[] {"survey@mail.example"}, send.getStringArrayExtra(Intent.EXTRA_EMAIL));

		// An empty name points at the export folder itself: it "exists", and replacing it fails.
		export(a, "", 0);
		// Answering yes to overwrite leads to a dialog starting with errorcantcreatefile, and the
		// folder is still a directory afterwards.
		answer(a, 57, 1, new Intent());
		Intent error = shadowOf(a).getNextStartedActivity();
		assertTrue(error.getStringExtra("Message").startsWith(a.getString(R.string.errorcantcreatefile)));
		assertTrue(dir("pointfiles").isDirectory());
	}

	Document parse(String name) throws Exception {
		return DocumentBuilderFactory.newInstance().newDocumentBuilder()
				.parse(new File(dir("pointfiles"), name));
	}

	@Test
	public void emptyListDisablesItsButtonsAndLoadsWithoutAsking() {
		ListOfPointsActivity a = open();
		// With no rows, the adapter is empty and every button that needs a list is disabled.
		assertEquals(0, a.pointListView.getAdapter().getCount());
		for (int id : new int[] {R.id.IBlistDelete, R.id.IBlistSave, R.id.IBlistExport, R.id.IBareaOnMap,
				R.id.IBareaCalc}) {
			assertFalse(a.findViewById(id).isEnabled());
		}
		a.findViewById(R.id.IBlistOpen).performClick();
		// No replace warning first: the folder check answers at once.
		Intent error = shadowOf(a).getNextStartedActivity();
		assertEquals(a.getString(R.string.errorsdloadfile), error.getStringExtra("Message"));

		// Nothing has been exported in this test, so email shows erroremailfile instead of a file
		// chooser.
		a.findViewById(R.id.IBemailList).performClick();
		assertEquals(a.getString(R.string.erroremailfile),
				shadowOf(a).getNextStartedActivity().getStringExtra("Message"));
	}
}

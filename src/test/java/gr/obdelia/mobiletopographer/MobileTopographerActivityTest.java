/*
 * Starts the main menu with a chosen timesRan count and checks, through the shadow's
 * started-activity queues, which screen each button, menu item and dialog result opens. The
 * controller kept by start() lets lamps() cycle the same activity through pause, stop, start and
 * resume, so it rereads the preferences that calibrations() writes. lamps() then reports which
 * lamp drawable each of the six lamp views shows. Location permission and a last known passive fix
 * let the lamps be rated by distance as well as by age.
 */
package gr.obdelia.mobiletopographer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.preference.PreferenceManager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;

/** The main menu: its buttons, the Get Pro offer, the sliding menu, exit and the shared menu. */
@RunWith(RobolectricTestRunner.class)
public class MobileTopographerActivityTest {

    /**
     * One hour in milliseconds, for the ages passed to calibrations().
     */
    private static final long HOUR = 3600000L;
    /**
     * Kept so lamps() can drive the same activity through its lifecycle; each start() call
     * replaces it.
     */
    private ActivityController<MobileTopographerActivity> controller;
    private MobileTopographerActivity main;

    private MobileTopographerActivity start(int timesRan) {
        // timesRan is stored before setup so the activity reads it on create; 0 makes it show the
        // Get Pro offer at once.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putInt("timesRan", timesRan).commit();
        controller = Robolectric.buildActivity(MobileTopographerActivity.class).setup();
        return main = controller.get();
    }

    private Intent click(View v, Class<?> screen) {
        // Clicks v, pops the next plainly started intent and checks that it targets screen.
        v.performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The calibration row that holds the lamp view with this id. */
    private ViewGroup row(int lampId) {
        // The lamp's parent row is itself clickable and opens the map; its child 2 opens that
        // calibration's help.
        return (ViewGroup) main.findViewById(lampId).getParent();
    }

    @Test
    public void eachButtonStartsItsScreen() {
        start(1);
        click(main.findViewById(R.id.BTListofPoints), ListOfPointsActivity.class);
        click(main.findViewById(R.id.BTMeasure), StandaloneActivity.class);
        // Convert is opened with AddMode false, unlike the point list's insert button, which sets
        // it true.
        assertFalse(click(main.findViewById(R.id.BTConvert), ConvertActivity.class).getBooleanExtra("AddMode", true));
        click(main.findViewById(R.id.BTDriveMe), DriveMeActivity.class);
        click(main.findViewById(R.id.BTSatellites), SatellitesActivity.class);
        int[] lamps = {R.id.IVcalGoogleMaps2, R.id.IVcalOnMap2, R.id.IVcalOnPoint2};
        int[] titles = {R.string.helptextcalGoogleMapsTitle, R.string.helptextcalOnMapTitle, R.string.helptextcalOnPointTitle};
        for (int mode = 0; mode < 3; mode++) {
            // The Google Maps, on-map and on-point rows open map modes 0, 1 and 2, in that order.
            assertEquals(mode, click(row(lamps[mode]), Map2viewActivity.class).getIntExtra("MapMode", -1));
            assertEquals(titles[mode], click(row(lamps[mode]).getChildAt(2), MyDialogActivity.class).getIntExtra("Title", 0));
        }
    }

    @Test
    public void firstRunOffersProAndItsResultsOpenTheStore() {
        start(0);
        // With timesRan 0, the offer starts on create, not fullscreen, and timesRan is raised to
        // 1.
        IntentForResult offer = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(GetProActivity.class.getName(), offer.intent.getComponent().getClassName());
        assertFalse(offer.intent.getBooleanExtra("fullscreen", true));
        assertEquals(1, main.settings.timesRan);
        // Result 1 from the offer opens the store through an ACTION_VIEW with a market URI.
        shadowOf(main).receiveResult(offer.intent, 1, null);
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("market", store.getData().getScheme());

        // The title-bar button opens the same offer, this time fullscreen.
        main.findViewById(R.id.BTgetpro).performClick();
        offer = shadowOf(main).getNextStartedActivityForResult();
        assertTrue(offer.intent.getBooleanExtra("fullscreen", false));
        shadowOf(main).receiveResult(offer.intent, 0, null);
        // A cancel opens no store: the last screen started is still the offer.
        assertEquals(GetProActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void titleBarTogglesTheSlidingMenu() {
        start(1);
        main.findViewById(R.id.imageView0).performClick();
        assertTrue(main.slidingMenu.menuOpen);
        main.findViewById(R.id.imageView0).performClick();
        assertFalse(main.slidingMenu.menuOpen);
    }

    @Test
    public void backAsksBeforeExitAndYesFinishes() {
        start(1);
        // Back opens request 999 to ask about leaving; result 0 keeps the menu open.
        main.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        IntentForResult ask = shadowOf(main).getNextStartedActivityForResult();
        assertEquals(999, ask.requestCode);
        shadowOf(main).receiveResult(ask.intent, 0, null);
        assertFalse(main.isFinishing());
        // The exit menu item asks again for a result, and result 1 finishes the activity.
        shadowOf(main).clickMenuItem(R.id.mmexit);
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivityForResult().intent, 1, null);
        assertTrue(main.isFinishing());
    }

    @Test
    public void sharedMenuOpensSettingsHelpAndAboutWithLicences() {
        start(1);
        shadowOf(main).clickMenuItem(R.id.mmsettings);
        assertEquals(Preferences.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        shadowOf(main).clickMenuItem(R.id.mmhelp);
        assertEquals(main.getText(R.string.mobiletopographerhelptext),
                shadowOf(main).getNextStartedActivity().getCharSequenceExtra("Message"));
        // The container of the calibration rows has, at child 3, a view that opens the
        // applicability dialog.
        click(((ViewGroup) row(R.id.IVcalOnPoint2).getParent()).getChildAt(3), MyApplicalityDialogActivity.class);
        shadowOf(main).clickMenuItem(R.id.mmabout);
        IntentForResult about = shadowOf(main).getNextStartedActivityForResult();
        // About is request 998; result 2 opens a dialog titled button_open_license.
        assertEquals(998, about.requestCode);
        shadowOf(main).receiveResult(about.intent, 2, null);
        assertEquals(R.string.button_open_license, shadowOf(main).getNextStartedActivity().getIntExtra("Title", 0));
        shadowOf(main).clickMenuItem(R.id.mmback);
        assertTrue(main.isFinishing());
        // The title bar's applicability button, on a screen besides the main menu.
        Intent toConvert = click(main.findViewById(R.id.BTConvert), ConvertActivity.class);
        ConvertActivity convert = Robolectric.buildActivity(ConvertActivity.class, toConvert).setup().get();
        convert.findViewById(R.id.imageView1).performClick();
        assertEquals(MyApplicalityDialogActivity.class.getName(),
                shadowOf(convert).getNextStartedActivity().getComponent().getClassName());
    }

    private void lastFix(double lat, double lon) {
        // A passive-provider last fix, which the lamp rating takes as the current position.
        Location fix = new Location(LocationManager.PASSIVE_PROVIDER);
        fix.setLatitude(lat);
        fix.setLongitude(lon);
        shadowOf((LocationManager) main.getSystemService(Context.LOCATION_SERVICE))
                .setLastKnownLocation(LocationManager.PASSIVE_PROVIDER, fix);
    }

    /** Stores the three calibrations as Map2viewActivity does, each dLat degrees north of 38,23. */
    private void calibrations(double googleDLat, double mapDLat, long mapAge, double pointDLat, long pointAge) {
        // Centres use the units Map2viewActivity stores: millionths for Google and on-map,
        // hundred-millionths for the known point, all at longitude 23. Times are now minus the
        // given age, and the Google calibration gets no time key.
        long now = System.currentTimeMillis();
        PreferenceManager.getDefaultSharedPreferences(main).edit()
                .putInt("googlecenterlat", (int) ((38 + googleDLat) * 1E6)).putInt("googlecenterlon", 23000000)
                .putInt("pointonmapcenterlat", (int) ((38 + mapDLat) * 1E6)).putInt("pointonmapcenterlon", 23000000)
                .putLong("pointonmaptime", now - mapAge)
                .putLong("knownpointcenterlat", (long) ((38 + pointDLat) * 1E8)).putLong("knownpointcenterlon", 2300000000L)
                .putLong("knownpointtime", now - pointAge).commit();
    }

    /** Back to the main menu (settings reloaded, lamps updated); each lamp as o(ff), r(ed), y(ellow) or g(reen). */
    private String lamps() {
        // Going from pause back to resume makes the activity reload settings and redraw its lamps.
        controller.pause().stop().start().resume();
        int[][] ids = {{R.id.IVcalGoogleMaps, R.id.IVcalGoogleMaps2}, {R.id.IVcalOnMap, R.id.IVcalOnMap2},
                {R.id.IVcalOnPoint, R.id.IVcalOnPoint2}};
        int[] lamp = {R.drawable.lamp_off, R.drawable.lamp_red, R.drawable.lamp_yellow, R.drawable.lamp_green};
        StringBuilder states = new StringBuilder();
        for (int[] pair : ids) {
            for (int id : pair) {
                // Each view's drawable is matched to a lamp resource and appended as one letter; a
                // view with any other drawable adds nothing, so the string comes out short.
                int res = shadowOf(((ImageView) main.findViewById(id)).getDrawable()).getCreatedFromResId();
                for (int i = 0; i < 4; i++) if (lamp[i] == res) states.append("oryg".charAt(i));
            }
        }
        return states.toString();
    }

    @Test
    public void lampsRateEachCalibrationByAgeAndDistanceFromTheLastFix() {
        // Permission is granted before start so the activity can read the last fix.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        start(1);
        assertEquals("oooooo", lamps());
        // Calibrations 0.01 degree north and fresh, but with no fix all six lamps are red.
        calibrations(0.01, 0.01, 0, 0.01, 0);
        assertEquals("rrrrrr", lamps()); // no fix yet
        lastFix(38, 23);
        // With a fix at 38,23, offsets of about 1.1 to 3.3 km and ages of up to two hours rate
        // green.
        calibrations(0.01, 0.02, HOUR, 0.03, 2 * HOUR);
        assertEquals("gggggg", lamps());
        // Google 7 km away; on-map near but 5 h old; known point fresh but 20 km away.
        calibrations(0.063, 0.01, 5 * HOUR, 0.18, HOUR);
        // Each calibration has two views showing the same rating, so letters come in pairs: yellow
        // for Google, red for the other two.
        assertEquals("yyrrrr", lamps());
        // On-map near and 3.5 h old.
        calibrations(0.01, 0.01, 7 * HOUR / 2, 0.01, HOUR);
        // At 3.5 hours, on-map turns yellow while the others stay green: 1 hour is green, 3.5
        // yellow and 5 red for the same distance.
        assertEquals("ggyygg", lamps());
    }
}

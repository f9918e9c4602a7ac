/*
 * Android screen that converts one point between geographic latitude, longitude and height and
 * grid coordinates of the projection named by settings.crsCode, keeping the last result in the
 * shared FullPoint held by converter. The geoMode flag sets the direction and
 * updateFieldVisibility shows the matching inputs and outputs; formatMode picks decimal or
 * degree-minute-second angle fields, and orthometric picks which height field is typed. A convert
 * click runs doconvertcoords, which fills blank inputs with defaults, parses them, calls
 * converter.setCoordinates and then refreshDisplay, which writes every output view and enables the
 * add button only when the point is in range. Adding a point opens MyDialogActivity with request
 * code 50, and onActivityResult stores the named point in the PointStore that is opened in
 * onCreate and closed in onDestroy. onStart reloads settings and reapplies the projection, and
 * onResume re-syncs the views.
 */
package gr.obdelia.mobiletopographer;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import java.util.Locale;

import unnamed.BaseActivity;
import unnamed.ConvertAddLongClickListener;
import unnamed.ConvertLongClickListener;
import unnamed.ConvertLongClickListener2;
import unnamed.ConvertPointsLongClickListener;
import unnamed.ConvertToastListener;
import unnamed.DegreeMinuteSecond;
import unnamed.DegreesFormatLongClickListener;
import unnamed.FullPoint;
import unnamed.PointStore;
import unnamed.ProjectionParams;
import unnamed.TopoUtils;

/**
 * Convert coordinates
 * 
 */
public class ConvertActivity extends BaseActivity {
	/**
	 * Reads the direction flag of the given instance: true while latitude and longitude are the
	 * inputs.
	 */
	public static boolean isGeoMode(ConvertActivity convertActivity) {
		return convertActivity.geoMode;
	}

	/**
	 * Holds the last intent built by IBaddPointClick or IBpointListClick; showWarningDialog uses
	 * its own local intent instead.
	 */
	public Intent intent;
	/**
	 * True: latitude and longitude are typed and grid values are shown as results; IBinvertClick
	 * flips it.
	 */
	public boolean geoMode = true;
	/**
	 * True: the altitude fields (ETalt, ETgz) are the height inputs; false: ETwgsheight and
	 * ETcgsheight are, and the other field of each pair is shown as a result.
	 */
	public boolean orthometric = true;
	/**
	 * 0 selects the single decimal angle fields and 1 the degree, minute and second fields;
	 * IBchangeFormatClick only ever sets 0 or 1.
	 */
	public int formatMode = 0;
	/**
	 * Set by refreshDisplay from the converter's range check and cleared by an inversion or a
	 * parse failure; it gates the refresh in onResume and the height copying in IBorthoClick.
	 */
	public boolean resultsValid = false;
	/**
	 * Shared state holding the last conversion; onActivityResult reads it when a named point is
	 * stored, so it must not be overwritten between the add click and the dialog result.
	 */
	public FullPoint converter=new FullPoint();

	/**
	 * Taken from the launching intent's "AddMode" extra in onCreate; when true the point list
	 * button is hidden and the default result is RESULT_CANCELED.
	 */
	public boolean addMode = false;
	/**
	 * Last parsed or computed angles; they feed the toasts and the conversion between decimal and
	 * degree-minute-second fields.
	 */
	public DegreeMinuteSecond latitude = new DegreeMinuteSecond();
	public DegreeMinuteSecond longitude = new DegreeMinuteSecond();

	/**
	 * Opened in onCreate and closed in onDestroy; count() serves both as the default point name
	 * and as the insert index.
	 */
	public PointStore pointDatabase;

	// walk along the edges of the projection bounds and show the min/max grid coordinates
	public void BTcalcminmax(View v) {
		// Minimums start at positive infinity and maximums at negative infinity so the first
		// sample replaces all four.
		double maxX = Double.NEGATIVE_INFINITY;
		double maxY = Double.NEGATIVE_INFINITY;
		double minX = Double.POSITIVE_INFINITY;
		double minY = Double.POSITIVE_INFINITY;
		// Samples go to a separate converter with the same projection.
		FullPoint converter = new FullPoint();
		converter.setProjection(settings.crsCode);

		// First edge: minimum latitude, swept in longitude from the minimum to the maximum bound.
		// The do-while takes at least one sample even when the bounds are equal.
		double lat = converter.datum.minLatitude;
		double lon = converter.datum.minLongitude;
		do {
			// Each sample overwrites the local converter, so the shared one keeps the user's last
			// conversion.
			converter.setCoordinates(settings.crsCode, "test", lat, lon, 0.0, Double.NaN);
			if (converter.easting < minX) minX = converter.easting;
			if (converter.northing < minY) minY = converter.northing;
			if (converter.easting > maxX) maxX = converter.easting;
			if (converter.northing > maxY) maxY = converter.northing;
			// Step of 0.001 in the units of the datum bounds; an edge 1 unit wide gives roughly
			// 1001 samples. Only the four edges are sampled, never the interior.
			lon += 0.001;
		} while (lon <= converter.datum.maxLongitude);

		// Second edge: maximum latitude, same longitude sweep.
		lat = converter.datum.maxLatitude;
		lon = converter.datum.minLongitude;
		do {
			converter.setCoordinates(settings.crsCode, "test", lat, lon, 0.0, Double.NaN);
			if (converter.easting < minX) minX = converter.easting;
			if (converter.northing < minY) minY = converter.northing;
			if (converter.easting > maxX) maxX = converter.easting;
			if (converter.northing > maxY) maxY = converter.northing;
			lon += 0.001;
		} while (lon <= converter.datum.maxLongitude);

		// Third edge: minimum longitude, swept in latitude.
		lat = converter.datum.minLatitude;
		lon = converter.datum.minLongitude;
		do {
			converter.setCoordinates(settings.crsCode, "test", lat, lon, 0.0, Double.NaN);
			if (converter.easting < minX) minX = converter.easting;
			if (converter.northing < minY) minY = converter.northing;
			if (converter.easting > maxX) maxX = converter.easting;
			if (converter.northing > maxY) maxY = converter.northing;
			lat += 0.001;
		} while (lat <= converter.datum.maxLatitude);

		// Fourth edge: maximum longitude, swept in latitude.
		lat = converter.datum.minLatitude;
		lon = converter.datum.maxLongitude;
		do {
			converter.setCoordinates(settings.crsCode, "test", lat, lon, 0.0, Double.NaN);
			if (converter.easting < minX) minX = converter.easting;
			if (converter.northing < minY) minY = converter.northing;
			if (converter.easting > maxX) maxX = converter.easting;
			if (converter.northing > maxY) maxY = converter.northing;
			lat += 0.001;
		} while (lat <= converter.datum.maxLatitude);

		((TextView) findViewById(R.id.TV_min_x)).setText("" + minX);
		((TextView) findViewById(R.id.TV_min_y)).setText("" + minY);
		((TextView) findViewById(R.id.TV_max_x)).setText("" + maxX);
		((TextView) findViewById(R.id.TV_max_y)).setText("" + maxY);
	}

	/**
	 * Copies the converter's current values into the output views. When the point is out of range
	 * it marks the results invalid, greys out and disables the add button, and passes
	 * converter.getType() to clearResultFields instead of writing anything.
	 */
	public void refreshDisplay() {
		if (converter.isOutOfRange()) {
			resultsValid = false;
			findViewById(R.id.IBaddPoint).setEnabled(false);
			((ImageButton) findViewById(R.id.IBaddPoint)).setImageResource(R.drawable.addtolist_dark_dis);
			clearResultFields(converter.getType());
		} else {
			resultsValid = true;
			findViewById(R.id.IBaddPoint).setEnabled(true);
			((ImageButton) findViewById(R.id.IBaddPoint)).setImageResource(R.drawable.addtolist_dark);
			// Decimal field mode shows the decimal angle strings and degree-minute-second mode
			// shows DMS, so the results match the input style.
			if (formatMode == 0 ) {
				((TextView) findViewById(R.id.TVlatdata)).setText(converter.getPhiString());
				((TextView) findViewById(R.id.TVlondata)).setText(converter.getLambdaString());
			} else { 
				((TextView) findViewById(R.id.TVlatdata)).setText(converter.getPhiDms());
				((TextView) findViewById(R.id.TVlondata)).setText(converter.getLambdaDms());
			}
			((TextView) findViewById(R.id.TValtdata))
					.setText(converter.formatAltitude(this, settings.distanceUnit));
			((TextView) findViewById(R.id.TVwgsheightdata)).setText(converter.formatHeight(this, settings.distanceUnit));
			((TextView) findViewById(R.id.TVgxdata)).setText(converter.formatEasting(this, settings.distanceUnit));
			((TextView) findViewById(R.id.TVgydata)).setText(converter.formatNorthing(this, settings.distanceUnit));
			((TextView) findViewById(R.id.TVgzdata)).setText(converter.formatGridHeight(this, settings.distanceUnit));
			((TextView) findViewById(R.id.TVcgsheightdata)).setText(converter.formatHeight(this, settings.distanceUnit));
		}
	}

	//click the "add point" button
	public void IBaddPointClick(View v){
		// Asks for a point name through MyDialogActivity; request code 50 is what onActivityResult
		// matches to store the point.
		intent = new Intent(this, MyDialogActivity.class);
		intent.putExtra("Icon", R.drawable.edit_dark);
		intent.putExtra("Title", R.string.pointnametitle);
		// The suggested name is the current point count as text, so with 3 stored points the field
		// starts as "3".
		intent.putExtra("EditTextText", "" + pointDatabase.count());
		intent.putExtra("Button1Icon", R.drawable.check_light);
		intent.putExtra("Button1ToastIcon", R.drawable.check_dark);
		intent.putExtra("Button1Desc", R.string.button_ok);
		intent.putExtra("Button2Icon", R.drawable.x_light);
		intent.putExtra("Button2ToastIcon", R.drawable.x_dark);
		intent.putExtra("Button2Desc", R.string.button_cancel);
		startActivityForResult(intent, 50);
	}

	// change coordinate format
	public void IBchangeFormatClick(View iB) {
		// Any value other than 1 becomes 1 and 1 becomes 0, so the mode always ends as 0 or 1.
		formatMode = (formatMode == 1) ? 0 : 1;
		// Only geographic input has typed angles to reformat; in grid mode the angles are results,
		// so they are just redrawn in the new format.
		if (geoMode) {
			// Switching to degree-minute-second input: the decimal text is split into degrees,
			// minutes and seconds. If the decimal field is empty the DMS fields are left empty.
			if ( formatMode != 0 ) {
				if (((EditText) findViewById(R.id.ETlat)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlat)).setText("0.0");
					((EditText) findViewById(R.id.ETlatdeg)).setText("");
					((EditText) findViewById(R.id.ETlatmin)).setText("");
					((EditText) findViewById(R.id.ETlatsec)).setText("");
				} else {
					// Text that does not parse gives a default DegreeMinuteSecond, so the switch
					// never throws.
					try {
						latitude = new DegreeMinuteSecond(Double.valueOf(((EditText) findViewById(R.id.ETlat)).getText().toString()));
					} catch (NumberFormatException nfe) {
						latitude = new DegreeMinuteSecond();
					}
					((EditText) findViewById(R.id.ETlatdeg)).setText(latitude.formatDegrees());
					((EditText) findViewById(R.id.ETlatmin)).setText(latitude.formatMinutes());
					((EditText) findViewById(R.id.ETlatsec)).setText(latitude.formatSeconds(6));
				}
				if (((EditText) findViewById(R.id.ETlon)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlon)).setText("0.0");
					((EditText) findViewById(R.id.ETlondeg)).setText("");
					((EditText) findViewById(R.id.ETlonmin)).setText("");
					((EditText) findViewById(R.id.ETlonsec)).setText("");
				} else {
					try {
						longitude = new DegreeMinuteSecond(Double.valueOf(((EditText) findViewById(R.id.ETlon)).getText().toString()));
					} catch (NumberFormatException nfe) {
						longitude = new DegreeMinuteSecond();
					}
					((EditText) findViewById(R.id.ETlondeg)).setText(longitude.formatDegrees());
					((EditText) findViewById(R.id.ETlonmin)).setText(longitude.formatMinutes());
					((EditText) findViewById(R.id.ETlonsec)).setText(longitude.formatSeconds(6));
				}
				((EditText) findViewById(R.id.ETlat)).setText("");
				((EditText) findViewById(R.id.ETlon)).setText("");
			} else {
				// Switching back to decimal: three empty parts leave the decimal field empty.
				// Otherwise blank parts are filled first so that parsing succeeds; for example
				// degrees "37" with blank minutes and seconds becomes 37, 0, 0.0 and is written
				// with 8 decimals.
				if (((EditText) findViewById(R.id.ETlatdeg)).getText().toString().equals("")
						&& ((EditText) findViewById(R.id.ETlatmin)).getText().toString().equals("")
						&& ((EditText) findViewById(R.id.ETlatsec)).getText().toString().equals("")) {
					((EditText) findViewById(R.id.ETlat)).setText("");
				} else {
					if (((EditText) findViewById(R.id.ETlatdeg)).getText().toString().equals("")) {
						((EditText) findViewById(R.id.ETlatdeg)).setText("0");
					}
					if (((EditText) findViewById(R.id.ETlatmin)).getText().toString().equals("")) {
						((EditText) findViewById(R.id.ETlatmin)).setText("0");
					}
					if (((EditText) findViewById(R.id.ETlatsec)).getText().toString().equals("")) {
						((EditText) findViewById(R.id.ETlatsec)).setText("0.0");
					}
					// Degrees and minutes go through Integer.valueOf, so text such as "37.5"
					// throws and the default DegreeMinuteSecond is used instead.
					try {
						latitude = new DegreeMinuteSecond(Integer.valueOf(((EditText) findViewById(R.id.ETlatdeg)).getText().toString()),
								Integer.valueOf(((EditText) findViewById(R.id.ETlatmin)).getText().toString()),
								Double.valueOf(((EditText) findViewById(R.id.ETlatsec)).getText().toString()));
					} catch (NumberFormatException nfe) {
						latitude = new DegreeMinuteSecond();
					}
					((EditText) findViewById(R.id.ETlat)).setText(latitude.formatValue(8));
				}
				if (((EditText) findViewById(R.id.ETlondeg)).getText().toString().equals("")
						&& ((EditText) findViewById(R.id.ETlonmin)).getText().toString().equals("")
						&& ((EditText) findViewById(R.id.ETlonsec)).getText().toString().equals("")) {
					((EditText) findViewById(R.id.ETlon)).setText("");
				} else {
					if (((EditText) findViewById(R.id.ETlondeg)).getText().toString().equals("")) {
						((EditText) findViewById(R.id.ETlondeg)).setText("0");
					}
					if (((EditText) findViewById(R.id.ETlonmin)).getText().toString().equals("")) {
						((EditText) findViewById(R.id.ETlonmin)).setText("0");
					}
					if (((EditText) findViewById(R.id.ETlonsec)).getText().toString().equals("")) {
						((EditText) findViewById(R.id.ETlonsec)).setText("0.0");
					}

					try {
						longitude = new DegreeMinuteSecond(Integer.valueOf(((EditText) findViewById(R.id.ETlondeg)).getText().toString()),
								Integer.valueOf(((EditText) findViewById(R.id.ETlonmin)).getText().toString()),
								Double.valueOf(((EditText) findViewById(R.id.ETlonsec)).getText().toString()));
					} catch (NumberFormatException nfe) {
						longitude = new DegreeMinuteSecond();
					}
					((EditText) findViewById(R.id.ETlon)).setText(longitude.formatValue(8));
				}
				((EditText) findViewById(R.id.ETlatdeg)).setText("");
				((EditText) findViewById(R.id.ETlatmin)).setText("");
				((EditText) findViewById(R.id.ETlatsec)).setText("");
				((EditText) findViewById(R.id.ETlondeg)).setText("");
				((EditText) findViewById(R.id.ETlonmin)).setText("");
				((EditText) findViewById(R.id.ETlonsec)).setText("");
			}
			// Only geographic mode changes which angle fields are visible.
			updateFieldVisibility();
		} else {
			refreshDisplay();
		}
		updateInvertButton();
	}

	public void IBinvertClick(View v){
		// Inverting changes what every field means, so all typed inputs and both sets of results
		// are discarded and the results are marked invalid.
		geoMode = !geoMode;
		resultsValid = false;
		clearInputs();
		// Type 1 clears the grid results and type 2 the geographic ones; clearing both leaves no
		// stale output.
		clearResultFields(1);
		clearResultFields(2);
		updateFieldVisibility();
		updateInvertButton();
		// Focus moves to the first input of the new layout, which depends on the direction and the
		// angle format.
		if (geoMode) {
			if( formatMode == 0 ) {
				findViewById(R.id.ETlat).requestFocus();
			} else {
				findViewById(R.id.ETlatdeg).requestFocus();
			}
		} else {
			findViewById(R.id.ETgx).requestFocus();
		}
	}
	public void IBorthoClick(View v){
		// Flips which height of each pair is typed and which is shown as a result.
		orthometric = !orthometric;
		// With a valid result, all four height inputs are filled from the converter with two
		// decimals. Locale.US keeps a dot as the decimal separator, which Double.valueOf can read
		// on the next conversion.
		if (resultsValid) {
			((EditText) findViewById(R.id.ETalt)).setText(String.format(Locale.US, "%.2f", converter.getAlt()));
			((EditText) findViewById(R.id.ETwgsheight)).setText(String.format(Locale.US,"%.2f", converter.getHeight()));
			((EditText) findViewById(R.id.ETgz)).setText(String.format(Locale.US,"%.2f", converter.getGridHeight()));
			((EditText) findViewById(R.id.ETcgsheight)).setText(String.format(Locale.US,"%.2f", converter.getHeight()));

		} else {
			// Without a valid result, any text typed in the height field that is about to be
			// hidden moves to the field that becomes visible, and the now-stale height outputs are
			// cleared.
			if (geoMode) {
				if (orthometric) {
					((EditText) findViewById(R.id.ETalt))
							.setText(((EditText) findViewById(R.id.ETwgsheight))
									.getText());
					((EditText) findViewById(R.id.ETwgsheight)).setText("");
				} else {
					((EditText) findViewById(R.id.ETwgsheight))
							.setText(((EditText) findViewById(R.id.ETalt))
									.getText());
					((EditText) findViewById(R.id.ETalt)).setText("");
				}
				((TextView) findViewById(R.id.TValtdata)).setText("");
				((TextView) findViewById(R.id.TVwgsheightdata)).setText("");
			} else {
				// Same move for the grid height pair.
				if (orthometric) {
					((EditText) findViewById(R.id.ETgz))
							.setText(((EditText) findViewById(R.id.ETcgsheight))
									.getText());
					((EditText) findViewById(R.id.ETcgsheight)).setText("");
				} else {
					((EditText) findViewById(R.id.ETcgsheight))
							.setText(((EditText) findViewById(R.id.ETgz))
									.getText());
					((EditText) findViewById(R.id.ETgz)).setText("");
				}
				((TextView) findViewById(R.id.TVgzdata)).setText("");
				((TextView) findViewById(R.id.TVcgsheightdata)).setText("");
			}
		}

		// Visibility must follow the flag change, otherwise the field that was just filled would
		// stay hidden.
		updateFieldVisibility();

		// Focus goes to whichever height input has just become visible.
		if (geoMode) {
			if (orthometric) {
				findViewById(R.id.ETalt).requestFocus();
			} else {
				findViewById(R.id.ETwgsheight).requestFocus();
			}
		} else {
			if (orthometric) {
				findViewById(R.id.ETgz).requestFocus();
			} else {
				findViewById(R.id.ETcgsheight).requestFocus();
			}
		}
	}
	public void IBpointListClick(View v){
		// Opens the stored point list; no result is expected back.
		intent = new Intent(this, ListOfPointsActivity.class);
		startActivity(intent);
	}

	/**
	 * The arrow icon and background colour show the current direction, and the convert button's
	 * content description follows it for accessibility.
	 */
	public final void updateInvertButton() {
		((ImageButton) findViewById(R.id.IBinvert)).setImageResource(geoMode ? R.drawable.arrow_down_dark
				: R.drawable.arrow_up_dark);
		findViewById(R.id.IBinvert).setBackgroundResource(geoMode ? R.drawable.button_circle_cyan_700_level2: R.drawable.button_circle_orange_700_level2);

		findViewById(R.id.BTconvert).setContentDescription(geoMode ? 
				getText(R.string.cdbtconvert1)
				: getText(R.string.cdbtconvert2));
	}

	/**
	 * Attaches a long-click listener to each of the six buttons, every one built with this
	 * activity. It must run after the layout has been set, since it looks the buttons up by id.
	 */
	public final void setLongClickListeners() {
		findViewById(R.id.BTconvert).setOnLongClickListener(new ConvertLongClickListener(this));
		findViewById(R.id.IBinvert).setOnLongClickListener(new ConvertToastListener(this));
		findViewById(R.id.IBchangeFormat).setOnLongClickListener(new DegreesFormatLongClickListener(this));
		findViewById(R.id.IBortho).setOnLongClickListener(new ConvertLongClickListener2(this));
		findViewById(R.id.IBaddPoint).setOnLongClickListener(new ConvertAddLongClickListener(this));
		findViewById(R.id.IBpointList).setOnLongClickListener(new ConvertPointsLongClickListener(this));
	}

	public void doconvertcoords(View v) {
		
		// NaN marks the height that was not typed; only one of each pair is read, as chosen by
		// orthometric, and the other reaches setCoordinates as NaN.
		double alt=Double.NaN;
		double wgsheight=Double.NaN;
		double lat;
		double lon;
		
		// Text that is not a number, such as a lone sign, clears the result, disables adding and
		// shows warning 5.
		try {
		// Every Double.valueOf and Integer.valueOf below may throw NumberFormatException, which
		// the catch at the end handles.
		if (geoMode) {
			// Both height fields are defaulted to "0.0", including the hidden one, so an empty
			// field reads as zero.
			if (((EditText) findViewById(R.id.ETalt)).getText().toString()
					.equals("")) {
				((EditText) findViewById(R.id.ETalt)).setText("0.0");
			}
			if (((EditText) findViewById(R.id.ETwgsheight)).getText().toString()
					.equals("")) {
				((EditText) findViewById(R.id.ETwgsheight)).setText("0.0");
			}
			

			
			// The typed height is passed through TopoUtils.convertDistance with the distance unit
			// setting before it reaches the converter; refreshDisplay formats results with the
			// same setting.
			if (orthometric) {
				alt = TopoUtils.convertDistance(Double.valueOf(((EditText) findViewById(R.id.ETalt)).getText().toString()), settings.distanceUnit);
			} else {
				wgsheight = TopoUtils.convertDistance(
						Double.valueOf(((EditText) findViewById(R.id.ETwgsheight))
								.getText().toString()), settings.distanceUnit);
			}
			
			// Decimal angle input: blank fields become "0.0" and are parsed directly.
			if (formatMode == 0) {
				if (((EditText) findViewById(R.id.ETlat)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlat)).setText("0.0");
				}
				if (((EditText) findViewById(R.id.ETlon)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlon)).setText("0.0");
				}
				lat = Double.valueOf(((EditText) findViewById(R.id.ETlat)).getText().toString());
				lon = Double.valueOf(((EditText) findViewById(R.id.ETlon)).getText().toString());
				// The name is empty here; a name is set only when a point is added.
				converter.setCoordinates(settings.crsCode,"",lat,lon,alt,wgsheight);
				// An out-of-range point clears the grid results and shows a warning, but the code
				// goes on; refreshDisplay then finds the same state and disables adding.
				if ( converter.isOutOfRange() ) {
					clearResultFields(1);
					TopoUtils.showOutOfBoundsWarning(this,converter);
				} 
				// The angles are rebuilt from the converter's values rather than the typed text,
				// so the toast shows the values the converter holds, in degree-minute-second form.
				latitude = new DegreeMinuteSecond(converter.getPhi());
				longitude = new DegreeMinuteSecond(converter.getLambda());
				TopoUtils.showToast(
						this,
						0,
						latitude.formatDms(6) + "\n"
								+ longitude.formatDms(6), 1);
				refreshDisplay();
			} else {
				// Degree-minute-second input: each blank part becomes "0" before parsing.
				if (((EditText) findViewById(R.id.ETlatdeg)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlatdeg)).setText("0");
				}
				if (((EditText) findViewById(R.id.ETlatmin)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlatmin)).setText("0");
				}
				if (((EditText) findViewById(R.id.ETlatsec)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlatsec)).setText("0");
				}
				if (((EditText) findViewById(R.id.ETlondeg)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlondeg)).setText("0");
				}
				if (((EditText) findViewById(R.id.ETlonmin)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlonmin)).setText("0");
				}
				if (((EditText) findViewById(R.id.ETlonsec)).getText().toString()
						.equals("")) {
					((EditText) findViewById(R.id.ETlonsec)).setText("0");
				}
				// Minutes or seconds above 60 are rejected with warning 5 and no conversion is
				// made; exactly 60 passes, and 61 fails. Negative values are not checked here.
				if (Integer.valueOf(((EditText) findViewById(R.id.ETlatmin)).getText()
						.toString()) > 60
						|| Double.valueOf(((EditText) findViewById(R.id.ETlatsec))
								.getText().toString()) > 60
						|| Integer.valueOf(((EditText) findViewById(R.id.ETlonmin))
								.getText().toString()) > 60
						|| Double.valueOf(((EditText) findViewById(R.id.ETlonsec))
								.getText().toString()) > 60) {
					clearResultFields(1);
					showWarningDialog(5);
				} else {
					latitude = new DegreeMinuteSecond(
							Integer.valueOf(((EditText) findViewById(R.id.ETlatdeg))
									.getText().toString()),
							Integer.valueOf(((EditText) findViewById(R.id.ETlatmin))
									.getText().toString()),
							Double.valueOf(((EditText) findViewById(R.id.ETlatsec))
									.getText().toString()));
					longitude = new DegreeMinuteSecond(
							Integer.valueOf(((EditText) findViewById(R.id.ETlondeg))
									.getText().toString()),
							Integer.valueOf(((EditText) findViewById(R.id.ETlonmin))
									.getText().toString()),
							Double.valueOf(((EditText) findViewById(R.id.ETlonsec))
									.getText().toString()));
					// The combined decimal value of each angle is what goes to the converter.
					converter.setCoordinates(settings.crsCode,"",latitude.value, longitude.value,alt,wgsheight);
					if ( converter.isOutOfRange() ) {
						clearResultFields(1);
						TopoUtils.showOutOfBoundsWarning(this,converter);
					} 
					// The toast echoes the angles in decimal degrees, the opposite form from the
					// input fields.
					TopoUtils.showToast(this,0,latitude.formatValue(8) + "°\n"
									+ longitude.formatValue(8) + "°", 1);
					refreshDisplay();
				}
			}
		} else {
			// Grid input: gz and ch start as NaN so that only the height selected by orthometric
			// is passed on.
			double gz=Double.NaN, ch=Double.NaN;
			if (((EditText) findViewById(R.id.ETgx)).getText().toString().equals("")) {
				((EditText) findViewById(R.id.ETgx)).setText("0.0");
			}
			if (((EditText) findViewById(R.id.ETgy)).getText().toString()
					.equals("")) {
				((EditText) findViewById(R.id.ETgy)).setText("0.0");
			}
			if (((EditText) findViewById(R.id.ETgz)).getText().toString()
					.equals("")) {
				((EditText) findViewById(R.id.ETgz)).setText("0.0");
			}
			// A blank zone becomes "-1" and a blank ETgns becomes "X" so that the parses below
			// succeed.
			if (((EditText) findViewById(R.id.ETgzone)).getText().toString()
					.equals("")) {
				((EditText) findViewById(R.id.ETgzone)).setText("-1");
			}
			if (((EditText) findViewById(R.id.ETgns)).getText().toString()
					.equals("")) {
				((EditText) findViewById(R.id.ETgns)).setText("X");
			}
			if (((EditText) findViewById(R.id.ETcgsheight)).getText().toString()
					.equals("")) {
				((EditText) findViewById(R.id.ETcgsheight)).setText("0.0");
			}

			if (orthometric) {
				gz = TopoUtils.convertDistance(
						Double.valueOf(((EditText) findViewById(R.id.ETgz))
								.getText().toString()), settings.distanceUnit);
			} else {
				ch = TopoUtils.convertDistance(
						Double.valueOf(((EditText) findViewById(R.id.ETcgsheight))
								.getText().toString()), settings.distanceUnit);
			}
			// Keeps the converter's current name. Easting and northing go through convertDistance
			// like the heights, and the zone text must parse as an integer or the catch runs.
			converter.setCoordinates(settings.crsCode,converter.getName(),
					TopoUtils.convertDistance(
							Double.valueOf(((EditText) findViewById(R.id.ETgx))
									.getText().toString()), settings.distanceUnit),
					TopoUtils.convertDistance(
							Double.valueOf(((EditText) findViewById(R.id.ETgy))
									.getText().toString()), settings.distanceUnit),
					gz,
					ch,
					Integer.valueOf(((EditText) findViewById(R.id.ETgzone))
							.getText().toString()),
					((EditText) findViewById(R.id.ETgns))
							.getText().toString());
			// The angles are read from the converter's phi and lambda fields before the range
			// check, for the toast.
			latitude = new DegreeMinuteSecond(converter.phi);
			longitude = new DegreeMinuteSecond(converter.lambda);
			// Out of range clears the geographic results and warns; otherwise a toast shows the
			// angles in the opposite form to the one the result views use.
			if ( converter.isOutOfRange() ) {
				clearResultFields(2);
				TopoUtils.showOutOfBoundsWarning(this,converter);
			} else {
				if (formatMode == 0) {
					TopoUtils.showToast(this, 0, latitude.formatDms(6)+"\n"+longitude.formatDms(6), 1);

				} else {
					TopoUtils.showToast(this, 0, latitude.formatValue(8)+ "°\n" + longitude.formatValue(8)+ "°", 1);	
				}
			}
			refreshDisplay();
		}
		} catch (NumberFormatException nfe) {
			// Clears the results of the current direction and disables adding, since the converter
			// may still hold a result that does not match the typed fields.
			clearResultFields(geoMode ? 1 : 2);
			resultsValid = false;
			findViewById(R.id.IBaddPoint).setEnabled(false);
			((ImageButton) findViewById(R.id.IBaddPoint)).setImageResource(R.drawable.addtolist_dark_dis);
			showWarningDialog(5);
		}
	}

	public final void updateFieldVisibility() {

		// Unit labels: distanceUnit 2 and 3 select their own strings, and any other value falls
		// back to R.string.monm.
		switch (settings.distanceUnit) {
		case 2:
			((TextView) findViewById(R.id.TValtm)).setText(R.string.monf);
			((TextView) findViewById(R.id.TVwhm)).setText(R.string.monf);
			((TextView) findViewById(R.id.TVgxm)).setText(R.string.monf);
			((TextView) findViewById(R.id.TVgym)).setText(R.string.monf);
			((TextView) findViewById(R.id.TVgzm)).setText(R.string.monf);
			((TextView) findViewById(R.id.TVchm)).setText(R.string.monf);
			break;
		case 3:
			((TextView) findViewById(R.id.TValtm)).setText(R.string.monsf);
			((TextView) findViewById(R.id.TVwhm)).setText(R.string.monsf);
			((TextView) findViewById(R.id.TVgxm)).setText(R.string.monsf);
			((TextView) findViewById(R.id.TVgym)).setText(R.string.monsf);
			((TextView) findViewById(R.id.TVgzm)).setText(R.string.monsf);
			((TextView) findViewById(R.id.TVchm)).setText(R.string.monsf);
			break;
		default:
			((TextView) findViewById(R.id.TValtm)).setText(R.string.monm);
			((TextView) findViewById(R.id.TVwhm)).setText(R.string.monm);
			((TextView) findViewById(R.id.TVgxm)).setText(R.string.monm);
			((TextView) findViewById(R.id.TVgym)).setText(R.string.monm);
			((TextView) findViewById(R.id.TVgzm)).setText(R.string.monm);
			((TextView) findViewById(R.id.TVchm)).setText(R.string.monm);
			break;
		}
		// Geographic input: angle fields in the chosen format, the chosen height input with its
		// counterpart as a result, all grid inputs hidden and the grid result views shown.
		if (geoMode) {
			if( formatMode == 0 ) {
				findViewById(R.id.ETlatdeg).setVisibility(View.GONE);
				findViewById(R.id.ETlatmin).setVisibility(View.GONE);
				findViewById(R.id.ETlatsec).setVisibility(View.GONE);
				findViewById(R.id.ETlat).setVisibility(View.VISIBLE);
				findViewById(R.id.ETlondeg).setVisibility(View.GONE);
				findViewById(R.id.ETlonmin).setVisibility(View.GONE);
				findViewById(R.id.ETlonsec).setVisibility(View.GONE);
				findViewById(R.id.ETlon).setVisibility(View.VISIBLE);
			} else {
				findViewById(R.id.ETlat).setVisibility(View.GONE);
				findViewById(R.id.ETlatdeg).setVisibility(View.VISIBLE);
				findViewById(R.id.ETlatmin).setVisibility(View.VISIBLE);
				findViewById(R.id.ETlatsec).setVisibility(View.VISIBLE);
				findViewById(R.id.ETlon).setVisibility(View.GONE);
				findViewById(R.id.ETlondeg).setVisibility(View.VISIBLE);
				findViewById(R.id.ETlonmin).setVisibility(View.VISIBLE);
				findViewById(R.id.ETlonsec).setVisibility(View.VISIBLE);
			}
			// Each height pair is complementary: when ETalt is the input, TValtdata is hidden and
			// TVwgsheightdata shows the computed value, and the reverse when orthometric is false.
			findViewById(R.id.ETalt).setVisibility(
					orthometric ? View.VISIBLE : View.GONE);
			findViewById(R.id.TValtm).setVisibility(
					orthometric ? View.VISIBLE : View.GONE);
			findViewById(R.id.TValtdata).setVisibility(
					orthometric ? View.GONE : View.VISIBLE);
			findViewById(R.id.ETwgsheight).setVisibility(
					orthometric ? View.GONE : View.VISIBLE);
			findViewById(R.id.TVwhm).setVisibility(
					orthometric ? View.GONE : View.VISIBLE);
			findViewById(R.id.TVwgsheightdata).setVisibility(
					orthometric ? View.VISIBLE : View.GONE);
			findViewById(R.id.TVlatdata).setVisibility(View.GONE);
			findViewById(R.id.TVlondata).setVisibility(View.GONE);
			findViewById(R.id.ETgx).setVisibility(View.GONE);
			findViewById(R.id.TVgxm).setVisibility(View.GONE);
			findViewById(R.id.ETgzone).setVisibility(View.GONE);
			findViewById(R.id.ETgns).setVisibility(View.GONE);
			findViewById(R.id.ETgy).setVisibility(View.GONE);
			findViewById(R.id.TVgym).setVisibility(View.GONE);
			findViewById(R.id.ETgz).setVisibility(View.GONE);
			findViewById(R.id.TVgzm).setVisibility(View.GONE);
			findViewById(R.id.ETcgsheight).setVisibility(View.GONE);
			findViewById(R.id.TVchm).setVisibility(View.GONE);
			findViewById(R.id.TVgxdata).setVisibility(View.VISIBLE);
			findViewById(R.id.TVgydata).setVisibility(View.VISIBLE);
			findViewById(R.id.TVgzdata).setVisibility(View.VISIBLE);
			findViewById(R.id.TVcgsheightdata).setVisibility(View.VISIBLE);
		} else {
			findViewById(R.id.ETlatdeg).setVisibility(View.GONE);
			findViewById(R.id.ETlatmin).setVisibility(View.GONE);
			findViewById(R.id.ETlatsec).setVisibility(View.GONE);
			findViewById(R.id.ETlat).setVisibility(View.GONE);
			findViewById(R.id.ETlondeg).setVisibility(View.GONE);
			findViewById(R.id.ETlonmin).setVisibility(View.GONE);
			findViewById(R.id.ETlonsec).setVisibility(View.GONE);
			findViewById(R.id.ETlon).setVisibility(View.GONE);
			findViewById(R.id.ETalt).setVisibility(View.GONE);
			findViewById(R.id.TValtm).setVisibility(View.GONE);
			findViewById(R.id.ETwgsheight).setVisibility(View.GONE);
			findViewById(R.id.TVwhm).setVisibility(View.GONE);
			findViewById(R.id.TVlatdata).setVisibility(View.VISIBLE);
			findViewById(R.id.TVlondata).setVisibility(View.VISIBLE);
			findViewById(R.id.TValtdata).setVisibility(View.VISIBLE);
			findViewById(R.id.TVwgsheightdata).setVisibility(View.VISIBLE);
			findViewById(R.id.TVgxdata).setVisibility(View.GONE);
			findViewById(R.id.TVgydata).setVisibility(View.GONE);
			findViewById(R.id.TVgzdata).setVisibility(View.GONE);
			findViewById(R.id.ETgx).setVisibility(View.VISIBLE);
			findViewById(R.id.TVgxm).setVisibility(View.VISIBLE);
			// The zone and ETgns fields appear only when the converter's projection reports grid
			// or datum info, so for other projections their defaults of "-1" and "X" are used.
			findViewById(R.id.ETgzone).setVisibility(converter.hasGridInfo()?View.VISIBLE:View.GONE);
			findViewById(R.id.ETgns).setVisibility(converter.hasDatumInfo()?View.VISIBLE:View.GONE);
			findViewById(R.id.ETgy).setVisibility(View.VISIBLE);
			findViewById(R.id.TVgym).setVisibility(View.VISIBLE);
			// Same complementary pairing for the grid height fields.
			findViewById(R.id.ETgz).setVisibility(
					orthometric ? View.VISIBLE : View.GONE);
			findViewById(R.id.TVgzm).setVisibility(
					orthometric ? View.VISIBLE : View.GONE);
			findViewById(R.id.TVgzdata).setVisibility(
					orthometric ? View.GONE : View.VISIBLE);
			findViewById(R.id.ETcgsheight).setVisibility(
					orthometric ? View.GONE : View.VISIBLE);
			findViewById(R.id.TVchm).setVisibility(
					orthometric ? View.GONE : View.VISIBLE);
			findViewById(R.id.TVcgsheightdata).setVisibility(
					orthometric ? View.VISIBLE : View.GONE);
		}
	}
	
	/**
	 * Scale grows from 0 to full size around the view's centre; translate slides in from one own
	 * height below. Both objects are reused on each startAnimations call.
	 */
	public Animation 	scaleAnimation=new ScaleAnimation(0,1,0,1,Animation.RELATIVE_TO_SELF,0.5f,Animation.RELATIVE_TO_SELF,0.5f),
								translateAnimation=new TranslateAnimation(Animation.RELATIVE_TO_SELF,0.0f, Animation.RELATIVE_TO_SELF, 0.0f,Animation.RELATIVE_TO_SELF,1.0f, Animation.RELATIVE_TO_SELF,0.0f);
	/**
	 * Scale runs from 250 ms to 750 ms, then translate runs from 750 ms to 1000 ms, so the bottom
	 * bar slides in after the panels have grown.
	 */
	public final void startAnimations(){
		scaleAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		scaleAnimation.setStartOffset(250);
		scaleAnimation.setDuration(500);
		// One animation object drives both layouts, so they grow together.
		findViewById(R.id.RL_uppergs).startAnimation(scaleAnimation);
		findViewById(R.id.RL_bottomgs).startAnimation(scaleAnimation);
		
		translateAnimation.setInterpolator(this, android.R.anim.accelerate_decelerate_interpolator);
		translateAnimation.setStartOffset(750);
		translateAnimation.setDuration(250);
		findViewById(R.id.LL_bottombar).startAnimation(translateAnimation);
	}

	// Activity callbacks
	@Override
	public void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only the add-point dialog (request 50) with result code 1 stores a point; any other
		// result leaves the list unchanged.
		if (requestCode == 50 && resultCode == 1){
			// The name goes onto the converter before the insert so that the stored name and the
			// toast agree.
			converter.setName( data.getStringExtra("EditTextText"));
			// The current count is used as the index of the new row, so with 3 points the new one
			// gets index 3.
			pointDatabase.insert(pointDatabase.count(),converter.getName(),converter.getPhi(),converter.getLambda(),converter.getAlt(),converter.getHeight());
			// Tells the launching activity that a point was added, replacing the RESULT_CANCELED
			// set in onCreate when in add mode.
			setResult(Activity.RESULT_OK);
			TopoUtils.showToast(this,
					R.drawable.mt_o_dark,
					getString(R.string.thepoint)+"\n\n"
					+ getString(R.string.name) + " "	+converter.getName() + "\n" 
					+ getString(R.string.lat) + " " + converter.getPhiString() + "\n" 
					+ getString(R.string.lon) + " " + converter.getLambdaString() + "\n" 
					+ getString(R.string.alt) + " " + converter.formatAltitude(this, settings.distanceUnit)
					+ "\n\n"
					+ getString(R.string.adddedtolist), 1);
		}
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be in place before any findViewById call below.
		TopoUtils.initTitleBarLayout(this, R.layout.convertview, true, true, true, true);
		helpText = getResources().getText(R.string.standaloneactivityhelptext);

		// Assumes the launching intent has extras; getExtras() returns null when none were set,
		// which would throw here.
		addMode = getIntent().getExtras().getBoolean("AddMode");
		helpText = getResources().getText( addMode ? R.string.convertactivityaddhelptext : R.string.convertactivitynoaddhelptext );
		setLongClickListeners();

		// Sets the projection on the shared converter from settings.crsCode.
		converter.setProjection(settings.crsCode);
		pointDatabase = new PointStore(this);
		pointDatabase.open();
		// In add mode the point list button is hidden and unclickable, and backing out reports
		// RESULT_CANCELED.
		if ( addMode ) {
			findViewById(R.id.IBpointList).setVisibility(View.GONE);
			findViewById(R.id.IBpointList).setClickable(false);
			setResult(Activity.RESULT_CANCELED);
		}
		startAnimations();
	}

	@Override
	public void onDestroy() {
		// Closes the store opened in onCreate.
		pointDatabase.close();
		super.onDestroy();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event){
		// Back finishes the activity; true is returned for every key, so other keys are consumed
		// and not passed on.
		switch(keyCode){
		case KeyEvent.KEYCODE_BACK:
			finish();
		}
		return true;
	}

	@Override
	public void onResume() {
		super.onResume();
		// Labels and visibility are re-applied on each resume; the results are redrawn only if a
		// valid conversion exists.
		updateFieldVisibility();
		updateInvertButton();
		if (resultsValid) {
			refreshDisplay();
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		// Settings are reloaded on each start, so changes made elsewhere take effect on return;
		// setProjectionAndUpdate then applies the possibly changed CRS to the current point.
		settings = TopoUtils.loadSettings(this);
		((TextView) findViewById(R.id.TVcurcs)).setText(TopoUtils
				.getCrsName(this, settings.crsCode));
		converter.setProjectionAndUpdate(settings.crsCode);
	}

	/**
	 * Clears input text fields.
	 * 
	 */
	public void clearInputs() {
		((EditText) findViewById(R.id.ETlat)).setText("");
		((EditText) findViewById(R.id.ETlon)).setText("");
		((EditText) findViewById(R.id.ETlatdeg)).setText("");
		((EditText) findViewById(R.id.ETlatmin)).setText("");
		((EditText) findViewById(R.id.ETlatsec)).setText("");
		((EditText) findViewById(R.id.ETlondeg)).setText("");
		((EditText) findViewById(R.id.ETlonmin)).setText("");
		((EditText) findViewById(R.id.ETlonsec)).setText("");
		((EditText) findViewById(R.id.ETalt)).setText("");
		((EditText) findViewById(R.id.ETwgsheight)).setText("");
		((EditText) findViewById(R.id.ETgx)).setText("");
		((EditText) findViewById(R.id.ETgy)).setText("");
		((EditText) findViewById(R.id.ETgz)).setText("");
		((EditText) findViewById(R.id.ETcgsheight)).setText("");
		((EditText) findViewById(R.id.ETgzone)).setText("");
		((EditText) findViewById(R.id.ETgns)).setText("");
	}

	/**
	 * Type 1 clears the grid results and any other value the geographic ones; both ellipsoid
	 * height results are always cleared.
	 */
	public void clearResultFields(int type) {
		if (type == 1) {
			((TextView) findViewById(R.id.TVgxdata)).setText("");
			((TextView) findViewById(R.id.TVgydata)).setText("");
			((TextView) findViewById(R.id.TVgzdata)).setText("");
		} else {
			((TextView) findViewById(R.id.TVlatdata)).setText("");
			((TextView) findViewById(R.id.TVlondata)).setText("");
			((TextView) findViewById(R.id.TValtdata)).setText("");
		}
		((TextView) findViewById(R.id.TVwgsheightdata)).setText("");
		((TextView) findViewById(R.id.TVcgsheightdata)).setText("");
	}

	/**
	 * Show warning dialog, given a message number. 
	 * 
	 * Parameters:
	 * <ul>
	 * <li><b>num</b> Message number.
	 */
	public void showWarningDialog(int num) {
		Intent intent = new Intent(this, MyDialogActivity.class);
		intent.putExtra("Icon", R.drawable.important_dark);
		intent.putExtra("Title", R.string.warning);
		// Only number 5 adds a message; any other number gives a dialog with just the icon, title
		// and button.
		switch (num) {
		case 5:
			intent.putExtra("Message", R.string.wrongformattext);
			break;
		}
		intent.putExtra("Button1Icon", R.drawable.check_dark);
		intent.putExtra("Button1ToastIcon", R.drawable.check_light);
		intent.putExtra("Button1Desc", R.string.button_ok);
		// Shown with startActivity, so no result comes back to onActivityResult.
		startActivity(intent);
	}
}

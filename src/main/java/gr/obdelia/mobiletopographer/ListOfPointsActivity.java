/*
 * Shows a list of survey points kept in a static list, mirrors every edit into a PointStore, and
 * loads, saves, exports or emails that list as files under external storage. Button handlers
 * either change the list directly or open a dialog activity with a request code, and
 * onActivityResult finishes each flow according to that code. File and store work runs in
 * AsyncTask subclasses that share the points list, outputStream, cancelRequested and the running
 * flags, and report back through showDatabaseLoadResult, showFileLoadResult and
 * onExportOrSaveResult. Reloads are deferred until the window regains focus, through needsReload
 * and pendingLoadPath. An export runs in this order: name dialog, overwrite check, then
 * startExportTask opens outputStream, and the task closes it when it finishes.
 */
package gr.obdelia.mobiletopographer;

import android.content.Intent;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import java.io.BufferedOutputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Locale;

import unnamed.AddToListLongClickListener;
import unnamed.BaseActivity;
import unnamed.DeleteListLongClickListener;
import unnamed.DxfWriter;
import unnamed.ExportLongClickListener;
import unnamed.FullPoint;
import unnamed.ListOfPointsLongClickListener;
import unnamed.ListOfPointsLongClickListener2;
import unnamed.ListOfPointsLongClickListener3;
import unnamed.LoadListLongClickListener;
import unnamed.PointListAdapter;
import unnamed.PointStore;
import unnamed.SlideInAnimation;
import unnamed.TopoUtils;
import unnamed.UploadLongClickListener;

/**
 * All state sits in public fields, and the inner task classes below read and write them directly,
 * so a change to one field's meaning reaches every task and dialog flow at once.
 */
public class ListOfPointsActivity
        extends BaseActivity {

    /**
     * Full path of the file the last file load read from, set by loadPointsFromFile; the
     * load-result toast and the open-error message both show it.
     */
    public String loadedFileName;
    /**
     * Target of the current export or save, set by confirmOverwriteFile from pointsDirectory and
     * defaultFileName; startExportTask opens it and the result messages name it.
     */
    public File outputFile;
    /**
     * Set while either load task runs; backclick refuses to leave while this or either export flag
     * is true.
     */
    public boolean loadRunning = false;
    /**
     * Set only by the pts save task, separately from exportRunning, but backclick treats both the
     * same way.
     */
    public boolean ptsExportRunning = false;
    /**
     * Set by the txt, csv, kml, gpx and dxf tasks in onPreExecute and cleared in onPostExecute.
     */
    public boolean exportRunning = false;
    public ListView pointListView;
    /**
     * Static, so the list outlives a recreated activity and is shared by every instance; the
     * adapter holds this same list object, and background tasks clear and fill it while they run.
     */
    public static ArrayList<FullPoint> points = new ArrayList<FullPoint>();
    /**
     * Distance unit the list was last built with; onStart compares it against fresh settings to
     * decide whether to reload.
     */
    public int lastUnitSystem;
    public PointListAdapter pointAdapter;
    /**
     * Persistent copy of the list; its positions are addressed one-based, so list index i is
     * passed as i + 1 in every call here.
     */
    public PointStore pointListController;
    /**
     * Coordinate system code the list was last built with; FullPoint objects are constructed with
     * it, so a change requires rebuilding them.
     */
    public int lastCoordinateSystem;
    /**
     * Row picked by the last row button; the delete and edit results read it back, so it must not
     * change while their dialog is open.
     */
    public int selectedIndex;
    /**
     * Point object at selectedIndex when its row button was pressed; the edit result renames this
     * object and writes it back.
     */
    public FullPoint selectedPoint;
    /**
     * Looked up only when updateExportOverlay is called with show true, so each export task must
     * do that in onPreExecute before any progress update uses it.
     */
    public ProgressBar exportProgressBar;
    public TextView exportCounterText;
    /**
     * Text for the next error dialog; set before every showErrorDialog call, since that dialog
     * reads only this field.
     */
    public String errorMessage;
    /**
     * Switched by each button handler between the pointfiles and pointlists folders; later steps
     * such as the load, email and overwrite results build their paths from whatever it last held.
     */
    public File pointsDirectory;
    /**
     * File names from the most recent folder listing; the CheckedItem index a chooser dialog
     * returns selects from this array.
     */
    public String[] fileChoices;
    /**
     * Opened by startExportTask and written by exactly one task, which closes it in onPostExecute
     * whatever the result.
     */
    public BufferedOutputStream outputStream;
    /**
     * Indices 0 to 4 match the cases in startExportTask; the pts format is index 5 and is not in
     * this array, so showExportFileDialog handles it with a literal extension.
     */
    public String[] fileExtensions = {".txt", ".csv", ".kml", ".gpx",
            ".dxf"};
    /**
     * Format the next export task uses; 0 to 4 index fileExtensions and 5 means the pts list
     * format.
     */
    public int formatIndex = 0;
    /**
     * Mirrors formatIndex; showExportFileDialog reads it to choose the extension it writes onto
     * defaultFileName.
     */
    public int pendingFormatIndex = formatIndex;
    public Calendar calendar = Calendar.getInstance();
    /**
     * The first specifier reads the Calendar argument and the two %< specifiers reuse it, giving a
     * two-digit day, a two-digit month and a four-digit year joined by hyphens.
     */
    public String dateFormat = "%1$td-%<tm-%<tY";
    /**
     * Starting name is the current date plus the txt extension; it is later replaced by user input
     * and by the extension rewrite in showExportFileDialog.
     */
    public String defaultFileName = String
            .format(dateFormat, calendar)
            + fileExtensions[formatIndex];
    /**
     * Every export writer ends its lines with this platform separator rather than a hard-coded
     * newline.
     */
    public String lineSeparator = System
            .getProperty("line.separator");
    /**
     * Index last chosen in a file chooser; restored from previousFileChoiceIndex when the chooser
     * is cancelled.
     */
    public int fileChoiceIndex = 0;
    public int previousFileChoiceIndex = 0;
    /**
     * Empty means no file load is waiting; the load chooser result sets a full path here and
     * onWindowFocusChanged consumes it and resets it to empty.
     */
    public String pendingLoadPath = "";
    /**
     * Starts true, so the first time the window gains focus the list is read from the store.
     */
    public boolean needsReload = true;
    /**
     * Polled by every task loop and by calculateArea; set by backclick and reset by the result
     * handlers when they see -1.
     */
    public boolean cancelRequested = false;
    /**
     * True only when the on-screen back button was pressed during a task, so the result handlers
     * can finish leaving the activity after the cancellation completes.
     */
    public boolean backPendingWhileBusy = false;
    public int unusedCounter = 0;
    /**
     * Run on the bottom bar by startBottomBarAnimation; all offsets are given relative to the
     * bar's own size.
     */
    public Animation bottomBarAnimation = new SlideInAnimation(this,
            Animation.RELATIVE_TO_SELF, 0.0f, Animation.RELATIVE_TO_SELF,
            0.0f, Animation.RELATIVE_TO_SELF, 1.0f,
            Animation.RELATIVE_TO_SELF, 0.0f);

    /**
     * Opens the point conversion screen in add mode; only a RESULT_OK return (request 50) marks
     * the list for reload, and the reload itself waits for window focus.
     */
    public void BTaddtoList(
            View v) {

        Intent addIntent = new Intent(this, ConvertActivity.class);
        addIntent.putExtra("AddMode", true);
        ListOfPointsActivity.this.startActivityForResult(addIntent, 50);
    }


    /*
     * ----------------------------------------- Area button
     * -----------------------------------------
     */
    public void BTareaCalc(View v) {

        /* Show the dialog */
        Intent shoelaceIntent = new Intent(this,
                MyDialogActivity.class);
        // Builds a one-button message dialog; calculateArea runs right here on the UI thread,
        // before the dialog starts.
        shoelaceIntent.putExtra("Icon", R.drawable.area_dark);
        shoelaceIntent.putExtra("Title", R.string.areatitle);
        String areaUnit = TopoUtils.getAreaUnit(
                this, settings.distanceUnit);
        // Locale.US keeps a dot as the decimal mark and three decimals are always shown;
        // calculateArea returns 0 when fewer than three usable points remain, so the dialog then
        // shows 0.000.
        String area = String.format(Locale.US, "%.3f",
                calculateArea());
        // Number and unit text are joined with nothing between them, so any spacing must come from
        // the unit string.
        CharSequence message = android.text.TextUtils.concat(area, areaUnit);
        shoelaceIntent.putExtra("Message", message);
        shoelaceIntent.putExtra("MessageTextSize",
                18.0f);
        shoelaceIntent.putExtra("Button1Icon",
                R.drawable.check_light);
        shoelaceIntent.putExtra("Button1ToastIcon",
                R.drawable.check_dark);
        shoelaceIntent.putExtra("Button1Desc",
                R.string.button_ok);
        this.startActivity(shoelaceIntent);
    }

    /*
     * ----------------------------------------- Area on map
     * -----------------------------------------
     */
    public void BTareaOnMap(View v) {

        /* Call Map2view activity with proper mode */
        Intent map2viewIntent = new Intent(this,
                Map2viewActivity.class);
        // Started without a request code, so nothing in onActivityResult reacts when the map
        // closes.
        map2viewIntent.putExtra("MapMode", 4);
        startActivity(map2viewIntent);
    }


    /*
     * ----------------------------------------- Clear list
     * -----------------------------------------
     */
    public void BTclearList(View v) {

        /* Show a dialog */
        Intent clearpointlistIntent = new Intent(this,
                MyDialogActivity.class);
        // Confirmation dialog only; the list and the store are emptied later, in the request 53
        // result, and only when the first button returns 1.
        clearpointlistIntent.putExtra("Icon", R.drawable.x_dark);
        clearpointlistIntent.putExtra("Title",
                R.string.pointcleartitle);
        clearpointlistIntent.putExtra("Message",
                R.string.pointclearmessage);
        clearpointlistIntent.putExtra("Button1Icon",
                R.drawable.check_light);
        clearpointlistIntent.putExtra("Button1ToastIcon",
                R.drawable.check_dark);
        clearpointlistIntent.putExtra("Button1Desc",
                R.string.button_ok);
        clearpointlistIntent.putExtra("Button2Icon",
                R.drawable.x_light);
        clearpointlistIntent.putExtra("Button2ToastIcon",
                R.drawable.x_dark);
        clearpointlistIntent.putExtra("Button2Desc",
                R.string.button_no);
        // Request 53 sends the answer to the clear branch of onActivityResult.
        startActivityForResult(clearpointlistIntent, 53);
    }

            /*
             * ----------------------------------------- DriveMe
             * -----------------------------------------
             */

    public void BTdriveMe(View v) {

        /* Select the point */
        LinearLayout vwParentRow = (LinearLayout) v.getParent();
        // The button must be a direct child of a LinearLayout row, or the cast above fails; the
        // list view maps that row back to its position in points.
        Integer pos = pointListView
                .getPositionForView(vwParentRow);
        // Selection is stored even though this flow returns no result, so a later delete or edit
        // dialog does not depend on it.
        selectedIndex = pos;
        selectedPoint = points.get(pos);

        /* Start the DriveMe activity */
        Intent driveMeIntent = new Intent(this,
                DriveMeActivity.class);
        // Phi and lambda are passed as the latitude and longitude extras for the route screen.
        driveMeIntent.putExtra("Latitude", selectedPoint.getPhi());
        driveMeIntent.putExtra("Longitude", selectedPoint.getLambda());
        startActivity(driveMeIntent);
    }

    /*
     * ----------------------------------------- Email list
     * -----------------------------------------
     */
    public void BTemailList(View v) {

        // Only names are collected here; the full path is rebuilt in the request 59 result from
        // pointsDirectory.
        ArrayList<String> filesToSend = new ArrayList<String>();

        /* Check if SDcard is mounted */
        String state = Environment.getExternalStorageState();
        // A read-only card and any other non-mounted state each show their own error and stop;
        // emailing needs only read access, but the same test as writing is used.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            if (Environment.MEDIA_MOUNTED_READ_ONLY
                    .equals(state)) {
                errorMessage = getString(R.string.errorsdreadonly);
                showErrorDialog(-2);
                return;
            } else {
                errorMessage = getString(R.string.errorsdaccesserror);
                showErrorDialog(-2);
                return;
            }
        }

        /* Check if directory exists */
        pointsDirectory = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator + "MobileTopographer"
                        + File.separator + "pointfiles");
        // Unlike export, this flow does not create the folder; with no export folder there is
        // nothing to send, so it reports an error.
        if (!pointsDirectory.exists()) {
            errorMessage = getString(R.string.erroremailfile);
            showErrorDialog(-2);
            return;
        }

        /* Load files */
        File[] files = pointsDirectory.listFiles();
        // Only regular files are offered; subdirectories are skipped.
        for (int i = 0; i < files.length; i++) {
            if (files[i].isFile()) {
                filesToSend.add(files[i].getName());
            }
        }
        // Saved so that cancelling the chooser in the request 59 result can restore the earlier
        // choice.
        previousFileChoiceIndex = fileChoiceIndex;

        /* Show a list of files */
        fileChoices = filesToSend
                .toArray(new String[filesToSend.size()]);
        // An empty folder shows an information dialog instead of an empty chooser.
        if (fileChoices.length > 0) {
            Intent emailintentFL = new Intent(this,
                    MyDialogActivity.class);
            emailintentFL.putExtra("Icon", R.drawable.upload_dark);
            emailintentFL.putExtra("Title",
                    R.string.fileemailtitle);
            emailintentFL.putExtra("ListItems", fileChoices);
            emailintentFL.putExtra("Button1Icon",
                    R.drawable.check_light);
            emailintentFL.putExtra("Button1ToastIcon",
                    R.drawable.check_dark);
            emailintentFL.putExtra("Button1Desc",
                    R.string.button_ok);
            emailintentFL.putExtra("Button2Icon",
                    R.drawable.x_light);
            emailintentFL.putExtra("Button2ToastIcon",
                    R.drawable.x_dark);
            emailintentFL.putExtra("Button2Desc",
                    R.string.button_cancel);
            // Request 59 leads to building the send intent once a file is chosen.
            this.startActivityForResult(emailintentFL, 59);
        } else {
            /* Show a message and return */
            Intent emailintent = new Intent(this,
                    MyDialogActivity.class);
            emailintent.putExtra("Icon", R.drawable.upload_dark);
            emailintent.putExtra("Title",
                    R.string.fileemailtitle);
            emailintent.putExtra("Message", R.string.noemailfiles);
            emailintent.putExtra("Button1Icon",
                    R.drawable.check_light);
            emailintent.putExtra("Button1ToastIcon",
                    R.drawable.check_dark);
            emailintent.putExtra("Button1Desc",
                    R.string.button_ok);
            startActivity(emailintent);
        }
    }


    /*
     * ----------------------------------------- Export list
     * -----------------------------------------
     */
    public void BTexportList(View v) {

        /* Check if SDcard is mounted */
        String state = Environment.getExternalStorageState();
        // Same mounted test as the other file flows; writing needs a fully mounted card, so
        // read-only is rejected.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            if (Environment.MEDIA_MOUNTED_READ_ONLY
                    .equals(state)) {
                errorMessage = getString(R.string.errorsdreadonly);
                showErrorDialog(-2);
                return;
            } else {
                errorMessage = getString(R.string.errorsdaccesserror);
                showErrorDialog(-2);
                return;
            }
        }

        /* Check/create exports directory */
        pointsDirectory = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator + "MobileTopographer"
                        + File.separator + "pointfiles");
        // The export folder is created on first use; mkdirs returning false or throwing
        // SecurityException both stop the flow with an error, and the name dialog opens only once
        // the folder exists.
        if (!pointsDirectory.exists()) {
            try {
                if (pointsDirectory.mkdirs() == false) {
                    errorMessage = getString(R.string.errorcantcreatedir)
                            + ": " + pointsDirectory;
                    showErrorDialog(-2);
                    return;
                } else {

                    /* Request file name/format */
                    showExportFileDialog(true);
                }
            } catch (SecurityException e) {
                errorMessage = getString(R.string.errorsdwriteerror);
                showErrorDialog(-2);
                return;
            }
        } else {

            /* Request file name/format */
            showExportFileDialog(true);
        }
    }


    /*
     * ----------------------------------------- Load list
     * -----------------------------------------
     */
    public void BTloadList(View v) {

        /*
         * If there are already points in the list, request user approval
         * Otherwise, go directly to asking for file name
         */
        if (points.size() != 0) {
            // Loading replaces the list, so a non-empty list first asks for confirmation (request
            // 54); an empty list goes straight to the file chooser.
            Intent loadlistIntent = new Intent(this,
                    MyDialogActivity.class);
            loadlistIntent.putExtra("Icon", R.drawable.important_dark);
            loadlistIntent.putExtra("Title", R.string.warning);
            loadlistIntent.putExtra("Message", R.string.pointreplace);
            loadlistIntent.putExtra("Button1Icon",
                    R.drawable.check_light);
            loadlistIntent.putExtra("Button1ToastIcon",
                    R.drawable.check_dark);
            loadlistIntent.putExtra("Button1Desc",
                    R.string.button_yes);
            loadlistIntent.putExtra("Button2Icon",
                    R.drawable.x_light);
            loadlistIntent.putExtra("Button2ToastIcon",
                    R.drawable.x_dark);
            loadlistIntent.putExtra("Button2Desc",
                    R.string.button_no);
            startActivityForResult(loadlistIntent, 54);
        } else {

            /* Request file name */
            showLoadListDialog();
        }
    }

    /*
     * ----------------------------------------- Point delete
     * -----------------------------------------
     */
    public void BTpointDel(View v) {

        /* Select the point */
        LinearLayout vwParentRow = (LinearLayout) v.getParent();
        // Same row lookup as the other row buttons; selectedIndex and selectedPoint are read back
        // by the request 51 result.
        Integer pos = pointListView
                .getPositionForView(vwParentRow);
        selectedIndex = pos;
        selectedPoint = points.get(pos);

        /* Show a dialog */
        Intent deletepointIntent = new Intent(this,
                MyDialogActivity.class);
        deletepointIntent.putExtra("Icon", R.drawable.x_dark);
        deletepointIntent.putExtra("Title",
                R.string.pointdeltitle);
        deletepointIntent
                .putExtra("Message", getString(R.string.pointnametitle)
                        + ": " + selectedPoint.getName() + "\n\n"
                        + getString(R.string.pointdelmessage));
        deletepointIntent.putExtra("Button1Icon",
                R.drawable.check_light);
        deletepointIntent.putExtra("Button1ToastIcon",
                R.drawable.check_dark);
        deletepointIntent.putExtra("Button1Desc",
                R.string.button_yes);
        deletepointIntent.putExtra("Button2Icon",
                R.drawable.x_light);
        deletepointIntent.putExtra("Button2ToastIcon",
                R.drawable.x_dark);
        deletepointIntent.putExtra("Button2Desc",
                R.string.button_no);
        // Request 51 removes the point from both the list and the store when the answer is 1.
        startActivityForResult(deletepointIntent, 51);
    }

    /*
     * ----------------------------------------- Point down
     * -----------------------------------------
     */
    public void BTpointDown(View v) {

        /* Select the point */
        LinearLayout vwParentRow = (LinearLayout) v.getParent();
        // Unlike BTpointUp this handler does not update selectedIndex, so a pending selection is
        // left alone.
        Integer pos = pointListView
                .getPositionForView(vwParentRow);

        // The last row has nothing below it, so pressing its down button changes nothing.
        if (pos < points.size() - 1) {

            // Swaps the two entries in place; the adapter shares this list, so only a redraw is
            // needed afterwards.
            FullPoint tempPoint = points.get(pos + 1);
            points.set(pos + 1, points.get(pos));
            points.set(pos, tempPoint);
            // Passes the one-based position of the row being moved: moving index 0 down calls
            // moveDown(1).
            pointListController.moveDown(pos + 1);

            pointAdapter.notifyDataSetChanged();
        }
    }

    /*
     * ----------------------------------------- Point edit
     * -----------------------------------------
     */
    public void BTpointEdit(View v) {

        /* Select the point */
        LinearLayout vwParentRow = (LinearLayout) v.getParent();
        // Row lookup; the rename is applied to selectedPoint in the request 52 result.
        Integer pos = pointListView
                .getPositionForView(vwParentRow);

        selectedIndex = pos;
        selectedPoint = points.get(pos);

        Intent editpointIntent = new Intent(this,
                MyDialogActivity.class);
        editpointIntent.putExtra("Icon", R.drawable.edit_dark);
        editpointIntent.putExtra("Title",
                R.string.pointnametitle);
        // Prefills the edit box with the current name, so confirming without typing keeps it.
        editpointIntent.putExtra("EditTextText", ""
                + selectedPoint.getName());
        editpointIntent.putExtra("Button1Icon",
                R.drawable.check_light);
        editpointIntent.putExtra("Button1ToastIcon",
                R.drawable.check_dark);
        editpointIntent.putExtra("Button1Desc",
                R.string.button_ok);
        editpointIntent.putExtra("Button2Icon",
                R.drawable.x_light);
        editpointIntent.putExtra("Button2ToastIcon",
                R.drawable.x_dark);
        editpointIntent.putExtra("Button2Desc",
                R.string.button_cancel);
        // Request 52 sets the edited name on selectedPoint and in the store.
        startActivityForResult(editpointIntent, 52);
    }


    /*
     * ----------------------------------------- Point up
     * -----------------------------------------
     */
    public void BTpointUp(View v) {

        /* Select the point */
        LinearLayout vwParentRow = (LinearLayout) v.getParent();
        // The position is stored in selectedIndex before the bounds test, so the selection follows
        // the pressed row even at the top.
        Integer pos = pointListView
                .getPositionForView(vwParentRow);

        selectedIndex = pos;
        // Index 0 has no row above it, so the top row's up button does nothing.
        if (selectedIndex > 0) {
            FullPoint tempPoint = points.get(selectedIndex - 1);
            points.set(selectedIndex - 1,
                    points.get(selectedIndex));
            points.set(selectedIndex, tempPoint);
            // One-based position of the moved row, as in BTpointDown: moving index 2 up calls
            // moveUp(3).
            pointListController.moveUp(selectedIndex + 1);

            pointAdapter.notifyDataSetChanged();
        }
    }

    /*
     * ----------------------------------------- Save list
     * -----------------------------------------
     */
    public void BTsaveList(View v) {

        /* Check if SDcard is mounted */
        String state = Environment.getExternalStorageState();
        // Saving writes to the pointlists folder, separate from the pointfiles folder that exports
        // and email use.
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            if (Environment.MEDIA_MOUNTED_READ_ONLY
                    .equals(state)) {
                errorMessage = getString(R.string.errorsdreadonly);
                showErrorDialog(-2);
                return;
            } else {
                errorMessage = getString(R.string.errorsdaccesserror);
                showErrorDialog(-2);
                return;
            }
        }

        /* Check create directory */
        pointsDirectory = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator + "MobileTopographer"
                        + File.separator + "pointlists");
        if (!pointsDirectory.exists()) {
            try {
                // The folder is created if absent; on success the name dialog opens in save mode,
                // which forces the pts format.
                if (pointsDirectory.mkdirs() == false) {
                    errorMessage = getString(R.string.errorcantcreatedir)
                            + ": " + pointsDirectory;
                    showErrorDialog(-2);
                    return;
                } else {

                    /* Request file name/format */
                    showExportFileDialog(false);
                }
            } catch (SecurityException e) {
                errorMessage = getString(R.string.errorsdwriteerror);
                showErrorDialog(-2);
                return;
            }
        } else {

            /* Request file name/format */
            showExportFileDialog(false);
        }
    }

    /**
     * Called when back button pressed
     *
     * @param v view
     */
    @Override
    public void backclick(View v) {

        /* Return if loading or other process is running */
        backPendingWhileBusy = false;
        // The pending flag is cleared first, then set again only for a real button press (v
        // non-null); the hardware back key and internal calls pass null, so they only request
        // cancellation and stay on screen.
        if (loadRunning || ptsExportRunning
                || exportRunning) {
            // Tasks see this flag at their next loop check, return -1, and their result handler
            // resets it.
            cancelRequested = true;
            if (v != null) {
                backPendingWhileBusy = true;
            }
            return;
        }
        // Reached only when no task is running, so leaving cannot interrupt a write or a load.
        super.backclick(v);
    }

    /**
     * Each toolbar button gets its own listener class, built with this activity; it must run after
     * the layout is set in onCreate, since it looks the buttons up by id.
     */
    public final void setupLongClickListeners() {
        View addButton = findViewById(R.id.IBlistInsert);
        addButton
                .setOnLongClickListener(new AddToListLongClickListener(
                        this));

        View clearButton = findViewById(R.id.IBlistDelete);
        clearButton
                .setOnLongClickListener(new DeleteListLongClickListener(
                        this));

        View loadButton = findViewById(R.id.IBlistOpen);
        loadButton
                .setOnLongClickListener(new LoadListLongClickListener(
                        this));

        View saveButton = findViewById(R.id.IBlistSave);
        saveButton
                .setOnLongClickListener(new ListOfPointsLongClickListener(
                        this));

        View exportButton = findViewById(R.id.IBlistExport);
        exportButton
                .setOnLongClickListener(new ExportLongClickListener(this));

        View emailButton = findViewById(R.id.IBemailList);
        emailButton
                .setOnLongClickListener(new UploadLongClickListener(this));

        View areaButton = findViewById(R.id.IBareaCalc);
        areaButton
                .setOnLongClickListener(new ListOfPointsLongClickListener2(
                        this));

        View mapButton = findViewById(R.id.IBareaOnMap);
        mapButton
                .setOnLongClickListener(new ListOfPointsLongClickListener3(
                        this));
    }

    /**
     * An AsyncTask runs only once, so a fresh task is made per call; the current coordinate system
     * is passed so every rebuilt FullPoint uses it.
     */
    public final void loadPointsFromDatabase() {
        DatabaseLoadTask onCreateInsertTask = new DatabaseLoadTask();
        onCreateInsertTask
                .execute(settings.crsCode);
    }

    /**
     * Counts the points calculateArea keeps, those not out of range. The area button is
     * enabled only when at least three remain. A list of under three points skips the loop.
     */
    public boolean hasEnoughAreaPoints() {
        if (points.size() < 3) {
            return false;
        }
        // For example, five points with two out of range leave three, which enables the area
        // button; four with two out of range leave two and disable it.
        int validPoints = 0;
        for (int i = 0; i < points.size(); i++) {
            if (!points.get(i).isOutOfRange()) {
                validPoints++;
            }
        }
        return validPoints >= 3;
    }

    /**
     * The reload paths detach the adapter with setAdapter(null) before loading, so it is
     * reattached here after updateData hands it the list and settings; the button states then
     * follow the new size.
     */
    public final void refreshPointList() {
        pointAdapter.updateData(points, settings);
        pointListView.setAdapter(pointAdapter);
        pointListView.invalidateViews();
        pointListView.refreshDrawableState();
        updateButtonStates();
    }

    /**
     * Waits 500 ms and then slides the bar in over 500 ms with an accelerate-decelerate curve.
     */
    public final void startBottomBarAnimation() {
        bottomBarAnimation.setInterpolator(this,
                android.R.anim.accelerate_decelerate_interpolator);
        bottomBarAnimation.setStartOffset(500L);
        bottomBarAnimation.setDuration(500L);
        findViewById(R.id.LL_bottombar)
                .startAnimation(bottomBarAnimation);
    }

    /**
     * Dispatches by request code; for the dialog flows a result of 1 means the first (confirm)
     * button, while request 50 comes from the conversion screen and checks RESULT_OK instead.
     */
    @Override
    public void onActivityResult(int request, int result, Intent data) {
        super.onActivityResult(request, result, data);

        switch (request) {

            case 50: // Called AddToList
                if (result == RESULT_OK) {
                    needsReload = true;
                }
                break;

            case 51: // Called deletepointIntent
                // The list entry and the store row are removed together; the store gets the
                // one-based position, so deleting index 3 calls delete(4).
                if (result == 1) {

                    points.remove(selectedIndex);
                    pointListController.delete(selectedIndex + 1);
                    pointAdapter.notifyDataSetChanged();
                    updateButtonStates();
                }
                break;

            case 52: // Called editpointIntent
                if (result == 1) {

                    String pointName = (String) data
                            .getStringExtra("EditTextText");
                    // The rename goes to the object saved when the dialog opened, not to a fresh
                    // lookup of the list.
                    selectedPoint.setName(pointName);

                    // Guards against the list having shrunk while the dialog was open; in that
                    // case the store is not updated.
                    if (selectedIndex < points.size()) {

                        points.set(selectedIndex, selectedPoint);
                        // Store position is one-based here too; the new label is read from the
                        // name field that setName has just set.
                        pointListController.updateLabel(
                                selectedIndex + 1,
                                selectedPoint.name);
                        pointAdapter.notifyDataSetChanged();
                    }
                }
                break;

            case 53: // Called clearpointlistIntent
                if (result == 1) {

                    // Clears both copies so the store and the shown list stay empty together.
                    points.clear();
                    pointListController.deleteAll();
                    pointAdapter.notifyDataSetChanged();
                    updateButtonStates();
                }
                break;

            case 54: // Called loadlistIntent
                if (result == 1) {

                    /* Request file name */
                    showLoadListDialog();
                }
                break;

            case 55: // Called loadFileIntent
                if (result == 1) {

                    // CheckedItem defaults to 0 if the dialog returns none.
                    fileChoiceIndex = data.getIntExtra(
                            "CheckedItem", 0);
                    defaultFileName = fileChoices[fileChoiceIndex];
                    // The load does not start here; onWindowFocusChanged picks up pendingLoadPath
                    // once this activity regains focus.
                    pendingLoadPath = pointsDirectory
                            + File.separator
                            + defaultFileName;

                } else {

                    // Cancelling restores the index saved when the chooser opened.
                    fileChoiceIndex = previousFileChoiceIndex;
                }
                break;

            case 56: // Called enterfileIntent
                if (result == 1) {

                    // The typed name is used as-is; its extension is not rewritten to match the
                    // chosen format at this step.
                    defaultFileName = (String) data
                            .getStringExtra("EditTextText");
                    // If no CheckedItem comes back, the default 5 selects the pts writer in
                    // startExportTask.
                    pendingFormatIndex = data.getIntExtra(
                            "CheckedItem", 5);
                    formatIndex = pendingFormatIndex;

                    /* Check if file exists and request overwrite */
                    confirmOverwriteFile();
                }
                break;

            case 57: // Called overwritefileIntent
                if (result == 1) {

                    /* Start the export task */
                    outputFile.delete();
                    // The old file is deleted before the task opens a fresh stream to the same
                    // path.
                    startExportTask();
                }
                break;

            case 59: // Called emailintentFL
                if (result == 1) {

                    // pointsDirectory still points at pointfiles, set by BTemailList, so the
                    // chosen name resolves inside that folder.
                    fileChoiceIndex = data.getIntExtra(
                            "CheckedItem", 0);
                    defaultFileName = fileChoices[fileChoiceIndex];

                    /* Run email intent */
                    Intent emailFileIntent = new Intent(
                            Intent.ACTION_SEND);

                    // Fixed subject and body text are attached together with the file.
                    String subject = "Mobile Topographer exported file";
                    emailFileIntent.putExtra(Intent.EXTRA_SUBJECT,
                            subject);

                    File file = new File(pointsDirectory
                            + File.separator + defaultFileName);
                    // The authority must match a FileProvider the app declares, and getUriForFile
                    // throws IllegalArgumentException for a file outside that provider's
                    // configured paths.
                    Uri fileUri = FileProvider.getUriForFile(
                            getApplicationContext(),
                            "gr.obdelia.mobiletopographerfree.fileprovider",
                            file);

                    emailFileIntent.putExtra(Intent.EXTRA_STREAM,
                            fileUri);

                    String text = "Exported file from Mobile Topographer.";
                    emailFileIntent.putExtra(Intent.EXTRA_TEXT, text);

                    // The recipient comes from settings.label. EXTRA_EMAIL takes an
                    // array of addresses, here of length one.
                    String emailAddress = settings.defaultMail;
                    // EXTRA_EMAIL takes an array of addresses, here just settings.defaultMail.
                    emailFileIntent.putExtra(Intent.EXTRA_EMAIL,
                            new String[]{emailAddress});

                    /* Give permission to all apps that handle */
                    emailFileIntent
                            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);

                    /* Type of email */
                    emailFileIntent.setType("text/richtext");

                    /* Show chooser */
                    startActivity(Intent.createChooser(
                            emailFileIntent, "Email:"));

                } else {

                    // Cancelling the chooser restores the earlier selection index.
                    fileChoiceIndex = previousFileChoiceIndex;
                }
                break;

            default:
                break;
        } // end switch
    } // end onActivityResult

    @Override
    public void onContentChanged() {
        // Runs on every content change, so the bar slides in whenever a layout is set.
        startBottomBarAnimation();
        super.onContentChanged();
    }

    /**
     * Order matters: the layout is set before any findViewById, and the store is opened before
     * anything can start a task that uses it.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        TopoUtils.initTitleBarLayout(this,
                R.layout.listofpoints, true, true, true, true);

        /*
         * Set help text
         */
        helpText = getResources().getText(
                R.string.listofpointsactivityhelptext);

        /*
         * Initialize controller
         */
        pointListController = new PointStore(this);
        // Opened once here and closed in onDestroy; every task and button handler assumes it is
        // open.
        pointListController.open();

        /*
         * Initialize ListView and its Adapter
         */
        pointListView = (ListView) findViewById(R.id.ListView01);

        // The adapter is given the static list itself, so changes to points show after
        // notifyDataSetChanged without copying.
        pointAdapter = new PointListAdapter(this, settings,
                points);
        pointListView.setAdapter(pointAdapter);
        // A transparent cache colour hint keeps the list background from being painted over while
        // scrolling.
        pointListView.setCacheColorHint(Color.TRANSPARENT);

        // Snapshot of the settings the list is built with; onStart compares against it, and
        // needsReload is already true for the first load.
        lastCoordinateSystem = settings.crsCode;
        lastUnitSystem = settings.distanceUnit;

        /*
         * Setup long click listeners for buttons
         */
        setupLongClickListeners();

        /*
         * Update button states
         */
        updateButtonStates();

    } // end onCreate

    @Override
    public void onDestroy() {
        // Closes the store opened in onCreate.
        pointListController.close();
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int Key, KeyEvent event) {
        // The back key is routed through backclick with null, so during a task it only cancels and
        // does not leave afterwards; super is skipped for this key.
        if (Key == KeyEvent.KEYCODE_BACK) {
            backclick(null);
            return false;
        }

        return super.onKeyDown(Key, event);
    }

    /**
     * Settings are reloaded before super.onStart, so anything that runs after this sees the
     * current values.
     */
    @Override
    public void onStart() {
        // Parameters are read fresh on every start. crsCode is passed into every FullPoint
        // and distanceUnit sets display units, so a change in either against the values the list was
        // built with marks it for reload.
        settings = TopoUtils.loadSettings(getApplicationContext());

        super.onStart();
        // Both snapshots are updated together with the flag, so the same change does not trigger a
        // second reload on the next start.
        if ((lastCoordinateSystem != settings.crsCode)
                || (lastUnitSystem != settings.distanceUnit)) {
            needsReload = true;
            lastCoordinateSystem = settings.crsCode;
            lastUnitSystem = settings.distanceUnit;
        }

    }

    /**
     * Loads are started only on focus gain, which happens after any dialog activity closes; that
     * is when request results have set needsReload or pendingLoadPath.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);

        if (hasFocus) {

            if (needsReload) {
                // The adapter is detached while a background task empties and refills the shared
                // list; the result handler reattaches it through refreshPointList.
                pointListView.setAdapter(null);
                loadPointsFromDatabase();
                // Cleared right after starting the task, so a later focus change does not start a
                // second reload.
                needsReload = false;
            }

            // An empty string means nothing is waiting; the path is cleared once the load starts.
            if (!pendingLoadPath.equals("")) {
                pointListView.setAdapter(null);
                loadPointsFromFile(pendingLoadPath);
                pendingLoadPath = "";
            }
        }
    }

    /**
     * Builds the target from the current folder and name; an existing file asks for overwrite
     * (request 57), otherwise the export starts at once.
     */
    public void confirmOverwriteFile() {
        outputFile = new File(pointsDirectory, defaultFileName);
        if (outputFile.exists()) {
            Intent overwritefileIntent = new Intent(
                    ListOfPointsActivity.this, MyDialogActivity.class);
            overwritefileIntent.putExtra("Icon",
                    R.drawable.file_replace_dark);
            overwritefileIntent.putExtra("Title",
                    R.string.filereplacetitle);
            // The message puts the full target path between two localized fragments.
            overwritefileIntent.putExtra("Message", "" + getText(
                    R.string.filereplacemessage1) + outputFile
                    + getText(R.string.filereplacemessage2));
            overwritefileIntent.putExtra("Button1Icon",
                    R.drawable.check_light);
            overwritefileIntent.putExtra("Button1ToastIcon",
                    R.drawable.check_dark);
            overwritefileIntent.putExtra("Button1Desc",
                    R.string.button_yes);
            overwritefileIntent.putExtra("Button2Icon",
                    R.drawable.x_light);
            overwritefileIntent.putExtra("Button2ToastIcon",
                    R.drawable.x_dark);
            overwritefileIntent.putExtra("Button2Desc",
                    R.string.button_no);
            startActivityForResult(overwritefileIntent, 57);

        } else {
            startExportTask();
        }
    }

    /**
     * The stream is opened here on the UI thread, before any task exists; if opening fails, no
     * task starts and an error names the file.
     */
    public void startExportTask() {
        try {
            outputStream = new BufferedOutputStream(
                    new FileOutputStream(outputFile));
        } catch (Exception e) {
            errorMessage = getString(R.string.errorcantcreatefile) + ": \n"
                    + outputFile;
            showErrorDialog(-2);
            return;
        }
        // Indices 0 to 4 follow the order of fileExtensions and 5 is the pts list format; each
        // task writes to outputStream and closes it when done.
        switch (formatIndex) {
            case 0: //txt
                TxtExportTask txtExportTask = new TxtExportTask();
                txtExportTask.execute();
                break;
            case 1: //csv
                CsvExportTask csvExportTask = new CsvExportTask();
                csvExportTask.execute();
                break;
            case 2: //kml
                KmlExportTask kmlExportTask = new KmlExportTask();
                kmlExportTask.execute();
                break;
            case 3: //gpx
                GpxExportTask gpxExportTask = new GpxExportTask();
                gpxExportTask.execute();
                break;
            case 4: //dxf
                DxfExportTask dxfExportTask = new DxfExportTask();
                dxfExportTask.execute();
                break;
            case 5: //pts
                PtsExportTask ptsExportTask = new PtsExportTask();
                ptsExportTask.execute();
                break;
            default:
        }
    }

    /**
     * Lists the pointlists folder for the chooser; unlike saving, a missing folder is not created
     * but reported as an error.
     */
    public void showLoadListDialog() {

        /* Check if SDcard is mounted */
        ArrayList<String> filesToOpen = new ArrayList<String>();
        String state = Environment.getExternalStorageState();
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            if (Environment.MEDIA_MOUNTED_READ_ONLY
                    .equals(state)) {
                errorMessage = getString(R.string.errorsdreadonly);
                showErrorDialog(-2);
                return;
            } else {
                errorMessage = getString(R.string.errorsdaccesserror);
                showErrorDialog(-2);
                return;
            }
        }

        /* Check if directory exists */
        pointsDirectory = new File(
                Environment.getExternalStorageDirectory()
                        + File.separator + "MobileTopographer"
                        + File.separator + "pointlists");
        if (!pointsDirectory.exists()) {
            errorMessage = getString(R.string.errorsdloadfile);
            showErrorDialog(-2);
            return;
        }

        /* Load files */
        File[] files = pointsDirectory.listFiles();
        // The test counts every folder entry, so a folder holding only subdirectories still opens
        // the chooser, with an empty list.
        if (files.length > 0) {
            for (int i = 0; i < files.length; i++) {
                if (files[i].isFile()) {
                    filesToOpen.add(files[i].getName());
                }
            }
            // Saved so that cancelling the chooser in the request 55 result can restore it.
            previousFileChoiceIndex = fileChoiceIndex;

            /* Show a list of files */
            fileChoices = filesToOpen
                    .toArray(new String[filesToOpen.size()]);
            Intent loadFileIntent = new Intent(this,
                    MyDialogActivity.class);
            loadFileIntent.putExtra("Icon", R.drawable.load_list_dark);
            loadFileIntent.putExtra("Title",
                    R.string.fileopentitle);
            loadFileIntent.putExtra("ListItems", fileChoices);
            loadFileIntent.putExtra("Button1Icon",
                    R.drawable.check_light);
            loadFileIntent.putExtra("Button1ToastIcon",
                    R.drawable.check_dark);
            loadFileIntent.putExtra("Button1Desc",
                    R.string.button_ok);
            loadFileIntent.putExtra("Button2Icon",
                    R.drawable.x_light);
            loadFileIntent.putExtra("Button2ToastIcon",
                    R.drawable.x_dark);
            loadFileIntent.putExtra("Button2Desc",
                    R.string.button_cancel);
            // Request 55 stores the chosen path, and the load waits for focus.
            this.startActivityForResult(loadFileIntent, 55);
        } else {

            // An empty folder shows a single-button notice instead.
            Intent loadfileintent3 = new Intent(this,
                    MyDialogActivity.class);
            loadfileintent3.putExtra("Icon", R.drawable.load_list_dark);
            loadfileintent3.putExtra("Title",
                    R.string.fileopentitle);
            loadfileintent3.putExtra("Message",
                    R.string.nopointfiles);
            loadfileintent3.putExtra("Button1Icon",
                    R.drawable.check_light);
            loadfileintent3.putExtra("Button1ToastIcon",
                    R.drawable.check_dark);
            loadfileintent3.putExtra("Button1Desc",
                    R.string.button_ok);
            startActivity(loadfileintent3);
        }
    }

    /**
     * The clear, save, export and area-on-map buttons follow whether the list is empty; the area
     * button has its own stricter test; each state also swaps to a separate drawable, so enabling
     * alone would not change the look.
     */
    public void updateButtonStates() {
        if (points.size() == 0) {
            findViewById(R.id.IBlistDelete).setEnabled(false);
            ((ImageButton) findViewById(R.id.IBlistDelete))
                    .setImageResource(R.drawable.delete_list_dark_dis);
            findViewById(R.id.IBlistSave).setEnabled(false);
            ((ImageButton) findViewById(R.id.IBlistSave))
                    .setImageResource(R.drawable.save_dark_dis);
            findViewById(R.id.IBlistExport).setEnabled(false);
            ((ImageButton) findViewById(R.id.IBlistExport))
                    .setImageResource(R.drawable.export_dark_dis);
            findViewById(R.id.IBareaOnMap).setEnabled(false);
            ((ImageButton) findViewById(R.id.IBareaOnMap))
                    .setImageResource(R.drawable.areaonmap_dark_dis);
        } else {
            findViewById(R.id.IBlistDelete).setEnabled(true);
            ((ImageButton) findViewById(R.id.IBlistDelete))
                    .setImageResource(R.drawable.delete_list_dark);
            findViewById(R.id.IBlistSave).setEnabled(true);
            ((ImageButton) findViewById(R.id.IBlistSave))
                    .setImageResource(R.drawable.save_dark);
            findViewById(R.id.IBlistExport).setEnabled(true);
            ((ImageButton) findViewById(R.id.IBlistExport))
                    .setImageResource(R.drawable.export_dark);
            findViewById(R.id.IBareaOnMap).setEnabled(true);
            ((ImageButton) findViewById(R.id.IBareaOnMap))
                    .setImageResource(R.drawable.areaonmap_dark);
        }
        // Uses the same count of usable points that calculateArea applies, so the area button is
        // off whenever the result would be 0.
        if (hasEnoughAreaPoints()) {
            findViewById(R.id.IBareaCalc).setEnabled(true);
            ((ImageButton) findViewById(R.id.IBareaCalc))
                    .setImageResource(R.drawable.area_dark);
        } else {
            findViewById(R.id.IBareaCalc).setEnabled(false);
            ((ImageButton) findViewById(R.id.IBareaCalc))
                    .setImageResource(R.drawable.area_dark_dis);
        }
    }

    /* Calculate the area defined by points using the Shoelace equation */
    public double calculateArea() {
        // The area is worked out on clones, so the zone and zone-letter rewrites below never reach
        // the shown list or the store.
        ArrayList<FullPoint> tempPoints = new ArrayList<FullPoint>();
        // Clones are made first, so the zone and letter changes below never reach the shown list.
        for (FullPoint point : points) {
            tempPoints.add(point.clone());
        }
        /* Drop points that are excluded from the area */
        for (int i = 0; i < tempPoints.size(); i++) {
            // Points out of range are dropped here. This is the same test
            // hasEnoughAreaPoints counts against, so the area button and this method agree on
            // which points take part. After a removal, i is stepped back so the element that slid
            // into slot i is still checked.
            if (tempPoints.get(i).isOutOfRange()) {
                tempPoints.remove(i);
                i--;
            }
        }
        // Fewer than three usable points cannot enclose an area, so 0 is returned before any zone
        // work.
        if (tempPoints.size() < 3) {
            return 0;
        }
        /* Align zone number and zone letter of all points with the first one */
        if ((tempPoints.get(0).hasZoneRange())
                || (tempPoints.get(0).hasCoordinateInfo())) {
            // Stays -1 when the first point has no zone range; in that case any later point with a
            // range is set to zone -1.
            int autoZone = -1;
            if (tempPoints.get(0).hasZoneRange()) {
                // Zones are summed only over points that have a range, but the sum is divided by
                // the count of all points, and both are ints, so the division truncates: zones 34,
                // 34 and 35 give 103 / 3 = 34.
                int zoneSum = 0;
                for (int i = 0; i < tempPoints.size(); i++) {
                    // This loop also honours cancellation and then returns -1, which the area
                    // dialog would show as the result.
                    if (cancelRequested) {
                        return -1;
                    }
                    if (tempPoints.get(i).hasZoneRange()) {
                        zoneSum += tempPoints.get(i).zoneNumber;
                    }
                }
                autoZone = Math
                        .round(zoneSum /
                                tempPoints.size());
            }
            // Only the N letter is ever applied, since the loop below sets a letter only when the
            // first point has coordinate info.
            String autoCoord = "X";
            if (tempPoints.get(0).hasCoordinateInfo()) {
                autoCoord = "N";
            }
            // Every point with a zone range is moved to the shared zone, so all eastings and
            // northings below come from one grid zone.
            for (int i = 0; i < tempPoints.size(); i++) {
                if (tempPoints.get(i).hasZoneRange()) {
                    tempPoints.get(i)
                            .setRequestedZone(autoZone);
                }
                if (tempPoints.get(0).hasCoordinateInfo()) {
                    tempPoints.get(i).setRequestedZoneLetter(autoCoord);
                }
            }
        }
        /* Cycle through the list and accumulate area */
        int length = tempPoints.size();
        double area = 0;
        for (int j = 0; j < length; j++) {
            // Coordinates are converted to display units before multiplying, so the area comes out
            // in squared display units, matching the unit text BTareaCalc adds.
            double x = TopoUtils.toDisplayUnits(
                    tempPoints.get(j).getEasting(),
                    settings.distanceUnit);
            double y = TopoUtils.toDisplayUnits(
                    tempPoints.get(j).getNorthing(),
                    settings.distanceUnit);
            double x_prime = TopoUtils.toDisplayUnits(
                    tempPoints.get((j == (length - 1)) ? 0
                            : j + 1).getEasting(),
                    settings.distanceUnit);
            double y_prime = TopoUtils.toDisplayUnits(
                    tempPoints.get((j == (length - 1)) ? 0
                            : j + 1).getNorthing(),
                    settings.distanceUnit);
            // For corners (0,0), (4,0), (4,3), (0,3) the terms are 0, 12, 12 and 0; the sum 24
            // halves to 12.
            double determinate = (x * y_prime) - (x_prime * y);
            area += determinate;
        }
        // The absolute value makes the result independent of direction: the same square walked
        // clockwise sums to -24 and still gives 12.
        area = Math.abs(area / 2);

        return area;
    }

    /**
     * 0 shows how many points were read; -1 resets the cancel flag and then leaves through
     * backclick; -2 shows the store error and also leaves; the list is refreshed in every case.
     */
    public final void showDatabaseLoadResult(Integer loadResult) {

        switch (loadResult) {
            case 0:
                TopoUtils.showToast(ListOfPointsActivity.this,
                        R.drawable.file_dark,
                        points.size() + " " + getText(R.string.pointsloaded),
                        Toast.LENGTH_SHORT);
                break;
            case -1:
                cancelRequested = false;
                TopoUtils.showToastResource(ListOfPointsActivity.this,
                        R.drawable.x_dark, R.string.tdc_loadcancel_toast,
                        Toast.LENGTH_LONG);
                // loadRunning was cleared in onPostExecute before this runs, so backclick passes
                // through and closes the activity.
                backclick(null);
                break;
            case -2:
                errorMessage = getString(R.string.errorloadingSQL);
                showErrorDialog(-2);
                backclick(null);
                break;
        }
        refreshPointList();
    }

    /**
     * operationType 2 marks an export and any other value a save; it only chooses which cancel
     * toast appears.
     */
    public final void onExportOrSaveResult(Integer exportResult,
                                           int operationType) {

        switch (exportResult) {
            case 0:
                // An icon id of 0 is passed for the success toast, unlike the other toasts here.
                TopoUtils.showToast(ListOfPointsActivity.this, 0,
                        getString(R.string.filereplacemessage1)
                                + outputFile
                                + getString(R.string.filewriteok),
                        Toast.LENGTH_LONG);
                break;
            case -1:
                cancelRequested = false;
                TopoUtils.showToastResource(
                        ListOfPointsActivity.this,
                        R.drawable.x_dark,
                        (operationType == 2 ? R.string.tdc_exportcancel_toast
                                : R.string.tdc_savecancel_toast),
                        Toast.LENGTH_LONG);
                // Leaves only if the cancellation came from the on-screen back button; the
                // hardware back key only cancels.
                if (backPendingWhileBusy) {
                    backclick(null);
                }
                break;
            case -2:
                // Any write failure inside a task is reported as a file creation error naming
                // outputFile.
                errorMessage = getString(R.string.errorcantcreatefile) + ": \n"
                        + outputFile;
                showErrorDialog(-2);
                break;
            default:
        }
    }

    /**
     * The message comes only from errorMessage, so callers must set it first.
     */
    public final void showErrorDialog(int length) {
        Intent errorIntent = new Intent(this, MyDialogActivity.class);
        errorIntent.putExtra("Icon", R.drawable.error_dark);
        errorIntent.putExtra("Title", R.string.errortitle);
        errorIntent.putExtra("Message", errorMessage);
        errorIntent.putExtra("Button1Icon", R.drawable.check_light);
        errorIntent.putExtra("Button1ToastIcon", R.drawable.check_dark);
        errorIntent.putExtra("Button1Desc", R.string.button_ok);
        startActivity(errorIntent);
    }

    /**
     * Empties both the shown list and the store; callers redraw afterwards.
     */
    public final void clearPoints() {
        points.clear();
        pointListController.deleteAll();
    }

    public final void showFileLoadResult(Integer loadResult) {

        // Refreshed before the switch, so the list shows whatever was read even when the load
        // failed.
        refreshPointList();

        switch (loadResult) {
            case 0:
                String filename = loadedFileName;
                TopoUtils.showToast(
                        ListOfPointsActivity.this,
                        R.drawable.file_dark,
                        getString(R.string.filereplacemessage1)
                                + filename
                                + getString(R.string.filereadok)
                                + "\n\n"
                                + points.size()
                                + " "
                                + getText(R.string.pointsloaded),
                        Toast.LENGTH_SHORT);
                break;
            case -1:
                cancelRequested = false;
                TopoUtils.showToastResource(ListOfPointsActivity.this,
                        R.drawable.x_dark, R.string.tdc_loadcancel_toast,
                        Toast.LENGTH_LONG);
                // A cancelled load leaves the list and the store empty, rather than holding some
                // of the file's points.
                this.clearPoints();
                refreshPointList();
                if (backPendingWhileBusy) {
                    backclick(null);
                }
                break;
            case -2:
                // On an error, points read before the failing line stay in the list and the store.
                errorMessage = getString(R.string.errorcantopenfile) + ": \n"
                        + loadedFileName;
                showErrorDialog(-2);
                break;
            default:
        }
    }

    /**
     * Progress views are looked up only when showing, and the counter starts as "0/max"; the tasks
     * later replace that text with a percentage.
     */
    public final void updateExportOverlay(boolean show, int max) {
        if (show) {
            exportProgressBar = (ProgressBar) findViewById(R.id.PRprogressExp);
            exportCounterText = (TextView) findViewById(R.id.TVprogressExpcounter);
            exportProgressBar.setMax(max);
            exportProgressBar.setProgress(0);
            exportCounterText.setText("0/" + max);
        }
        findViewById(R.id.LL_exporting).setVisibility(
                show ? View.VISIBLE : View.GONE);
    }

    /**
     * operationType 0 picks the loading label and any other value the saving label.
     */
    public final void updateLoadOrSaveOverlay(boolean show, int operationType) {
        ((TextView) findViewById(R.id.TVloadorsave))
                .setText(operationType == 0 ? R.string.loadingListOfPoints
                        : R.string.savingListOfPoints);
        findViewById(R.id.LL_loadorsave).setVisibility(
                show ? View.VISIBLE : View.GONE);
    }

    /**
     * Writes one line per point with name, latitude, longitude, altitude and height separated by
     * ", " and no header, which is the five-field layout PtsLoadTask reads back.
     */
    private class PtsExportTask
            extends AsyncTask<String, Void, Integer> {

        @Override
        public Integer doInBackground(String... pointsNames) {
            try {
                for (int i = 0; i < points.size(); i++) {
                    if (cancelRequested) {
                        return -1;
                    }
                    // getBytes uses the platform default charset; no progress is published by this
                    // task.
                    outputStream.write((points.get(i).getName() + ", ")
                            .getBytes());
                    outputStream.write((points.get(i).getPhiString() + ", ")
                            .getBytes());
                    outputStream.write((points.get(i).getLambdaString() + ", ")
                            .getBytes());
                    // Two decimals with Locale.US keep a dot, so the value parses back with
                    // Double.valueOf on load.
                    outputStream.write((String.format(Locale.US, "%.2f",
                            points.get(i).getAlt()) + ", ").getBytes());
                    outputStream.write((String.format(Locale.US, "%.2f",
                            points.get(i).getHeight())
                            + lineSeparator).getBytes());
                    // Flushed after each point, so a cancel or error leaves every completed line
                    // in the file.
                    outputStream.flush();
                }
            } catch (Exception e) {
                // Unlike the other writers, this one logs the exception before reporting -2.
                Log.e("Mobile Topographer", "Exception", e);
                return -2;
            }
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show operation. Disable back button */
            ptsExportRunning = true;
            // Operation type 1 shows the saving label.
            updateLoadOrSaveOverlay(true, 1);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Integer exportResult) {

            /* Send to activity UI thread */
            try {
                // Close errors are ignored; the result passed on reflects only the writes.
                outputStream.close();
            } catch (Exception e) {
            }
            ptsExportRunning = false;
            updateLoadOrSaveOverlay(false, 1);
            // Type 1 makes a cancel show the save toast.
            onExportOrSaveResult(exportResult, 1);
            super.onPostExecute(exportResult);
        }
    }

    /**
     * Writes a header and a layer table with the layers 0, POINTS and BORDER, then each point as a
     * point and a text entity on POINTS, and finally one polyline on BORDER through all points.
     */
    private class DxfExportTask
            extends AsyncTask<String, Integer, Integer> {

        /**
         * Number of points at start, used as the progress maximum and as the divisor for the
         * percentage.
         */
        public int total = 0;

        @Override
        public Integer doInBackground(String... pointsNames) {
            try {
                if (cancelRequested) {
                    return -1;
                }

                /* File header */
                outputStream
                        .write(("" + DxfWriter.sectionStart("HEADER")
                                + DxfWriter.headerVariable("$PDMODE", "70", "34")
                                + DxfWriter.headerVariable("$PDSIZE", "40", "0.25")
                                + DxfWriter.sectionEnd() + DxfWriter.sectionStart("TABLES")
                                + DxfWriter.tableStart("LAYER")
                                + DxfWriter.layer("0", "0", "7", "CONTINUOUS")
                                + DxfWriter.layer("POINTS", "0", "2", "CONTINUOUS")
                                + DxfWriter.layer("BORDER", "0", "7", "CONTINUOUS")
                                + DxfWriter.tableEnd() + DxfWriter.sectionEnd()).getBytes());
                outputStream.flush();

                /* Entities in file */
                outputStream.write(("" + DxfWriter.sectionStart("ENTITIES")).getBytes());
                outputStream.flush();
                // Vertex entities are collected in memory, because they must follow the polyline
                // header, which is written only after the point loop.
                String vertexText = "";
                int counter = 0;
                for (int i = 0; i < points.size(); i++) {
                    if (cancelRequested) {
                        return -1;
                    }
                    // Coordinates go through toDisplayUnits, so the drawing is in the user's
                    // distance unit, while the text entity gets both numbers and formatted
                    // strings.
                    outputStream.write(("" + DxfWriter.point(
                            "POINTS",
                            TopoUtils.toDisplayUnits(points.get(i).getEasting(),
                                    settings.distanceUnit),
                            TopoUtils.toDisplayUnits(points.get(i).getNorthing(),
                                    settings.distanceUnit),
                            TopoUtils.toDisplayUnits(points.get(i).getHeight(),
                                    settings.distanceUnit))
                            + DxfWriter.text(
                            points.get(i).name, "POINTS",
                            TopoUtils.toDisplayUnits(points.get(i).getEasting(),
                                    settings.distanceUnit),
                            TopoUtils.toDisplayUnits(points.get(i).getNorthing(),
                                    settings.distanceUnit),
                            TopoUtils.toDisplayUnits(points.get(i).getHeight(),
                                    settings.distanceUnit),
                            points.get(i).formatEasting(getApplicationContext(),
                                    settings.distanceUnit),
                            points.get(i).formatNorthing(getApplicationContext(),
                                    settings.distanceUnit),
                            points.get(i).formatHeight(getApplicationContext(),
                                    settings.distanceUnit))).getBytes());

                    vertexText += DxfWriter.vertex("BORDER",
                            TopoUtils.toDisplayUnits(points.get(i).getEasting(),
                                    settings.distanceUnit),
                            TopoUtils.toDisplayUnits(points.get(i).getNorthing(),
                                    settings.distanceUnit),
                            TopoUtils.toDisplayUnits(points.get(i).getHeight(),
                                    settings.distanceUnit), true);
                    outputStream.flush();

                    counter++;
                    // One step per point, so the bar reaches total exactly; with no points nothing
                    // is published and the percentage division never runs.
                    publishProgress(new Integer[]{counter});
                }

                outputStream
                        .write(("" + DxfWriter.polylineHeader("BORDER", 0.0, true, true))
                                .getBytes());
                outputStream.write(("" + vertexText).getBytes());
                outputStream.write(("" + DxfWriter.seqEnd()).getBytes());

                /* File footer */
                outputStream.write(("" + DxfWriter.sectionEnd() + DxfWriter.eof()).getBytes());

                /* Flush stream */
                outputStream.flush();

            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show export. Disable back button */
            exportRunning = true;
            total = points.size();
            updateExportOverlay(true, total);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... counter) {
            exportProgressBar.setProgress(counter[0]);
            // Integer arithmetic truncates: 3 of 8 points shows 37%.
            exportCounterText.setText((counter[0] * 100 / total) + "%");
            super.onProgressUpdate(counter);
        }

        @Override
        public void onPostExecute(Integer exportResult) {

            /* Send to activity UI thread */
            try {
                outputStream.close();
            } catch (Exception e) {
            }
            exportRunning = false;
            updateExportOverlay(false, 0);
            onExportOrSaveResult(exportResult, 2/*"export"*/);
            super.onPostExecute(exportResult);
        }
    }

    /**
     * Writes waypoints for all points, then a route through all points that repeats the first
     * point at the end, then the footer; each helper returns -2 on any exception, and the task
     * stops at the first -2.
     */
    private class GpxExportTask extends
            AsyncTask<String, Integer, Integer> {

        /**
         * Progress maximum set in onPreExecute; it must equal the number of publishProgress calls.
         */
        public int total = 0;

        @Override
        public Integer doInBackground(String... pointsNames) {
            if (cancelRequested) {
                return -1;
            }
            // The header write is not counted in progress.
            if (writeGpxHeader() == -2) {
                return -2;
            }
            int counter = 0;
            for (int i = 0; i < points.size(); i++) {
                if (cancelRequested) {
                    return -1;
                }
                int r = writeWaypoint(i, 0);
                if (r == -2) {
                    return -2;
                }
                counter++;
                publishProgress(new Integer[]{counter});
            }
            int r = writeRouteStart("");
            if (r == -2) {
                return -2;
            }
            counter++;
            publishProgress(new Integer[]{counter});
            for (int i = 0; i < points.size(); i++) {
                if (cancelRequested) {
                    return -1;
                }
                r = writeWaypoint(i, 1);
                if (r == -2) {
                    return -2;
                }
                counter++;
                publishProgress(new Integer[]{counter});
            }
            // Repeating point 0 closes the route back to its start; with an empty list the lookup
            // throws inside writeWaypoint and the task returns -2.
            r = writeWaypoint(0, 1);
            if (r == -2) {
                return -2;
            }
            counter++;
            publishProgress(new Integer[]{counter});
            r = writeRouteEnd();
            if (r == -2) {
                return -2;
            }
            counter++;
            publishProgress(new Integer[]{counter});
            r = writeGpxFooter();
            if (r == -2) {
                return -2;
            }
            counter++;
            publishProgress(new Integer[]{counter});
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show export. Disable back button */
            exportRunning = true;
            // n waypoints, one route start, n route points, one closing point, one route end and
            // one footer give 2n + 4 steps: three points give 10.
            total = (points.size() * 2) + 4;
            updateExportOverlay(true, total);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... counter) {
            exportProgressBar.setProgress(counter[0]);
            exportCounterText.setText((counter[0] * 100 / total) + "%");
            super.onProgressUpdate(counter);
        }

        @Override
        public void onPostExecute(Integer exportResult) {

            /* Send to activity UI thread */
            try {
                outputStream.close();
            } catch (Exception e) {
            }
            exportRunning = false;
            updateExportOverlay(false, 0);
            onExportOrSaveResult(exportResult, 2/*"export"*/);
            super.onPostExecute(exportResult);
        }

        /**
         * Writes the XML declaration, the root element and a metadata block with the file name
         * (escaped with htmlEncode), fixed author details and the current year.
         */
        public int writeGpxHeader() {
            try {

                outputStream.write(("<?xml version=\"1.0\" encoding=\"UTF-8\" standalone=\"yes\"?>"
                        + lineSeparator).getBytes());
                outputStream.write(("<gpx xmlns=\"http://www.topografix.com/GPX/1/1\" version=\"1.1\" creator=\"Mobile Topographer Free\">"
                        + lineSeparator).getBytes());
                outputStream.write(("\t<metadata>" + lineSeparator).getBytes());
                outputStream.write(("\t\t<name>" + TextUtils.htmlEncode(defaultFileName) + "</name>"
                        + lineSeparator).getBytes());
                outputStream.write(("\t\t<author>" + lineSeparator).getBytes());
                outputStream.write(("\t\t\t<name>Example Mapping Co.</name>" + lineSeparator)
                        .getBytes());
                outputStream
                        .write((
                                "\t\t\t<email id=\"contact\" domain=\"mapping.example\"/>" + lineSeparator)
                                .getBytes());
                outputStream.write(("\t\t\t<link href=\"http://www.mapping.example\"/>"
                        + lineSeparator).getBytes());
                outputStream.write(("\t\t</author>" + lineSeparator).getBytes());
                outputStream
                        .write((
                                "\t\t<copyright author=\"Alex Sample &amp; Example Mapping Co.\">"
                                        + lineSeparator).getBytes());
                // Year comes from a new Calendar at write time, not from the calendar field.
                outputStream.write(("\t\t\t<year>" + Calendar.getInstance().get(
                        Calendar.YEAR) + "</year>" + lineSeparator).getBytes());
                outputStream.write(("\t\t</copyright>" + lineSeparator).getBytes());
                outputStream.write(("\t</metadata>" + lineSeparator).getBytes());
                outputStream.flush();
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        /**
         * Closes the route element; the caller must have written the route start first.
         */
        public int writeRouteEnd() {
            try {
                outputStream.write(("\t</rte>" + lineSeparator).getBytes());
                outputStream.flush();
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        /**
         * An empty name becomes "route"; the name is written without escaping.
         */
        public int writeRouteStart(String routeName) {
            routeName = (routeName.equals("") ? "route" : routeName);
            try {
                outputStream.write(("\t<rte>" + lineSeparator).getBytes());
                outputStream
                        .write(("\t\t<name>" + routeName + "</name>" + lineSeparator)
                                .getBytes());
                outputStream.flush();
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        /**
         * type picks the element: 0 wpt, 1 rtept, 2 trkpt, each with its own indent depth.
         */
        public int writeWaypoint(int pointIndex, int type) {
            String[] names = new String[]{"wpt", "rtept", "trkpt"};
            try {
                // Indents are one tab for a waypoint, two for a route point and three for a track
                // point, with one more tab for child elements.
                String indent1 = (type == 0) ? "" : "\t";
                String indent2 = (type == 2) ? "\t" : "";
                outputStream
                        .write(((indent1 + indent2 + "\t<" + names[type] + " lat=\""
                                + points.get(pointIndex).getPhiString() + "\" lon=\""
                                + points.get(pointIndex).getLambdaString() + "\">" + lineSeparator)
                                .getBytes()));
                // Elevation is getAlt and geoid height is getHeight, both written with the default
                // double text form, not a fixed number of decimals.
                outputStream
                        .write(((indent1 + indent2 + "\t\t<ele>" + points.get(pointIndex).getAlt()
                                + "</ele>" + lineSeparator).getBytes()));
                outputStream
                        .write(((indent1 + indent2 + "\t\t<geoidheight>"
                                + points.get(pointIndex).getHeight() + "</geoidheight>" + lineSeparator)
                                .getBytes()));
                // The name is escaped with htmlEncode so characters such as & or < do not break
                // the XML.
                outputStream.write(((indent1 + indent2 + "\t\t<name>"
                                + TextUtils.htmlEncode(points.get(pointIndex).getName()) + "</name>"
                                + lineSeparator)
                        .getBytes()));
                outputStream
                        .write(((indent1 + indent2 + "\t\t<src>Mobile Topographer Pro</src>" + lineSeparator)
                                .getBytes()));
                outputStream
                        .write(((indent1 + indent2 + "\t</" + names[type] + ">" + lineSeparator)
                                .getBytes()));
                outputStream.flush();
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        /**
         * Closes the root element opened by writeGpxHeader.
         */
        public int writeGpxFooter() {
            try {
                outputStream.write(("</gpx>" + lineSeparator).getBytes());
                outputStream.flush();
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }
    }

    /**
     * Writes a KML document with one shared icon style and one placemark per point, whose
     * description lists the coordinates and whose Point element holds longitude, latitude and
     * altitude.
     */
    private class KmlExportTask extends
            AsyncTask<String, Integer, Integer> {

        public int total = 0;

        @Override
        public Integer doInBackground(String... pointsNames) {
            try {
                if (cancelRequested) {
                    return -1;
                }
                // Header, document name and style are written before any progress, so progress
                // counts only placemarks.
                outputStream.write(("<?xml version=\"1.0\" encoding=\"UTF-8\"?>" + lineSeparator)
                        .getBytes());
                outputStream
                        .write((
                                "<kml xmlns=\"http://www.opengis.net/kml/2.2\" xmlns:atom=\"http://www.w3.org/2005/Atom\">"
                                        + lineSeparator).getBytes());
                outputStream.write(("<Document>" + lineSeparator).getBytes());
                outputStream.write(("\t<name>" + TextUtils.htmlEncode(defaultFileName) + "</name>"
                        + lineSeparator)
                        .getBytes());
                outputStream.write(("\t<atom:author><atom:name>Example Mapping Co. - "
                        + getText(R.string.app_name) + "</atom:name></atom:author>"
                        + lineSeparator).getBytes());
                outputStream.write(("\t<address>contact@mapping.example</address>" + lineSeparator)
                        .getBytes());
                // The style id here must match the #myPoint reference in each placemark.
                outputStream.write(("\t<Style id=\"myPoint\">" + lineSeparator).getBytes());
                outputStream.write(("\t\t<IconStyle>" + lineSeparator).getBytes());
                outputStream.write(("\t\t\t<Icon>" + lineSeparator).getBytes());
                outputStream
                        .write((
                                "\t\t\t\t<href>http://maps.google.com/mapfiles/kml/shapes/placemark_circle.png</href>"
                                        + lineSeparator).getBytes());
                outputStream.write(("\t\t\t</Icon>" + lineSeparator).getBytes());
                outputStream.write(("\t\t</IconStyle>" + lineSeparator).getBytes());
                outputStream.write(("\t</Style>" + lineSeparator).getBytes());
                outputStream.flush();

                int counter = 0;
                for (int i = 0; i < points.size(); i++) {

                    if (cancelRequested) {
                        return -1;
                    }

                    outputStream.write(("\t<Placemark>" + lineSeparator).getBytes());
                    outputStream.write(("\t\t<name>" + TextUtils.htmlEncode(points.get(i).getName())
                            + "</name>" + lineSeparator).getBytes());
                    // Description lines hold latitude and longitude as strings, plus altitude, X,
                    // Y, grid height and height formatted in display units.
                    outputStream
                            .write((
                                    "\t\t<description>Lat="
                                            + points.get(i).getPhiString()
                                            + lineSeparator
                                            + "Lon="
                                            + points.get(i).getLambdaString()
                                            + lineSeparator
                                            + "Alt="
                                            + points.get(i).formatAltitude(
                                            getApplicationContext(),
                                            settings.distanceUnit)
                                            + lineSeparator
                                            + "X="
                                            + points.get(i).formatEasting(getApplicationContext(),
                                            settings.distanceUnit)
                                            + lineSeparator
                                            + "Y="
                                            + points.get(i).formatNorthing(getApplicationContext(),
                                            settings.distanceUnit)
                                            + lineSeparator
                                            + "Z="
                                            + points.get(i).formatGridHeight(getApplicationContext(),
                                            settings.distanceUnit)
                                            + lineSeparator
                                            + "h="
                                            + points.get(i).formatHeight(
                                            getApplicationContext(),
                                            settings.distanceUnit) + "</description>"
                                            + lineSeparator).getBytes());
                    outputStream
                            .write(("\t\t<styleUrl>#myPoint</styleUrl>" + lineSeparator).getBytes());
                    outputStream.write(("\t\t<Point>" + lineSeparator).getBytes());
                    // KML coordinates run longitude, latitude, altitude (in metres), so lambda
                    // comes before phi. Locale.US keeps the dot as the decimal mark.
                    outputStream
                            .write((
                                    "\t\t\t<coordinates>"
                                            + points.get(i).getLambdaString()
                                            + ","
                                            + points.get(i).getPhiString()
                                            + ","
                                            + String.format(Locale.US, "%.2f",
                                            points.get(i).getAlt()) + "</coordinates>"
                                            + lineSeparator).getBytes());
                    outputStream.write(("\t\t</Point>" + lineSeparator).getBytes());
                    outputStream.write(("\t</Placemark>" + lineSeparator).getBytes());
                    outputStream.flush();

                    counter++;
                    publishProgress(new Integer[]{counter});
                }
                outputStream.write(("</Document>" + lineSeparator).getBytes());
                outputStream.write(("</kml>" + lineSeparator).getBytes());
                outputStream.flush();
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show export. Disable back button */
            exportRunning = true;
            // One progress step per placemark.
            total = points.size();
            updateExportOverlay(true, total);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... counter) {
            exportProgressBar.setProgress(counter[0]);
            exportCounterText.setText((counter[0] * 100 / total) + "%");
            super.onProgressUpdate(counter);
        }

        @Override
        public void onPostExecute(Integer exportResult) {

            /* Send to activity UI thread */
            try {
                outputStream.close();
            } catch (Exception e) {
            }
            exportRunning = false;
            updateExportOverlay(false, 0);
            onExportOrSaveResult(exportResult, 2/*"export"*/);
            super.onPostExecute(exportResult);
        }
    }

    /**
     * Writes a header row and then one comma-space separated row per point, with lengths converted
     * to display units.
     */
    private class CsvExportTask
            extends AsyncTask<String, Integer, Integer> {

        public int total = 0;

        @Override
        public Integer doInBackground(String... pointsNames) {
            try {
                if (cancelRequested) {
                    return -1;
                }
                // The header column order must match the row writes below: name, lat, lon, alt, x,
                // y, z, height. Unit labels follow distanceUnit.
                outputStream.write((getString(R.string.pointtitle) + ", ").getBytes());
                outputStream.write((getString(R.string.lat) + ", ").getBytes());
                outputStream.write((getString(R.string.lon) + ", ").getBytes());
                outputStream
                        .write((getString(R.string.alt) + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + "), ").getBytes());
                outputStream
                        .write((getString(R.string.x)
                                + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + "), ").getBytes());
                outputStream
                        .write((getString(R.string.y)
                                + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + "), ").getBytes());
                outputStream
                        .write((getString(R.string.z)
                                + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + "), ").getBytes());
                outputStream
                        .write((getString(R.string.height)
                                + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + ")"
                                + lineSeparator).getBytes());
                outputStream.flush();

                int counter = 0;
                for (int i = 0; i < points.size(); i++) {
                    if (cancelRequested) {
                        return -1;
                    }
                    outputStream.write((points.get(i).getName() + ", ").getBytes());
                    outputStream.write((points.get(i).getPhiString() + ", ").getBytes());
                    outputStream.write((points.get(i).getLambdaString() + ", ").getBytes());
                    // Altitude and height get two decimals and X, Y and grid height three, all
                    // with Locale.US dots; for example 12.3456 becomes "12.346" in an X cell.
                    outputStream
                            .write((String.format(Locale.US, "%.2f", TopoUtils.toDisplayUnits(points.get(i)
                                            .getAlt(),
                                    settings.distanceUnit)) + ", ")
                                    .getBytes());
                    outputStream
                            .write((String.format(Locale.US, "%.3f", TopoUtils.toDisplayUnits(points.get(i)
                                            .getEasting(),
                                    settings.distanceUnit)) + ", ")
                                    .getBytes());
                    outputStream
                            .write((String.format(Locale.US, "%.3f", TopoUtils.toDisplayUnits(points.get(i)
                                            .getNorthing(),
                                    settings.distanceUnit)) + ", ")
                                    .getBytes());
                    outputStream
                            .write((String.format(Locale.US, "%.3f", TopoUtils.toDisplayUnits(points.get(i)
                                            .getGridHeight(),
                                    settings.distanceUnit)) + ", ")
                                    .getBytes());
                    outputStream
                            .write((String.format(Locale.US, "%.2f", TopoUtils.toDisplayUnits(points.get(i)
                                            .getHeight(),
                                    settings.distanceUnit)) + lineSeparator)
                                    .getBytes());
                    outputStream.flush();

                    counter++;
                    // One step per row; the header is not counted.
                    publishProgress(new Integer[]{counter});
                }
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show export. Disable back button */
            exportRunning = true;
            total = points.size();
            updateExportOverlay(true, total);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... counter) {
            exportProgressBar.setProgress(counter[0]);
            exportCounterText.setText((counter[0] * 100 / total) + "%");
            super.onProgressUpdate(counter);
        }

        @Override
        public void onPostExecute(Integer exportResult) {

            /* Send to activity UI thread */
            try {
                outputStream.close();
            } catch (Exception e) {
            }
            exportRunning = false;
            updateExportOverlay(false, 0);
            onExportOrSaveResult(exportResult, 2/*"export"*/);
            super.onPostExecute(exportResult);
        }
    }

    /**
     * Makes two passes over the points: the first measures column widths, the second writes a
     * table padded to those widths, so progress runs to 2n.
     */
    private class TxtExportTask extends
            AsyncTask<String, Integer, Integer> {

        public int total = 0;

        @Override
        public Integer doInBackground(String... pointsNames) {
            try {

                /* Write "generated by" line */
                if (cancelRequested) {
                    return -1;
                }
                // Credit line followed by a blank line before the table.
                outputStream.write((getString(R.string.genby) + " "
                        + getString(R.string.app_name) + " " + getString(R.string.c2012)
                        + lineSeparator + lineSeparator).getBytes());

                outputStream.flush();

                // Each column starts at the width of its header label, including any unit suffix,
                // so a header is never cut short.
                int nameMaxSize = getString(R.string.pointtitle).length();
                int latSize = getString(R.string.lat).length();
                int lonSize = getString(R.string.lon).length();
                int altSize = (getString(R.string.alt) + " ("
                        + TopoUtils.getLengthUnit(
                        getApplicationContext(),
                        settings.distanceUnit) + ")").length();
                int xSize = (getString(R.string.x)
                        + " ("
                        + TopoUtils.getLengthUnit(
                        getApplicationContext(),
                        settings.distanceUnit) + ")").length();
                int ySize = (getString(R.string.y)
                        + " ("
                        + TopoUtils.getLengthUnit(
                        getApplicationContext(),
                        settings.distanceUnit) + ")").length();
                int zSize = (getString(R.string.z)
                        + " ("
                        + TopoUtils.getLengthUnit(
                        getApplicationContext(),
                        settings.distanceUnit) + ")").length();
                int heightSize = (getString(R.string.height)
                        + " ("
                        + TopoUtils.getLengthUnit(
                        getApplicationContext(),
                        settings.distanceUnit) + ")").length();

                /* Precalculate column sizes */
                int counter = 0;
                // First pass: each width grows to the longest formatted value in its column, using
                // the same formatting as the row writes below.
                for (int i = 0; i < points.size(); i++) {

                    if (cancelRequested) {
                        return -1;
                    }
                    // For example, with the label "Name" and point names "P1" and "Boundary7", the
                    // name column becomes 9 wide.
                    nameMaxSize = Math.max(points.get(i).getName().length(),
                            nameMaxSize);
                    latSize = Math.max(points.get(i).getPhiString()
                            .length(), latSize);
                    lonSize = Math.max(points.get(i).getLambdaString()
                            .length(), lonSize);
                    altSize = Math.max(TopoUtils.formatDistance(getApplicationContext(),
                            settings.distanceUnit,
                            points.get(i).getAlt(), 2, false)
                            .length(), altSize);
                    xSize = Math.max(TopoUtils.formatDistance(getApplicationContext(),
                            settings.distanceUnit,
                            points.get(i).getEasting(), 3, false)
                            .length(), xSize);
                    ySize = Math.max(TopoUtils.formatDistance(getApplicationContext(),
                            settings.distanceUnit,
                            points.get(i).getNorthing(), 3, false)
                            .length(), ySize);
                    zSize = Math.max(TopoUtils.formatDistance(getApplicationContext(),
                            settings.distanceUnit,
                            points.get(i).getGridHeight(), 3, false)
                            .length(), zSize);
                    heightSize = Math.max(TopoUtils.formatDistance(getApplicationContext(),
                            settings.distanceUnit,
                            points.get(i).getHeight(), 2, false)
                            .length(), heightSize);

                    counter++;
                    publishProgress(new Integer[]{counter});
                }

                /* Write titles line */
                if (cancelRequested) {
                    return -1;
                }
                // The leading space plus a blank field of nameMaxSize spaces matches the width of
                // "|" plus the name cell on later lines.
                outputStream.write((" " + String.format("%-" + nameMaxSize + "s", " ") + "|")
                        .getBytes());
                // The WGS84 group header spans latitude, longitude and altitude plus the two inner
                // bars: widths 9, 9 and 8 give 28.
                outputStream.write((String.format("%-" + (latSize + lonSize + altSize + 2) + "s",
                        getString(R.string.cwgs84)) + "|").getBytes());
                // The second group header is the name of the current coordinate system and spans
                // X, Y and grid height the same way.
                CharSequence cCS = TopoUtils.getCrsName(getApplicationContext(),
                        settings.crsCode);
                outputStream.write((String.format("%-" + (xSize + ySize + zSize + 2) + "s", cCS)
                        + "|" + lineSeparator).getBytes());
                outputStream.flush();

                /* Write separator line */
                outputStream.write(("|"
                        + String.format("%0" + nameMaxSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                // Formatting 0 with zero-padding to width N gives N zeros, and replacing them
                // gives N dashes: width 5 becomes "-----".
                outputStream.write((String.format("%0" + latSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + lonSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + altSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + xSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + ySize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + zSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + heightSize + "d", 0).replace("0", "-")
                        + "|" + lineSeparator).getBytes());
                outputStream.flush();

                /* Write parameters line */
                outputStream.write(("|"
                        + String.format("%-" + nameMaxSize + "s", getString(R.string.pointtitle))
                        + "|").getBytes());
                // Header labels are left-aligned with "%-Ns", while data rows below are
                // right-aligned with "%Ns".
                outputStream.write((String.format("%-" + latSize + "s", getString(R.string.lat))
                        + "|").getBytes());
                outputStream.write((String.format("%-" + lonSize + "s", getString(R.string.lon))
                        + "|").getBytes());
                outputStream.write((String.format("%-" + altSize + "s",
                        getString(R.string.alt) + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + ")")
                        + "|").getBytes());
                outputStream.write((String.format("%-" + xSize + "s",
                        getString(R.string.x) + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + ")") + "|")
                        .getBytes());
                outputStream.write((String.format("%-" + ySize + "s",
                        getString(R.string.y) + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + ")") + "|")
                        .getBytes());
                outputStream.write((String.format("%-" + zSize + "s",
                        getString(R.string.z) + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + ")") + "|")
                        .getBytes());
                outputStream.write((String.format("%-" + heightSize + "s",
                        getString(R.string.height) + " ("
                                + TopoUtils.getLengthUnit(
                                getApplicationContext(),
                                settings.distanceUnit) + ")") + "|"
                        + lineSeparator).getBytes());
                outputStream.flush();

                /* Write separator line */
                outputStream.write(("|"
                        + String.format("%0" + nameMaxSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + latSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + lonSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + altSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + xSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + ySize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + zSize + "d", 0).replace("0", "-")
                        + "|").getBytes());
                outputStream.write((String.format("%0" + heightSize + "d", 0).replace("0", "-")
                        + "|" + lineSeparator).getBytes());
                outputStream.flush();

                // Second pass: progress continues from n up to 2n.
                for (int i = 0; i < points.size(); i++) {

                    if (cancelRequested) {
                        return -1;
                    }
                    // Cells are padded to the measured widths, so every bar lines up down the
                    // table.
                    outputStream.write(("|"
                            + String.format("%" + nameMaxSize + "s", points.get(i).getName())
                            + "|").getBytes());
                    outputStream.write((String.format("%" + latSize + "s",
                            points.get(i).getPhiString())
                            + "|").getBytes());
                    outputStream.write((String.format("%" + lonSize + "s",
                            points.get(i).getLambdaString())
                            + "|").getBytes());
                    // Lengths are formatted with the same decimals used when measuring: two for
                    // altitude and height, three for X, Y and grid height.
                    outputStream.write((String.format(
                            "%" + altSize + "s",
                            TopoUtils.formatDistance(getApplicationContext(),
                                    settings.distanceUnit,
                                    points.get(i).getAlt(), 2, false)) + "|")
                            .getBytes());
                    outputStream.write((String.format(
                            "%" + xSize + "s",
                            TopoUtils.formatDistance(getApplicationContext(),
                                    settings.distanceUnit,
                                    points.get(i).getEasting(), 3, false)) + "|")
                            .getBytes());
                    outputStream.write((String.format(
                            "%" + ySize + "s",
                            TopoUtils.formatDistance(getApplicationContext(),
                                    settings.distanceUnit,
                                    points.get(i).getNorthing(), 3, false)) + "|")
                            .getBytes());
                    outputStream.write((String.format(
                            "%" + zSize + "s",
                            TopoUtils.formatDistance(getApplicationContext(),
                                    settings.distanceUnit,
                                    points.get(i).getGridHeight(), 3, false)) + "|")
                            .getBytes());
                    outputStream.write((String.format(
                            "%" + heightSize + "s",
                            TopoUtils.formatDistance(getApplicationContext(),
                                    settings.distanceUnit,
                                    points.get(i).getHeight(), 2, false)) + "|"
                            + lineSeparator).getBytes());
                    outputStream.flush();

                    counter++;
                    publishProgress(new Integer[]{counter});
                }
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show export. Disable back button */
            exportRunning = true;
            // Two steps per point, one per pass.
            total = points.size() * 2;
            updateExportOverlay(true, total);
            super.onPreExecute();
        }

        @Override
        public void onProgressUpdate(Integer... counter) {
            exportProgressBar.setProgress(counter[0]);
            exportCounterText.setText((counter[0] * 100 / total) + "%");
            super.onProgressUpdate(counter);
        }

        @Override
        public void onPostExecute(Integer exportResult) {

            /* Send to activity UI thread */
            try {
                outputStream.close();
            } catch (Exception e) {
            }
            exportRunning = false;
            updateExportOverlay(false, 0);
            onExportOrSaveResult(exportResult, 2/*"export"*/);
            super.onPostExecute(exportResult);
        }
    }

    /**
     * Reads a pts file line by line, turning each line into a FullPoint in the list and a row in
     * the store, with store ids counting up from 1; any read or parse error ends the task with -2.
     */
    private class PtsLoadTask extends
            AsyncTask<String, Void, Integer> {

        public FileReader reader;
        public String line;
        public String[] parts;

        @Override
        public Integer doInBackground(String... filename) {
            try {
                // The first parameter is the path and the second the coordinate system code as
                // text.
                reader = new FileReader(filename[0]);
                BufferedReader textFileReader = new BufferedReader(reader);
                int crsCode = Integer.parseInt(filename[1]);
                // Both copies are cleared again on this background thread before reading, so the
                // file fully replaces the list.
                points.clear();
                pointListController.deleteAll();
                int myId = 0;
                while ((line = textFileReader.readLine()) != null) {
                    if (cancelRequested) {
                        return -1;
                    }
                    // A line with fewer than five fields makes the field lookups throw, and the
                    // catch turns that into -2.
                    parts = splitPtsLine(line);
                    myId++;
                    // Double.valueOf ignores surrounding whitespace, so the ", " separators
                    // written by PtsExportTask parse back cleanly.
                    points.add(new FullPoint(1, crsCode, parts[0],
                            Double.valueOf(parts[1]),
                            Double.valueOf(parts[2]),
                            Double.valueOf(parts[3]),
                            Double.valueOf(parts[4])));

                    // Store ids count up from 1, matching the one-based positions the row buttons
                    // use.
                    pointListController.insert(myId,
                            parts[0], Double.valueOf(parts[1]),
                            Double.valueOf(parts[2]),
                            Double.valueOf(parts[3]),
                            Double.valueOf(parts[4]));
                }
            } catch (Exception e) {
                return -2;
            }
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show load. Disable back button */
            loadRunning = true;
            updateLoadOrSaveOverlay(true, 0);
            super.onPreExecute();
        }

        /**
         * The last four fields are numbers; everything before them is the name, which may hold
         * commas.
         */
        private String[] splitPtsLine(String text) {
            // String.split drops trailing empty fields, and a line of five or fewer fields is
            // returned unchanged; for "A, B, 1, 2, 3, 4" the first two pieces are rejoined with
            // "," into the name "A, B" and the last four become the numbers.
            String[] fields = text.split(",");
            if (fields.length <= 5) {
                return fields;
            }
            String[] merged = new String[5];
            merged[0] = TextUtils.join(",",
                    Arrays.copyOfRange(fields, 0, fields.length - 4));
            System.arraycopy(fields, fields.length - 4, merged, 1, 4);
            return merged;
        }

        @Override
        public void onPostExecute(Integer loadResult) {

            /* Send to activity UI thread */
            try {
                // The reader may be null if opening failed; the resulting exception is ignored.
                reader.close();
            } catch (Exception e) {
            }
            loadRunning = false;
            updateLoadOrSaveOverlay(false, 0);
            showFileLoadResult(loadResult);
            super.onPostExecute(loadResult);
        }
    }

    /**
     * Rebuilds the points list from every row of the store, reading the name from column 1 and
     * four numbers from columns 2 to 5; column 0 is not read.
     */
    private class DatabaseLoadTask extends
            AsyncTask<Integer, Void, Integer> {

        public Cursor cursor;

        @Override
        public Integer doInBackground(Integer... crsCode) {
            try {
                // The list is cleared on the background thread while the adapter is detached, then
                // refilled row by row.
                points.clear();
                cursor = pointListController.queryAll();
                // On an empty cursor moveToFirst leaves it after the last row, so the loop does
                // not run and the list stays empty.
                cursor.moveToFirst();

                while (!cursor.isAfterLast()) {
                    if (cancelRequested) {
                        return -1;
                    }
                    points.add(new FullPoint(1, crsCode[0], cursor
                            .getString(1), cursor.getDouble(2),
                            cursor.getDouble(3), cursor.getDouble(4), cursor
                            .getDouble(5)));
                    cursor.moveToNext();
                }
            } catch (SQLException sqle) {
                return -2;
            }
            return 0;
        }

        @Override
        public void onPreExecute() {

            /* Animate to show load. Disable back button */
            loadRunning = true;
            updateLoadOrSaveOverlay(true, 0);
            super.onPreExecute();
        }

        @Override
        public void onPostExecute(Integer loadResult) {

            /* Send to activity UI thread */
            try {
                // The cursor is closed in onPostExecute, after the loop has finished with it.
                cursor.close();
            } catch (Exception e) {
            }
            loadRunning = false;
            updateLoadOrSaveOverlay(false, 0);
            showDatabaseLoadResult(loadResult);
            super.onPostExecute(loadResult);
        }
    }

    /**
     * Empties the list and the store on the UI thread and redraws before the task starts, so the
     * old points vanish at once; PtsLoadTask then fills both from the file.
     */
    public void loadPointsFromFile(String fileName) {

        /* Use AsyncTask to load from file */
        loadedFileName = fileName;
        points.clear();
        pointListController.deleteAll();
        pointAdapter.updateData(points, settings);
        pointListView.invalidateViews();
        pointListView.refreshDrawableState();

        updateButtonStates();
        PtsLoadTask ptsLoadTask = new PtsLoadTask();
        // The AsyncTask parameters are Strings, so crsCode travels as text and is parsed back
        // in doInBackground.
        ptsLoadTask.execute(fileName, String
                .valueOf(settings.crsCode));
    }

    /**
     * Opens the name dialog; export mode offers the extension list with formats 0 to 4, while save
     * mode forces the pts format and passes no list.
     */
    public void showExportFileDialog(boolean isExport) {
        Intent enterfileIntent = new Intent(this,
                MygetfileDialogActivity.class);
        enterfileIntent.putExtra("Icon", R.drawable.file_dark);
        enterfileIntent.putExtra("Title", R.string.filetitle);
        enterfileIntent.putExtra("Button1Icon",
                R.drawable.check_light);
        enterfileIntent.putExtra("Button1ToastIcon",
                R.drawable.check_dark);
        enterfileIntent.putExtra("Button1Desc",
                R.string.button_ok);
        enterfileIntent.putExtra("Button2Icon",
                R.drawable.x_light);
        enterfileIntent.putExtra("Button2ToastIcon",
                R.drawable.x_dark);
        enterfileIntent.putExtra("Button2Desc",
                R.string.button_cancel);
        if (isExport) {
            /* Check if pts file was selected and reset it */
            if (formatIndex == 5) {
                formatIndex = 0;
                pendingFormatIndex = 0;
            }
            // The extension is replaced only when the fourth-last character is a dot: "survey.kml"
            // becomes "survey" plus the chosen extension, while "plan.json" or a four-character
            // name stays as it is.
            if (defaultFileName.length() > 4) {
                if (defaultFileName.substring(
                        defaultFileName.length() - 4,
                        defaultFileName.length() - 3)
                        .equals(".")) {
                    defaultFileName = defaultFileName.substring(0,
                            defaultFileName.length() - 4)
                            + fileExtensions[pendingFormatIndex];
                }
            }
            /* Request file name/format */
            enterfileIntent.putExtra("ListItems",
                    fileExtensions);
            // The list is preselected with the current format.
            enterfileIntent.putExtra("CheckedItem", formatIndex);
        } else {
            // Save always writes pts, so both indices are set to 5 and the name's three-letter
            // extension is swapped for ".pts".
            formatIndex = 5;
            pendingFormatIndex = 5;
            if (defaultFileName.length() > 4) {
                if (defaultFileName.substring(
                        defaultFileName.length() - 4,
                        defaultFileName.length() - 3)
                        .equals(".")) {
                    defaultFileName = defaultFileName.substring(0,
                            defaultFileName.length() - 4)
                            + ".pts";
                }
            }
        }
        enterfileIntent.putExtra("ListDivider", false);
        enterfileIntent.putExtra("EditTextText", defaultFileName);
        // Request 56 reads back the name and format and moves on to the overwrite check.
        startActivityForResult(enterfileIntent, 56);
    }
}

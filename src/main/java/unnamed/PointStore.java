/*
 * Stores survey points in the listpoints table and uses _id both as key and as display order. The
 * methods assume ids form a dense run from 1 to N, so count() serves as the next free id and as a
 * scratch slot. open() must run before any other call, because every query goes through the
 * database field it sets. Reorders and deletes run in one transaction, so an SQLException leaves
 * them unapplied.
 */
package unnamed;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class PointStore {

    // Database fields
    public SQLiteDatabase database;
    public PointDbHelper helper;
    /**
     * This column order fixes the indices read by cursorToPoint: 0 id, 1 label, 2 lat, 3 lon, 4
     * alt, 5 height.
     */
    public String[] columns = { PointDbHelper.COLUMN_ID, PointDbHelper.COLUMN_LABEL, PointDbHelper.COLUMN_LAT, PointDbHelper.COLUMN_LONG, PointDbHelper.COLUMN_ALT, PointDbHelper.COLUMN_HEIGHT };

    public PointStore(Context context) {
        helper = new PointDbHelper(context);
    }

    /**
     * Closes the helper's database; open() must be called again before further use.
     */
    public void close() {
        helper.close();
    }

    /**
     * Rows come back sorted by _id, which is the list order, and the caller must close the
     * returned cursor.
     */
    public synchronized Cursor queryAll(){
        return database.query(PointDbHelper.TABLE_POINTS, columns, null, null, null, null, PointDbHelper.COLUMN_ID);
    }

    public synchronized long count(){
        // Starting at 1 makes the result the row count plus one, the next id in a 1..N run: with 4
        // rows it returns 5. If the count query throws, the error is swallowed and 1 is returned.
        long res = 1;
        try{
            res += DatabaseUtils.queryNumEntries(database, PointDbHelper.TABLE_POINTS);
        }catch(Exception err){ }
        return res;
    }

    public void open() {
        database = helper.getWritableDatabase();
    }

    public synchronized void deleteAll(){
        try{
            database.delete(PointDbHelper.TABLE_POINTS, null, null);
        }catch(SQLException err){
            Log.d("Mobile Topographer SQL", "Error zapping table!");
        }
    }

    public synchronized long insert(long id, String label, double latitude, double longitude, double altitude, double height){
        long res;
        ContentValues values = new ContentValues();
        // An id of 0 means append, so the row gets count(), for example 6 when five rows exist.
        // SQLiteDatabase.insert returns the new row id, or -1 if the insert fails, for instance on
        // a duplicate id.
        values.put(PointDbHelper.COLUMN_ID, id == 0 ? count() : id);
        values.put(PointDbHelper.COLUMN_LABEL,label);
        values.put(PointDbHelper.COLUMN_LAT,latitude);
        values.put(PointDbHelper.COLUMN_LONG,longitude);
        values.put(PointDbHelper.COLUMN_ALT,altitude);
        values.put(PointDbHelper.COLUMN_HEIGHT,height);
        res = database.insert(PointDbHelper.TABLE_POINTS,null,values);
        return res;
    }

    public synchronized SurveyPoint cursorToPoint(Cursor cursor) {
        SurveyPoint point = new SurveyPoint();
        point.setPointId(cursor.getLong(0));
        point.setLabel(cursor.getString(1));
        point.setLatitude(cursor.getDouble(2));
        point.setLongitude(cursor.getDouble(3));
        point.setAltitude(cursor.getDouble(4));
        // A missing height becomes NaN rather than 0.
        point.setHeight(cursor.isNull(5) ? Double.NaN : cursor.getDouble(5));
        return point;
    }

    public synchronized void moveUp(long id) {
        // Id 1 is already first, so there is nothing above it to swap with.
        if(id<=1) return;
        // count() is one past the last id, so no row holds it. It serves as a parking slot because
        // the primary key forbids two rows from sharing an id during the swap.
        long tmp_id = count();
        ContentValues values = new ContentValues();
        values.put(PointDbHelper.COLUMN_ID, tmp_id);
        // All three updates share one transaction. If one throws SQLException, it is logged and
        // the transaction ends without success, so none of the updates apply.
        database.beginTransaction();
        try {
            database.update(PointDbHelper.TABLE_POINTS, values, PointDbHelper.COLUMN_ID + "=" + id, null);
            values.put(PointDbHelper.COLUMN_ID, id);
            // With ids 1..5 and id 3: row 3 parks at 6, row 2 moves to 3, and then the parked row
            // takes 2.
            database.update(PointDbHelper.TABLE_POINTS, values, PointDbHelper.COLUMN_ID + "=" + (id - 1), null);
            values.put(PointDbHelper.COLUMN_ID, id - 1);
            database.update(PointDbHelper.TABLE_POINTS, values, PointDbHelper.COLUMN_ID + "=" + tmp_id, null);
            database.setTransactionSuccessful();
        }catch(SQLException err){
            Log.d("Mobile Topographer SQL", "Error moving record:" + id + " up!");
        }finally {
            database.endTransaction();
        }
    }

    public synchronized void moveDown(long id) {
        long tmp_id = count();
        // With N rows tmp_id is N+1, so the last row (id N) or any higher id returns here with
        // nothing below it. With 5 rows, moveDown(5) stops here.
        if(id>=tmp_id-1) return;
        ContentValues values = new ContentValues();
        values.put(PointDbHelper.COLUMN_ID, tmp_id);
        database.beginTransaction();
        try {
            database.update(PointDbHelper.TABLE_POINTS, values, PointDbHelper.COLUMN_ID + "=" + id, null);
            values.put(PointDbHelper.COLUMN_ID, id);
            // This mirrors moveUp: with 5 rows and id 2, row 2 parks at 6, row 3 moves to 2, and
            // then the parked row takes 3.
            database.update(PointDbHelper.TABLE_POINTS, values, PointDbHelper.COLUMN_ID + "=" + (id + 1), null);
            values.put(PointDbHelper.COLUMN_ID, id + 1);
            database.update(PointDbHelper.TABLE_POINTS, values, PointDbHelper.COLUMN_ID + "=" + tmp_id, null);
            database.setTransactionSuccessful();
        }catch(SQLException err){
            Log.d("Mobile Topographer SQL", "Error moving record:" + id + " down!");
        }finally {
            database.endTransaction();
        }
    }

    public synchronized void delete(long id) {
        database.beginTransaction();
        try {
            database.delete(PointDbHelper.TABLE_POINTS, PointDbHelper.COLUMN_ID + " = " + id, null);
            // Shifting higher ids down closes the gap and keeps the run dense: deleting 2 from
            // 1..5 leaves 1,3,4,5, which become 1,2,3,4.
            database.execSQL("UPDATE " + PointDbHelper.TABLE_POINTS + " SET " + PointDbHelper.COLUMN_ID + "=" + PointDbHelper.COLUMN_ID + "-1 WHERE " + PointDbHelper.COLUMN_ID + ">" + id);
            database.setTransactionSuccessful();
        }catch(SQLException err){
            Log.d("Mobile Topographer SQL", "Error deleting record:" + id);
        }finally {
            database.endTransaction();
        }
    }

    /**
     * Consumes the cursor. Each row is read through cursorToPoint and the cursor is closed, so it
     * cannot be used afterwards; an empty cursor yields an empty list.
     */
    public synchronized List<SurveyPoint> cursorToList(Cursor cursor){
        List<SurveyPoint> pointList = new ArrayList<SurveyPoint>();

        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            SurveyPoint point = cursorToPoint(cursor);
            pointList.add(point);
            cursor.moveToNext();
        }
        // close the cursor
        cursor.close();
        return pointList;
    }

    public synchronized void updateLabel(long id, String label){
        ContentValues values = new ContentValues();
        // Writing the same id back leaves the row's position unchanged, so only the label changes;
        // an id with no row updates nothing.
        values.put(PointDbHelper.COLUMN_ID, id);
        values.put(PointDbHelper.COLUMN_LABEL, label);
        database.beginTransaction();
        try {
            database.update(PointDbHelper.TABLE_POINTS, values, PointDbHelper.COLUMN_ID + "=" + id, null);
            database.setTransactionSuccessful();
        }catch(SQLException err){
            Log.d("Mobile Topographer SQL", "Error updating label of record:" + id + " up!");
        }finally {
            database.endTransaction();
        }
    }

}

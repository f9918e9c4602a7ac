/*
 * Creates and versions the SQLite file listpoints.db, which holds one table of labelled points
 * with latitude, longitude, altitude and height columns. PointStore opens the database through
 * this helper and reads the columns by these names.
 */
package unnamed;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

public class PointDbHelper extends SQLiteOpenHelper {

    public static final String TABLE_POINTS = "listpoints";
    /**
     * _id is declared integer primary key, so SQLite rejects two rows with the same id, and
     * PointStore also uses it as the list position.
     */
    public static final String COLUMN_ID = "_id";
    public static final String COLUMN_LABEL = "label";
    public static final String COLUMN_LAT = "lat";
    public static final String COLUMN_LONG = "lon";
    public static final String COLUMN_ALT = "alt";
    /**
     * Height is a plain real column with no NOT NULL, so it may be empty; PointStore turns a null
     * height into NaN.
     */
    public static final String COLUMN_HEIGHT = "height";

    private static final String DATABASE_NAME = "listpoints.db";
    /**
     * Raising this number makes Android call onUpgrade on existing databases, which wipes the
     * table.
     */
    private static final int DATABASE_VERSION = 1;

    // Database creation SQL statement
    private static final String DATABASE_CREATE = "create table "
            + TABLE_POINTS + "(" + COLUMN_ID
            + " integer primary key, " + COLUMN_LABEL
            + " text, " + COLUMN_LAT + " real, " + COLUMN_LONG + " real, " + COLUMN_ALT + " real, "+ COLUMN_HEIGHT + " real);";

    public PointDbHelper(Context context) {
        super(context, DATABASE_NAME, null, DATABASE_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase database) {
        database.execSQL(DATABASE_CREATE);
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion,
                          int newVersion) {
        // Upgrading does not migrate data: dropping and recreating the table discards every stored
        // point.
        db.execSQL("DROP TABLE IF EXISTS " + TABLE_POINTS);
        onCreate(db);
    }

}

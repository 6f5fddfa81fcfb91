// Stand-in for the B4A SQL library (android.database.sqlite).
package anywheresoftware.b4a.sql;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.objects.collections.List;

/**
 * Only part of the library's SQL is here; Close, BeginTransaction, TransactionSuccessful,
 * EndTransaction and ExecQuerySingleResult, for example, are absent in this stub.
 */
public class SQL {
    private SQLiteDatabase db;

    /** Opens (or creates) the database file; the file name ":memory:" gives an in-memory database. */
    public void Initialize(String dir, String fileName, boolean createIfNecessary) {
        if (fileName.equals(":memory:")) {
            db = SQLiteDatabase.create(null);
        } else {
            db = SQLiteDatabase.openDatabase(new java.io.File(dir, fileName).toString(), null,
                    createIfNecessary ? SQLiteDatabase.CREATE_IF_NECESSARY : SQLiteDatabase.OPEN_READWRITE);
        }
    }

    public void ExecNonQuery(String statement) {
        db.execSQL(statement);
    }

    public void ExecNonQuery2(String statement, List args) {
        db.execSQL(statement, args.getObject().toArray());
    }

    public Cursor ExecQuery(String query) {
        return db.rawQuery(query, null);
    }

    /** A query with its values bound as parameters (added for b4xtable). */
    public Cursor ExecQuery2(String query, String[] args) {
        return db.rawQuery(query, args);
    }

    public static class ResultSetWrapper extends AbsObjectWrapper<Cursor> {
        public boolean NextRow() {
            return getObject().moveToNext();
        }

        public long GetLong(String column) {
            return getObject().getLong(getObject().getColumnIndexOrThrow(column));
        }

        public double GetDouble(String column) {
            return getObject().getDouble(getObject().getColumnIndexOrThrow(column));
        }

        public String GetString(String column) {
            return getObject().getString(getObject().getColumnIndexOrThrow(column));
        }

        public void Close() {
            getObject().close();
        }
    }
}

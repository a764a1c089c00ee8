/*
 * Read-only access to the installed aptitude.db. The expected order is init, then open or
 * openDatabase, then any query, then close or closeDatabase. Every query runs on the single
 * database field, which is null until a call to open. Each query returns a raw Cursor that the
 * caller must close.
 */
package norverex.pocket.aptitude.database;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.IOException;
import java.sql.SQLException;

/**
 * Reads the installed database: categories, the formulas of a category and the questions, with
 * their columns stored as the loaders expect them.
 */
public class DatabaseHelper {
    /**
     * Both question queries share this column list, so they return the same columns; callers look
     * each one up by name.
     */
    private static final String QUESTION_COLUMNS =
            "SELECT Question_Id, Question, Option1, Option2, Option3, Option4, Answer, Solution FROM Question";
    private final Context context;
    private SQLiteDatabase database;

    public DatabaseHelper(Context context) {
        this.context = context;
    }

    /** Installs the shipped database if this install has none yet. */
    public void init() {
        // An IOException while installing is only printed, and init then returns normally.
        try {
            new DatabaseInstaller(context).createDatabase();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    public void openDatabase() {
        // Opened read-only at the path DatabaseInstaller writes to, so only SELECT statements can
        // run on this handle.
        database = SQLiteDatabase.openDatabase(context.getDatabasePath(DatabaseInstaller.DB_NAME).getPath(),
                null, SQLiteDatabase.OPEN_READONLY);
    }

    public void open() throws SQLException {
        openDatabase();
    }

    /** Category_Id and Category_Name of every category, in id order. */
    public Cursor getCategories() throws SQLException {
        return database.rawQuery("SELECT Category_Id, Category_Name FROM Category ORDER BY Category_Id", null);
    }

    /** Category_Name and Formulas of the category, or no row if it has no formulas. */
    public Cursor getFormulas(int categoryId) throws SQLException {
        // The id is bound as a string argument rather than joined into the SQL text.
        return database.rawQuery("SELECT Category_Name, Formulas FROM Category WHERE Category_Id = ? AND Formulas IS NOT NULL",
                new String[]{String.valueOf(categoryId)});
    }

    /** The questions of the category. */
    public Cursor getQuestions(int categoryId) {
        // rowid order keeps a category's questions in insertion order, so the same question lands
        // at the same index on every load.
        return database.rawQuery(QUESTION_COLUMNS + " WHERE Category_Id = ? ORDER BY rowid",
                new String[]{String.valueOf(categoryId)});
    }

    /** The questions of every category. */
    public Cursor getQuestions() {
        // Questions are grouped by category first, then listed in insertion order within each
        // category.
        return database.rawQuery(QUESTION_COLUMNS + " ORDER BY Category_Id, rowid", null);
    }

    public void closeDatabase() {
        // The null check lets close run safely even if open was never called.
        if (database != null) {
            database.close();
        }
    }

    public void close() {
        closeDatabase();
    }
}

/*
 * Fills a PracticesActivity with question maps. onPreExecute shows a non-cancelable progress
 * dialog. doInBackground hands off to loadQuestions, which opens the database, reads every row of
 * categoryId and rebuilds each display text from the stored columns. onPostExecute hands off to
 * onQuestionsLoaded, which dismisses the dialog and runs PracticeSetAdapterRunnable. The task
 * writes activity.dbHelper and activity.answers and appends to activity.questions, which must
 * already exist.
 */
package norverex.pocket.aptitude.test;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.database.SQLException;
import android.os.AsyncTask;

import norverex.pocket.aptitude.database.DatabaseHelper;

import java.util.HashMap;

/**
 * Loads the questions of activity.categoryId into activity.questions behind a blocking progress
 * dialog, then installs the pager adapter.
 */
public class PracticeQuestionLoadTask extends AsyncTask {
    /**
     * Every field the task reads or writes belongs to this activity.
     */
    final PracticesActivity activity;

    public PracticeQuestionLoadTask(PracticesActivity activity) {
        this.activity = activity;
    }

    /**
     * Reverses each half separately. With an odd length, the middle character belongs to the
     * second half: "abcde" gives "ba" + "edc" = "baedc".
     */
    private String reverseBothHalves(String input) {
        // For a one-character input the first half is empty, so the result equals the input. Each
        // half-reversal is its own inverse because the split point depends only on the length:
        // "baedc" gives back "abcde".
        return new StringBuilder(String.valueOf(new StringBuffer(input.substring(0, input.length() / 2)).reverse().toString())).append(new StringBuffer(input.substring(input.length() / 2)).reverse().toString()).toString();
    }

    /**
     * Keeps the first half and reverses the second: "abcde" gives "abedc".
     */
    private String reverseSecondHalf(String input) {
        // Applied to the stored "abedc", it gives back "abcde".
        return new StringBuilder(String.valueOf(input.substring(0, input.length() / 2))).append(new StringBuffer(input.substring(input.length() / 2)).reverse().toString()).toString();
    }

    /**
     * Reverses only the first half: "abcde" gives "bacde".
     */
    private String reverseFirstHalf(String input) {
        // Applied to the stored "bacde", it gives back "abcde".
        return new StringBuilder(String.valueOf(new StringBuffer(input.substring(0, input.length() / 2)).reverse().toString())).append(input.substring(input.length() / 2)).toString();
    }

    /**
     * Runs off the UI thread through doInBackground. It always returns null.
     */
    protected String loadQuestions(Void... voidArr) {
        // Any earlier helper on the activity is replaced; the activity itself is passed as the
        // Context.
        this.activity.dbHelper = new DatabaseHelper(this.activity);
        try {
            this.activity.dbHelper.openDatabase();
            // activity.categoryId must be set before execute, because the query is bound to it.
            Cursor cursor = this.activity.dbHelper.getQuestions(this.activity.categoryId);
            // One answer slot per row, index-aligned with questions.
            this.activity.answers = new String[cursor.getCount()];
            int i = 0;
            if (cursor.moveToFirst()) {
                // Each pass builds one map. QUE is reversed Option1 followed by reversed Option3,
                // so Option1 "cba" and Option3 "fed" give "abcdef".
                do {
                    // Stored texts are scrambled across columns and by reversed parts; undo that here
                    String que = new StringBuilder(String.valueOf(new StringBuffer(cursor.getString(cursor.getColumnIndex("Option1"))).reverse().toString())).append(new StringBuffer(cursor.getString(cursor.getColumnIndex("Option3"))).reverse().toString()).toString();
                    // Column mapping: OP1 comes from the reversed Question column, and OP2 to OP4
                    // come from Option2, Option4 and Answer. ANS is read from Question_Id. Only
                    // Solution is used as stored.
                    String op1 = new StringBuffer(cursor.getString(cursor.getColumnIndex("Question"))).reverse().toString();
                    // Undoes the first-half reversal of Option2: the stored "bacde" becomes
                    // "abcde".
                    String op2 = reverseFirstHalf(cursor.getString(cursor.getColumnIndex("Option2")));
                    // Undoes the second-half reversal of Option4: the stored "abedc" becomes
                    // "abcde".
                    String op3 = reverseSecondHalf(cursor.getString(cursor.getColumnIndex("Option4")));
                    // Undoes the reversal of both halves of Answer: the stored "baedc" becomes
                    // "abcde".
                    String op4 = reverseBothHalves(cursor.getString(cursor.getColumnIndex("Answer")));
                    // PracticeQuestionPagerAdapter compares this value, ignoring case, with the
                    // letters A to D.
                    String ans = cursor.getString(cursor.getColumnIndex("Question_Id"));
                    String sol = cursor.getString(cursor.getColumnIndex("Solution"));
                    // These keys are the ones PracticeQuestionPagerAdapter reads; renaming one
                    // breaks its lookup.
                    HashMap<String, String> map = new HashMap();
                    map.put("QUE", que);
                    map.put("OP1", op1);
                    map.put("OP2", op2);
                    map.put("OP3", op3);
                    map.put("OP4", op4);
                    map.put("ANS", ans);
                    map.put("SOL", sol);
                    // Rows are appended to the existing list, so questions[k] lines up with
                    // answers[k] only when the list starts empty.
                    this.activity.questions.add(map);
                    // "0" is the unanswered marker that QuestionPageListener checks.
                    this.activity.answers[i++] = "0";
                } while (cursor.moveToNext());
            }
            cursor.close();
        } catch (SQLException e) {
            // On a database error, the rows read so far are kept and loading stops there.
            e.printStackTrace();
        }
        // Reached after both the normal path and an SQLException, so the helper is closed either
        // way.
        this.activity.dbHelper.close();
        return null;
    }

    /**
     * Runs on the UI thread. The progress dialog is dismissed before the adapter is set.
     */
    protected void onQuestionsLoaded(String result) {
        super.onPostExecute(result);
        // progressDialog was created in onPreExecute, which AsyncTask always runs before the
        // background work.
        this.activity.progressDialog.dismiss();
        // This already runs on the UI thread, so runOnUiThread runs the runnable at once, after
        // the dialog is gone.
        this.activity.runOnUiThread(new PracticeSetAdapterRunnable(this));
    }

    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        // The dialog is not cancelable, so the user cannot interact with the activity while rows
        // load.
        this.activity.progressDialog = new ProgressDialog(this.activity);
        this.activity.progressDialog.setMessage("Please wait...");
        this.activity.progressDialog.setIndeterminate(false);
        this.activity.progressDialog.setCancelable(false);
        this.activity.progressDialog.show();
    }

    @Override
    protected Object doInBackground(Object[] params) {
        // Runs on the worker thread; all database work happens inside this call.
        return loadQuestions((Void[]) params);
    }

    @Override
    protected void onPostExecute(Object result) {
        // The String cast matches what loadQuestions returns, and a null passes through it.
        onQuestionsLoaded((String) result);
    }
}

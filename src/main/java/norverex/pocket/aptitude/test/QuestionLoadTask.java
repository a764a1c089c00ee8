/*
 * Loads every question row for OnlineTestActivity in the background and writes the results
 * straight into that activity's fields. onPreExecute shows a non-cancelable progress dialog on the
 * UI thread. doInBackground opens DatabaseHelper, sizes questionTexts and userAnswers to the row
 * count and builds one HashMap per row. onPostExecute dismisses the dialog and posts
 * SetAdapterRunnable to attach the pager adapter. The raw AsyncTask overrides only forward to the
 * typed helper methods.
 */
package norverex.pocket.aptitude.test;

import android.app.ProgressDialog;
import android.database.Cursor;
import android.os.AsyncTask;
import android.util.Log;

import norverex.pocket.aptitude.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.HashMap;

public class QuestionLoadTask extends AsyncTask {

    final OnlineTestActivity activity;

    public QuestionLoadTask(OnlineTestActivity onlinetestactivity) {
        super();
        activity = onlinetestactivity;
    }

    /**
     * Reverses each half on its own, with the first half being length/2 characters rounded down:
     * "abcdef" gives "cbafed" and "abcde" gives "baedc".
     */
    private String reverseHalves(String val) {
        StringBuilder sb = new StringBuilder();
        String f1 = val.substring(0, val.length() / 2);
        f1 = new StringBuffer(f1).reverse().toString();
        sb.append(f1);
        String f2 = val.substring(val.length() / 2);
        f2 = new StringBuffer(f2).reverse().toString();
        sb.append(f2);
        return sb.toString();
    }

    /**
     * Keeps the first length/2 characters and reverses the rest: "abcdef" gives "abcfed".
     */
    private String reverseSecondHalf(String val) {
        StringBuilder sb = new StringBuilder();
        String f1 = val.substring(0, val.length() / 2);
        sb.append(f1);
        String f2 = val.substring(val.length() / 2);
        f2 = new StringBuffer(f2).reverse().toString();
        sb.append(f2);
        return sb.toString();
    }

    /**
     * Reverses the first length/2 characters and keeps the rest: "abcde" gives "bacde".
     */
    private String reverseFirstHalf(String val) {
        StringBuilder sb = new StringBuilder();
        String f1 = val.substring(0, val.length() / 2);
        f1 = new StringBuffer(f1).reverse().toString();
        sb.append(f1);
        String f2 = val.substring(val.length() / 2);
        sb.append(f2);
        return sb.toString();
    }

    /**
     * Runs on the worker thread. An empty cursor leaves both arrays at length 0, logs a message
     * and adds no questions; the return value is always null.
     */
    protected String loadQuestionsInBackground(Void... avoid) {
        activity.database = new DatabaseHelper(activity);
        try {

            activity.database.open();
            Cursor cursor = activity.database.getQuestions();
            activity.questionTexts = new String[cursor.getCount()];
            activity.userAnswers = new int[cursor.getCount()];
            int index = 0;
            if (!cursor.moveToFirst()) {
                Log.d("OnlineTestActivity says:--", "Error occured while fetching data!");
            } else {
                do {
                    // QUE joins the fully reversed Option1 and Option3 columns; OP1 to OP4 come
                    // from the Question, Option2, Option4 and Answer columns through the reversals
                    // below.
                    String questionText = new StringBuffer(cursor.getString(cursor.getColumnIndex("Option1"))).reverse().toString()
                            + new StringBuffer(cursor.getString(cursor.getColumnIndex("Option3"))).reverse().toString();
                    String opOne = new StringBuffer(cursor.getString(cursor.getColumnIndex("Question"))).reverse().toString();
                    String opTwo = reverseFirstHalf(cursor.getString(cursor.getColumnIndex("Option2")));
                    String opThree = reverseSecondHalf(cursor.getString(cursor.getColumnIndex("Option4")));
                    String opFour = reverseHalves(cursor.getString(cursor.getColumnIndex("Answer")));
                    // ANS is taken unchanged from Question_Id, and the adapter compares it with
                    // the letters A to D, ignoring case.
                    String answer = cursor.getString(cursor.getColumnIndex("Question_Id"));
                    String solution = cursor.getString(cursor.getColumnIndex("Solution"));
                    HashMap questionHashMap = new HashMap();
                    questionHashMap.put("QUE", questionText);
                    questionHashMap.put("OP1", opOne);
                    questionHashMap.put("OP2", opTwo);
                    questionHashMap.put("OP3", opThree);
                    questionHashMap.put("OP4", opFour);
                    questionHashMap.put("ANS", answer);
                    questionHashMap.put("SOL", solution);
                    // activity.questions must exist before execute; its entries line up by index
                    // with both arrays.
                    activity.questions.add(questionHashMap);

                    // Each question starts with "0" as its chosen letter and 2 in userAnswers. The
                    // adapter later writes the letter, and 1 for right or 0 for wrong.
                    activity.questionTexts[index] = "0";
                    activity.userAnswers[index++] = 2;

                } while (cursor.moveToNext());

            }
            cursor.close();
        } catch (android.database.SQLException | SQLException e) {
            e.printStackTrace();
        }
        activity.database.close();
        return null;
    }

    /**
     * Runs on the UI thread, so runOnUiThread executes SetAdapterRunnable immediately;
     * progressDialog must already have been set by onPreExecute.
     */
    protected void onLoadFinished(String result) {
        super.onPostExecute(result);
        activity.progressDialog.dismiss();
        activity.runOnUiThread(new SetAdapterRunnable(this));
    }

    /**
     * The cast needs execute to be passed a Void[]; a bare execute() on this raw type supplies an
     * Object[], and the cast throws.
     */
    @Override
    protected Object doInBackground(Object[] o) {
        return loadQuestionsInBackground((Void[]) o);
    }

    @Override
    protected void onPostExecute(Object obj) {
        onLoadFinished((String) obj);
    }

    /**
     * Runs on the UI thread before the background work starts.
     */
    @Override
    protected void onPreExecute() {
        super.onPreExecute();
        activity.progressDialog = new ProgressDialog(activity);
        activity.progressDialog.setMessage("Please wait...");
        activity.progressDialog.setIndeterminate(false);
        activity.progressDialog.setCancelable(false);
        activity.progressDialog.show();
    }
}

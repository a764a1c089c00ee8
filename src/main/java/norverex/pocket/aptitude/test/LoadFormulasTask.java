/*
 * Runs FormulaActivity.loadFormulas off the main thread behind a progress dialog that is stored in
 * the activity's progressDialog field and dismissed when the load returns.
 */
package norverex.pocket.aptitude.test;

import android.app.ProgressDialog;
import android.os.AsyncTask;

/**
 * Background task to load formulas{@link AsyncTask}.
 * 
 * @see FormulaActivity#loadFormulas()
 */
public class LoadFormulasTask
		extends
		AsyncTask<Void, Void, Void> {

	final FormulaActivity activity;

	public LoadFormulasTask(FormulaActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Void doInBackground(
			Void... params) {
		activity.loadFormulas();
		return null;
	}

	@Override
	protected void onPostExecute(
			Void result) {
		super.onPostExecute(result);
		activity.progressDialog.dismiss();
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(
				activity);
		activity.progressDialog.setIndeterminate(false);
		// Back can cancel the dialog. That only hides it, and the background load keeps running.
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.show();
	}
}

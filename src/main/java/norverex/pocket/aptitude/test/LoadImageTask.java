/*
 * Downloads one image for FormulaActivity's HTML text and places it into a placeholder
 * LevelListDrawable. The caller passes the image address as args[0] and the placeholder as
 * args[1]. The drawable is kept in a field so that onPostExecute, on the main thread, can add the
 * bitmap as level 1, size it, switch to it and refresh contentView. A progress dialog stored in
 * the activity's shared field covers the download.
 */
package norverex.pocket.aptitude.test;

import android.app.ProgressDialog;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;

/**
 * Background task to load image{@link AsyncTask}.
 */
public class LoadImageTask
		extends
		AsyncTask<Object, Integer, Bitmap> {
	final FormulaActivity activity;
	private LevelListDrawable levelDrawable;

	public LoadImageTask(FormulaActivity activity) {
		this.activity = activity;
	}

	@Override
	protected Bitmap doInBackground(
			Object... args) {

		Bitmap bitmap = null;
		// The order is fixed: the address string first, then the drawable. Any other types make
		// the casts throw.
		String source = (String) args[0];
		levelDrawable = (LevelListDrawable) args[1];
		try {
			URL url = new URL(
					source);
			Object content = url.openConnection().getInputStream();
			// decodeStream returns null for data it cannot decode. Any of the caught failures also
			// leaves bitmap null, which onPostExecute treats as nothing to show.
			bitmap = BitmapFactory.decodeStream((InputStream) content);
			((InputStream) content).close();
		} catch (FileNotFoundException e) {
			e.printStackTrace();
		} catch (MalformedURLException e) {
			e.printStackTrace();
		} catch (IOException e) {
			e.printStackTrace();
		}
		return bitmap;
	}

	@Override
	protected void onPostExecute(
			Bitmap bitmap) {
		super.onPostExecute(bitmap);
		// Dismissed before the null check, so the dialog closes even when no image arrived.
		activity.progressDialog.dismiss();
		if (bitmap != null) {
			BitmapDrawable bitmapDrawable = new BitmapDrawable(
					bitmap);
			// A level range of 1 to 1 means setLevel(1) below picks exactly this bitmap.
			levelDrawable.addLevel(
					1,
					1,
					bitmapDrawable);
			// The bounds are the bitmap's pixel size, so a 120 by 40 image gets bounds 0, 0, 120,
			// 40.
			levelDrawable.setBounds(
					0,
					0,
					bitmap.getWidth(),
					bitmap.getHeight());
			levelDrawable.setLevel(1);
			activity.contentView.invalidateDrawable(levelDrawable);
			// Setting the same text again makes the TextView lay out again with the new drawable
			// bounds, while invalidating only redraws.
			CharSequence t = activity.contentView.getText();
			activity.contentView.setText(t);
		}
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		activity.progressDialog = new ProgressDialog(
				activity);
		activity.progressDialog.setIndeterminate(false);
		activity.progressDialog.setCancelable(true);
		activity.progressDialog.setMessage("Loading...");
		activity.progressDialog.show();

	}
}

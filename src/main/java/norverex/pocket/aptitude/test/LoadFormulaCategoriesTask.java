/*
 * Loads FormulaCategoryFragment's categories off the main thread and then fills its list.
 * onPreExecute stores a progress dialog in the fragment, doInBackground fills the id and name
 * arrays, and onPostExecute closes that dialog, builds the image paths and adds one CategoryItem
 * per name with its path before setting a new adapter.
 */
package norverex.pocket.aptitude.test;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.app.ui.common.CategoryItem;
import com.app.ui.common.CategoryListAdapter;

/**
 * Background task to load formula categories{@link AsyncTask}.
 * 
 * @see FormulaCategoryFragment#loadCategories()
 */
public class LoadFormulaCategoriesTask
		extends
		AsyncTask<Void, Void, Void> {

	public LoadFormulaCategoriesTask(FormulaCategoryFragment fragment) {
		this.fragment = fragment;
	}

	final FormulaCategoryFragment fragment;

	@Override
	protected Void doInBackground(
			Void... params) {
		fragment.loadCategories();
		return null;
	}

	@Override
	protected void onPostExecute(
			Void result) {
		super.onPostExecute(result);

		// Closes the dialog that onPreExecute stored in the fragment's field.
		fragment.progressDialog.dismiss();

		fragment.buildImageUrls();

		// The name and image arrays have the same length, both coming from one row count, so index
		// i is valid in each.
		for (int i = 0; i < fragment.categoryNames.length; i++) {
			CategoryItem genres = new CategoryItem(
					fragment.imageUrls[i],
					fragment.categoryNames[i]);
			fragment.categories.add(genres);
		}

		// populates list with custom adapter and items in customlistviewitem
		fragment.adapter = new CategoryListAdapter(
				fragment.getActivity(),
				fragment.categories);
		fragment.listView.setAdapter(fragment.adapter);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		fragment.progressDialog = new ProgressDialog(
				fragment.getActivity());
		fragment.progressDialog.setMessage("Loading categories...");
		// Not cancelable, so Back leaves the dialog up until onPostExecute dismisses it.
		fragment.progressDialog.setCancelable(false);
		fragment.progressDialog.setIndeterminate(false);
		fragment.progressDialog.show();
	}
}

/*
 * Loads CategoryFragment's categories off the main thread and then fills its list. onPreExecute
 * shows a progress dialog, doInBackground fills the fragment's id and name arrays, and
 * onPostExecute closes the dialog, builds image paths and pairs each name with its path in a
 * CategoryItem before setting a new adapter.
 */
package norverex.pocket.aptitude.test;

import android.app.ProgressDialog;
import android.os.AsyncTask;

import com.app.ui.common.CategoryItem;
import com.app.ui.common.CategoryListAdapter;

/**
 * Background task to load categories{@link AsyncTask}.
 * 
 * @see CategoryFragment#loadCategories()
 */
public class LoadCategoriesTask
		extends
		AsyncTask<Void, Void, Void> {

	public LoadCategoriesTask(CategoryFragment fragment) {
		this.fragment = fragment;
	}

	final CategoryFragment fragment;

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
		// The dialog closed here is the one onPreExecute stored in the fragment's field.
		fragment.progressDialog.dismiss();

		fragment.buildImageUrls();
		// Bounded by the name count, which equals the image path count because both arrays are
		// sized from the same cursor row count.
		for (int i = 0; i < fragment.categoryNames.length; i++) {
			CategoryItem genre = new CategoryItem(
					fragment.imageUrls[i],
					fragment.categoryNames[i]);
			fragment.categories.add(genre);
		}

		// list with custom adapter and
		// populated with custom listviewitems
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
		// Back cannot dismiss this dialog, so it stays up until onPostExecute closes it.
		fragment.progressDialog.setCancelable(false);
		fragment.progressDialog.setIndeterminate(false);
		fragment.progressDialog.show();
	}
}

/*
 * Lists formula categories read from the local database, each with a remote image path, and opens
 * FormulaActivity for the tapped one. onCreateView stores the list view, adds a banner when a
 * network is reported and calls setupCategoryList, which starts LoadFormulaCategoriesTask. That
 * task calls loadCategories on a background thread, then on the main thread builds the image
 * paths, fills categories and sets the adapter. The three arrays are shared by index, so entry i
 * in each belongs to one category.
 */
package norverex.pocket.aptitude.test;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.app.ui.common.CategoryListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import norverex.pocket.aptitude.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;

public class FormulaCategoryFragment
		extends
		Fragment
		implements
		OnItemClickListener {

	String[] imageUrls;
	String[] categoryNames;
	private String[] categoryIds;
	private DatabaseHelper dbHelper;

	ArrayList categories;
	ProgressDialog progressDialog;
	ListView listView;

	CategoryListAdapter adapter;

	public FormulaCategoryFragment() {
	}

	/**
	 * One path per loaded category, numbered by position plus one rather than by id, so two
	 * categories give 1.png and 2.png. It needs categoryIds to have been filled by loadCategories.
	 */
	final void buildImageUrls() {
		imageUrls = new String[categoryIds.length];
		for (int i = 0; i < categoryIds.length; i++) {
			imageUrls[i] = new StringBuilder()
					.append("http://www.imagehost.example/govexammaster/aptitudeexam/images/")
					.append(
							i + 1).append(
							".png").toString();
		}
	}

	// loading categories from database
	final void loadCategories() {
		// Runs on the background thread of LoadFormulaCategoriesTask. SQL errors are printed and
		// swallowed, and the database is closed after the try block either way.
		dbHelper = new DatabaseHelper(
				getActivity());
		try {
			dbHelper.openDatabase();
			Cursor cursor = dbHelper.getCategories();
			if (cursor != null) {
				// Both arrays take the cursor's row count and are filled in cursor order, so they
				// stay index-aligned. An empty cursor leaves them at length zero and skips the
				// loop.
				categoryIds = new String[cursor.getCount()];
				categoryNames = new String[cursor.getCount()];
				if (cursor.moveToFirst()) {
					int i = 0;
					do {
						categoryIds[i] = cursor.getString(cursor
								.getColumnIndex("Category_Id"));
						categoryNames[i] = cursor.getString(cursor
								.getColumnIndex("Category_Name"));
						i++;
					} while (cursor.moveToNext());
				}
				cursor.close();
			}
		} catch (android.database.SQLException | SQLException e) {
			e.printStackTrace();

		}
		dbHelper.closeDatabase();
	}

	// sets up list with images and category names
	public void setupCategoryList() {

		// The task's post step runs on the main thread after this method returns, so categories is
		// already created when items are added to it.
		new LoadFormulaCategoriesTask(this).execute();
		categories = new ArrayList();

		listView.setOnItemClickListener(this);
	}

	@Override
	public View onCreateView(
			LayoutInflater inflater,
			ViewGroup container,
			Bundle savedInstanceState) {

		View rootView = inflater.inflate(
				R.layout.formula_fragment,
				container,
				false);

		// Assigned first, before the banner setup and setupCategoryList, since the click listener
		// and the adapter are both set on this field.
		listView = (ListView) rootView.findViewById(R.id.listOfFormula);

		// The banner container starts hidden and FormulaCategoryAdListener shows it or keeps it
		// gone once the ad load finishes.
		if (isConnected()) {
			LinearLayout linearLayout = (LinearLayout) rootView
					.findViewById(R.id.AdLayout);
			linearLayout.setVisibility(View.GONE);
			AdView adView = new AdView(
					getActivity().getApplicationContext());
			adView.setAdSize(AdSize.SMART_BANNER);
			adView.setAdUnitId(getResources().getString(
					R.string.Banner_Ad));
			linearLayout.addView(adView);
			AdRequest adRequest = new AdRequest.Builder()
					.build();
			adView.loadAd(adRequest);

			final Animation animation = AnimationUtils.loadAnimation(getActivity()
					.getApplicationContext(), R.anim.push_left_in);
			adView.setAdListener(new FormulaCategoryAdListener(this,
					linearLayout, animation));
		}

		setupCategoryList();
		return rootView;
	}

	@Override
	public void onItemClick(
			AdapterView<?> parent,
			View view,
			int position,
			long id) {
		// The adapter's item id picks the image path, and the sent ID is the one-based position,
		// so the first row sends ID 1. Unlike CategoryFragment, the screen opens without a network
		// check and no name is sent.
		final int selectedFromList = Integer.parseInt(String
				.valueOf(parent.getItemIdAtPosition(position)));
		String imgUrl = imageUrls[selectedFromList];

		int catId = position + 1;

		// click on category--send category id and launch formula activity
		Intent questions = new Intent(
				getActivity(),
				FormulaActivity.class);
		questions.putExtra("ID", catId);
		questions.putExtra("IMG_URL", imgUrl);
		startActivity(questions);

	}

	/**
	 * Any non-null active network entry counts as connected, and null counts as offline.
	 */
	private boolean isConnected() {
		ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo netInfo = cm.getActiveNetworkInfo();

		if (netInfo != null) {
			return true;
		}
		return false;
	}
}

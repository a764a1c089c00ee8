/*
 * Shows a list of categories read from the local database, each with a remote image path, and
 * opens the practice screen for a tapped category. onCreateView inflates the layout, adds a banner
 * when a network is reported, stores the list view and calls setupCategoryList, which starts
 * LoadCategoriesTask. That task calls loadCategories on a background thread, then on the main
 * thread calls buildImageUrls, fills categories and sets the adapter. The arrays categoryIds,
 * categoryNames and imageUrls are shared by index across these steps, so entry i in each belongs
 * to the same category.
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
import android.widget.Toast;

import com.app.ui.common.CategoryItem;
import com.app.ui.common.CategoryListAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import norverex.pocket.aptitude.database.DatabaseHelper;

import java.sql.SQLException;
import java.util.ArrayList;

public class CategoryFragment extends Fragment
        implements OnItemClickListener {

    String[] imageUrls;
    String[] categoryNames;
    private String[] categoryIds;
    private DatabaseHelper dbHelper;

    ArrayList<CategoryItem> categories;
    ListView listView;
    ProgressDialog progressDialog;

    CategoryListAdapter adapter;

    public CategoryFragment() {
    }

    /**
     * Builds one image path per loaded category from its zero-based position plus one, not from
     * the id value, so three categories give 1.png, 2.png and 3.png. It reads categoryIds.length,
     * so loadCategories must have filled that array first.
     */
    final void buildImageUrls() {
        imageUrls = new String[categoryIds.length];
        for (int i = 0; i < categoryIds.length; i++) {
            imageUrls[i] = new StringBuilder()
                    .append("http://www.imagehost.example/govexammaster/aptitudeexam/images/")
                    .append(i + 1).append(".png").toString();
        }
    }

    /**
     * Runs on the background thread of LoadCategoriesTask. A platform or JDBC SQL error is printed
     * and swallowed, and the database is closed after the try block whether or not one was caught.
     */
    final void loadCategories() {
        dbHelper = new DatabaseHelper(getActivity());
        try {
            dbHelper.openDatabase();
            Cursor cursor = dbHelper.getCategories();
            if (cursor != null) {
                // Both arrays are sized from the same row count and filled in cursor order, so
                // index i in each describes one row. An empty cursor gives zero-length arrays,
                // moveToFirst returns false and the list stays empty.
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

        // The task's post step adds to categories, but it runs later on the main thread, after
        // this method returns, so the list created on the next line already exists by then.
        new LoadCategoriesTask(this).execute();
        categories = new ArrayList<>();

        listView.setOnItemClickListener(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                                       Bundle savedInstanceState) {

        View rootView = inflater.inflate(R.layout.formula_fragment,
                container, false);

        // The banner is built only when a network is reported. Its container starts hidden, and
        // BannerAnimationListener shows it or keeps it gone once the load result arrives.
        if (isConnected()) {
            LinearLayout linearLayout = (LinearLayout) rootView
                    .findViewById(R.id.AdLayout);
            linearLayout.setVisibility(View.GONE);
            AdView adView = new AdView(getActivity()
                    .getApplicationContext());
            adView.setAdSize(AdSize.SMART_BANNER);
            adView.setAdUnitId(getResources().getString(
                    R.string.Banner_Ad));
            linearLayout.addView(adView);
            AdRequest adRequest = new AdRequest.Builder()
                    .build();
            adView.loadAd(adRequest);

            final Animation animation = AnimationUtils.loadAnimation(getActivity()
                    .getApplicationContext(), R.anim.push_left_in);
            adView.setAdListener(new BannerAnimationListener(this,
                    linearLayout, animation));
        }
        // Assigned before setupCategoryList because that method sets the click listener on it and
        // the task later sets the adapter on it.
        listView = (ListView) rootView.findViewById(R.id.listOfFormula);
        setupCategoryList();
        return rootView;
    }

    /**
     * Treats any non-null active network entry as connected. A null entry means there is no
     * network.
     */
    private boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();

        if (netInfo != null) {
            return true;
        }
        return false;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // The adapter's item id indexes the name and image arrays, while the id sent on is the
        // one-based list position, so tapping the third row sends ID 3.
        final int selectedFromList = Integer.parseInt(String
                .valueOf(parent.getItemIdAtPosition(position)));
        String imgUrl = imageUrls[selectedFromList];
        int catId = position + 1;
        String catName = categoryNames[selectedFromList];
        // Without a network only a toast is shown and the practice screen is not opened.
        if (isConnected()) {
            // click on category--send category id and launch questions
            // activity
            Intent questions = new Intent(getActivity(), PracticesActivity.class);
            questions.putExtra("ID", catId);
            questions.putExtra("IMG_URL", imgUrl);
            questions.putExtra("CATE_NAME", catName);
            startActivity(questions);
        } else {
            // if internet not present
            Toast.makeText(getActivity(),
                    "Please check your Internet Connection...!",
                    Toast.LENGTH_SHORT).show();
        }
    }

}

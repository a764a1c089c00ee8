/*
 * Home screen with a navigation drawer. In onCreate it copies the database into place, sets up the
 * custom title, and builds seven drawer entries from the nav_items and nav_icons arrays.
 * selectDrawerItem turns a drawer position into either a fragment swap or an outside intent: the
 * online test, a store page, a share chooser, a store search, or a share to one fixed component.
 * Back shows a rate prompt until the versioned "rateApp" preference is true, then an exit dialog
 * instead.
 */
package norverex.pocket.aptitude.test;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.app.ActionBarDrawerToggle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.app.nav.drawer.NavDrawerItem;
import com.app.nav.drawer.NavDrawerListAdapter;

import norverex.pocket.aptitude.database.DatabaseInstaller;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

public class MainActivity extends android.support.v7.app.AppCompatActivity {

	/**
	 * Indexed by the same positions that selectDrawerItem switches on, so this array's order must
	 * match that switch.
	 */
	private String[] navTitles;
	private DrawerLayout drawerLayout;
	private ListView drawerList;
	private ActionBarDrawerToggle drawerToggle;
	private ArrayList drawerItems;
	private NavDrawerListAdapter drawerAdapter;
	private TypedArray navIcons;
	private DatabaseInstaller database;
	private ProgressDialog progressDialog;
	/**
	 * Null until onCreate assigns it. onBackPressed reads it, so it must be set before any back
	 * press.
	 */
	public SharedPreferences prefs = null; 
	CharSequence originalTitle;
	
	@Override
	@SuppressLint("InflateParams")
	public void setTitle(CharSequence title) {
		LayoutInflater oInflater = LayoutInflater.from(this);
		View v = oInflater.inflate(R.layout.custome_tv, null);
		TextView tvTitle = (TextView) v.findViewById(R.id.title);
		tvTitle.setText(title);
		getSupportActionBar().setCustomView(v);
	}
	
	
	/**
	 * Only positions 0 and 1 produce a fragment, so only those update the checked item and the
	 * title and close the drawer. Positions 2 to 6 start other activities and leave the drawer
	 * open.
	 */
	void selectDrawerItem(int position) {
		Fragment fragment=null;
		switch (position) {
			case 0: fragment = new FormulaCategoryFragment();
			break;
			case 1: fragment = new CategoryFragment();
			break;
			// The online test starts only when isNetworkAvailable is true. Otherwise a toast
			// explains why nothing opened.
			case 2: if (isNetworkAvailable()) {
						startActivity(new Intent(MainActivity.this,OnlineTestActivity.class));
					}
					else
						Toast.makeText(this, "Please check your Internet Connection...!", Toast.LENGTH_SHORT).show();
			break;
			// Opens this app's own store page, using its package name in the market URI.
			case 3: Uri uri = Uri.parse("market://details?id="+getPackageName());
					Intent i = new Intent(Intent.ACTION_VIEW);
			        i.setData(uri);
			        startStoreActivity(i);
			break;
			case 4: Intent sendIntent = new Intent(Intent.ACTION_SEND);
			        sendIntent.setType("text/plain");
			        // Wrapped in a chooser, so the user picks the app that receives the text.
			        sendIntent.putExtra(Intent.EXTRA_TEXT, "Best Aptitude App in android Market! Click below link to download app \n\n https://play.google.com/store/apps/details?id="+getPackageName());
			        try {
			            startActivity(Intent.createChooser(sendIntent, "Complete action using..."));
			        } catch (ActivityNotFoundException ex) {
			            Toast.makeText(this, "There are no Sharing clients installed.", Toast.LENGTH_SHORT).show();
			        }
			break;
			// Searches the store for one publisher's apps. The store is reached through the same
			// fallback as case 3.
			case 5: Uri uri1 = Uri.parse("market://search?q=pub:\"Example Studio\"");
			        startStoreActivity(new Intent(Intent.ACTION_VIEW, uri1));
			break;
			// Targets a single component by package and class name. If that app is not installed,
			// startActivity throws ActivityNotFoundException, which the catch below turns into a
			// toast.
			case 6: ComponentName whatsappIntent = new ComponentName("com.whatsapp", "com.whatsapp.ContactPicker");
					Intent shareIntent = new Intent();
	                shareIntent.setComponent(whatsappIntent);
	                shareIntent.setType("text/html");
	                shareIntent.putExtra(Intent.EXTRA_TEXT, "Get \u20b9 10 free Recharge by Downloading and Sharing This App with 10 People or Group "+"\n\n"+"https://play.google.com/store/apps/details?id="+getPackageName());
	                try {
	                    startActivity(shareIntent);
	                } catch (ActivityNotFoundException ex) {
	                    Toast.makeText(this, "There are no Sharing clients installed.", Toast.LENGTH_SHORT).show();
	                }
			break;

		}
		// The fragment always replaces whatever is in content_frame, and the commit happens
		// asynchronously.
		if(fragment!=null){
			getSupportFragmentManager().beginTransaction().replace(R.id.content_frame, fragment).commit();
			drawerList.setItemChecked(position, true);
			drawerList.setSelection(position);
			setTitle(navTitles[position]);
			drawerLayout.closeDrawer(drawerList);
		}
	}
	
	/**
	 * Opens a store page, or says that no store app can open it.
	 */
	void startStoreActivity(Intent intent) {
		try {
			startActivity(intent);
		} catch (ActivityNotFoundException ex) {
			Toast.makeText(this, "No app store is installed.", Toast.LENGTH_SHORT).show();
		}
	}
	
	/**
	 * Returns 0 when the package lookup fails, which makes the rate-prompt key "rateApp0".
	 */
	public static int getVersionCode(Context context) {
		PackageManager pm = context.getPackageManager();
		int versionCode = 0;
		try {
			PackageInfo packageinfo = pm.getPackageInfo(context.getPackageName(),0);
			versionCode = packageinfo.versionCode;
		} catch (PackageManager.NameNotFoundException ex) {

		}
		return versionCode;
	}
	
	/**
	 * Runs createDatabase synchronously on the calling thread, between showing and dismissing the
	 * dialog. An IOException is only logged, and the dialog is still dismissed.
	 */
	private void collectData() {
		database=new DatabaseInstaller(this);
		progressDialog=new ProgressDialog(this);
		progressDialog.setMessage("Collecting Data...");
		progressDialog.setCancelable(false);
		progressDialog.setIndeterminate(false);
		progressDialog.show();
    	try {
    		database.createDatabase();
			
		} catch (IOException e) {
			e.printStackTrace();
		}
    	progressDialog.dismiss();
	}
	
	private void showRateDialog() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setIcon(R.drawable.logo);
		adb.setTitle("Aptitude Exam Master");
		adb.setMessage("If you enjoy this App please take a moment to rate it. Thanks for your support!");
		// The negative button is labelled "Rate this App" and goes to RateAppListener. The
		// positive button, "Remind me later", goes to ExitListener.
		adb.setNegativeButton("Rate this App",new RateAppListener(this));
		adb.setPositiveButton("Remind me later", new ExitListener(this));
		adb.show();
	}
	
	private boolean isNetworkAvailable() {
		ConnectivityManager connectivityManager = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
		// Returns true whenever any active network info exists. It does not check whether that
		// network is actually connected.
		return activeNetworkInfo != null;
	}
	
	/**
	 * The same two-level cleanup as in FormulaActivity: top-level files and the direct children of
	 * subdirectories are deleted, but the subdirectories are kept.
	 */
	public void clearCache(Context context) {
        File dir = context.getCacheDir();
        if (dir!= null && dir.isDirectory()) {
            File[] files = dir.listFiles();
            if(files!=null){
                for (int i = 0; i < files.length; i++) {
                    if(files[i].isDirectory()){
                        File[] infiles = files[i].listFiles();
                        for(int j=0; j<infiles.length; j++) {
                            infiles[j].delete();
                        }
                    }
                    else {
                        files[i].delete();
                    }
                }
            }
        }
    }
	
	public void showExitDialog() {
		AlertDialog.Builder adb = new AlertDialog.Builder(this);
		adb.setIcon(R.drawable.logo);
		adb.setTitle("Aptitude Exam Master");
		adb.setMessage("Are You Sure Want to Exit ?");
		// Not cancelable, so the user must choose "Yes" or "No".
		adb.setCancelable(false);
		adb.setPositiveButton("Yes", new HomeExitConfirmListener(this));
		adb.setNeutralButton("No",new DismissDialogListener(this));
		adb.show();
	}
	
	@Override
	public void onBackPressed() {
		// The key includes the version code: version 7 reads "rateApp7" and defaults to false. The
		// rate prompt therefore shows until that key is true, and a new version code starts again
		// from a fresh key.
		if (!prefs.getBoolean("rateApp"+getVersionCode(getApplicationContext()), false))
			showRateDialog();
		else
			showExitDialog();
	}
	
	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(newConfig);
		// Forwards the new configuration so the toggle can update its indicator.
		drawerToggle.onConfigurationChanged(newConfig);
	}
	
	@SuppressLint("WorldReadableFiles")
	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		// prefs must be assigned before any back press, since onBackPressed reads it without a
		// null check.
		prefs = getSharedPreferences("Aptitude", Context.MODE_WORLD_READABLE);
		// The database copy runs here, on the UI thread, before any layout setup.
		collectData();
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setHomeButtonEnabled(true);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		// Builds the custom title from the activity label. This works because custom display was
		// enabled just above.
		setTitle(getTitle());
		originalTitle=getTitle();
		navTitles=getResources().getStringArray(R.array.nav_items);
		navIcons=getResources().obtainTypedArray(R.array.nav_icons);
		drawerLayout=(DrawerLayout) findViewById(R.id.drawer_layout);
		drawerList=(ListView) findViewById(R.id.left_drawer);
		drawerItems=new ArrayList<NavDrawerItem>();
		// Seven entries, at positions 0 to 6, matching the cases in selectDrawerItem.
		// getResourceId returns -1 when an icon is missing.
		drawerItems.add(new NavDrawerItem(navTitles[0],navIcons.getResourceId(0, -1)));
		drawerItems.add(new NavDrawerItem(navTitles[1],navIcons.getResourceId(1, -1)));
		drawerItems.add(new NavDrawerItem(navTitles[2],navIcons.getResourceId(2, -1)));
		drawerItems.add(new NavDrawerItem(navTitles[3],navIcons.getResourceId(3, -1)));
		drawerItems.add(new NavDrawerItem(navTitles[4],navIcons.getResourceId(4, -1)));
		drawerItems.add(new NavDrawerItem(navTitles[5],navIcons.getResourceId(5, -1)));
		drawerItems.add(new NavDrawerItem(navTitles[6],navIcons.getResourceId(6, -1)));
		// Recycled only after the last getResourceId call, because the TypedArray cannot be read
		// once it is recycled.
		navIcons.recycle();
		drawerAdapter=new NavDrawerListAdapter(this,drawerItems);
		drawerList.setAdapter(drawerAdapter);
        drawerList.setOnItemClickListener(new DrawerItemClickListener(this));
        drawerToggle= new DrawerToggle(this,this, drawerLayout,R.string.app_name, R.string.app_name);
        drawerLayout.setDrawerListener(drawerToggle);
        // Selects the first entry only on a fresh start. After recreation, the fragment manager
        // restores the fragment that was showing.
        if (savedInstanceState == null) {
        	selectDrawerItem(0);
        }
	}
	
	@SuppressLint("NewApi")
	@Override
	protected void onPostCreate(Bundle savedInstanceState) {
		super.onPostCreate(savedInstanceState);
		// Synced in onPostCreate, after instance state is restored, so the drawer indicator
		// matches whether the drawer is open.
		drawerToggle.syncState();
	}
	
	

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The toggle consumes the home button to open or close the drawer. Other items fall
		// through to super.
		if (drawerToggle.onOptionsItemSelected(item)) {
			return true;
		}
		return super.onOptionsItemSelected(item);
	}
	
}

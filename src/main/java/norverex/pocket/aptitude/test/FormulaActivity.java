/*
 * Screen that shows the formulas for one category, which the launching intent picks by ID. It also
 * passes an image URL and a category name. onCreate sets up the ads and the custom title, then
 * starts an image load and LoadFormulasTask. loadFormulas reads the first matching database row,
 * restores its text with reverseHalves and hands the result to a runnable on the UI thread. Both
 * the back button and the home button schedule a delayed timer task, clear the cache directory and
 * then finish.
 */
package norverex.pocket.aptitude.test;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Context;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import norverex.pocket.aptitude.database.DatabaseHelper;

import java.io.File;
import java.sql.SQLException;
import java.util.Timer;
import java.util.TimerTask;

public class FormulaActivity extends android.support.v7.app.AppCompatActivity implements Html.ImageGetter {

	TextView contentView;
	ProgressDialog progressDialog;
	private String imageUrl,categoryName;
	String formulas;
	private int categoryId;
	private DatabaseHelper database;
	InterstitialAd interstitialAd;
	/**
	 * Runs on the UI thread through postUiTask, which lets code on other threads, such as the
	 * timer thread, reach it.
	 */
	private Runnable uiUpdater=new FormulaInterstitialRunnable(this);
	
	@SuppressWarnings("deprecation")
	@SuppressLint("InflateParams")
	@Override
	public void setTitle(CharSequence title) {
		// The title is drawn as a custom action bar view built from custome_tv. This only shows
		// because onCreate turns on custom display and turns off the default title first.
		LayoutInflater oInflater = LayoutInflater.from(FormulaActivity.this);
		View v = oInflater.inflate(R.layout.custome_tv, null);
		TextView tvTitle = (TextView) v.findViewById(R.id.title);
		tvTitle.setText(title);
		getSupportActionBar().setCustomView(v);
	}
	
	private void setupInterstitialAd() {
			interstitialAd = new InterstitialAd(this);
			interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ad));
			AdRequest adRequest = new AdRequest.Builder().build();
			interstitialAd.loadAd(adRequest);
	}
	
	/**
	 * Walks only two levels of the cache directory. It deletes plain files at the top level and
	 * the direct children of each subdirectory, but it leaves the subdirectories themselves in
	 * place.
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
	
	@Override
	public Drawable getDrawable(String arg0) {
		// Html.ImageGetter callback. It returns a LevelListDrawable at once, holding the logo at
		// level 0 and sized to the logo's intrinsic width and height. It passes the same drawable
		// object and the image source to LoadImageTask.
		LevelListDrawable mDrawable = new LevelListDrawable();
		Drawable empty = getResources().getDrawable(R.drawable.logo);
		mDrawable.addLevel(0, 0, empty);
		mDrawable.setBounds(0, 0, empty.getIntrinsicWidth(), empty.getIntrinsicHeight());
		new LoadImageTask(this).execute(arg0, mDrawable);
		return mDrawable;
	}
	
	private void setupBannerAd(){
		// The ad container starts GONE. FormulaAdListener gets both the container and the
		// push_left_in animation, so what happens when an ad loads is decided there.
		final LinearLayout layout = (LinearLayout) findViewById(R.id.AdLayout);
		layout.setVisibility(View.GONE);
		AdView adView = new AdView(this);
		adView.setAdSize(AdSize.SMART_BANNER);
		adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
		layout.addView(adView);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);
		final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),
				R.anim.push_left_in);
		adView.setAdListener(new FormulaAdListener(this, layout, animation));
	}
	
	private void loadImage() {
		ImageLoader.getInstance().loadImage(imageUrl, new ImageLoadListener(this));
	}
	
	public void finishWithDelay(){
		// Schedules RefreshTimerTask to run once after 786 ms on the Timer's own background
		// thread. Unlike OnlineTestActivity's version, this Timer is not handed to the task.
		Timer t=new Timer();
		TimerTask task=new RefreshTimerTask(this);
		t.schedule(task, 786);
	}
	
	protected void postUiTask() {
		// Lets the timer task, which runs off the UI thread, hand uiUpdater back to the UI thread.
		FormulaActivity.this.runOnUiThread(uiUpdater);
	}
	
	@Override
	public void onBackPressed() {
		// The order is: schedule the delayed task, clear the cache, then finish. The timer task
		// therefore fires about 786 ms after finish has already been called.
		finishWithDelay();
		clearCache(FormulaActivity.this);
		finish();
		super.onBackPressed();
	}
	
	@Override
	 protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.formulaactivity);
		overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);
		// Window flags and action bar display options are set before setTitle, which depends on
		// custom display being enabled.
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		setupBannerAd();
        setupInterstitialAd();
		// The launching intent must carry extras, because b is used without a null check. If "ID"
		// is missing, getInt returns 0.
		Bundle b=getIntent().getExtras();
		categoryId=b.getInt("ID");
		imageUrl=b.getString("IMG_URL");
		categoryName=b.getString("CATE_NAME");
		setTitle(categoryName);
		loadImage();
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
		contentView=(TextView) findViewById(R.id.tv_content);
		// Formulas load through LoadFormulasTask, and contentView must already be assigned before
		// that task runs.
		new LoadFormulasTask(this).execute();
	}
	
	// Formulas are stored with each half of the text reversed.
	private String reverseHalves(String s){
		// Undoes the storage order by reversing each half on its own. For example, "abcdef" has
		// mid 3, giving "cba" + "fed" = "cbafed". For odd lengths the extra character goes to the
		// second half: "abcde" gives "ba" + "edc". Because mid depends only on the length,
		// applying the method twice gives back the original string.
		int mid=s.length()/2;
		String s1=s.substring(0,mid);
		StringBuffer sb1=new StringBuffer(s1);
		s1=sb1.reverse().toString();
		String s2=s.substring(mid);
		StringBuffer sb2=new StringBuffer(s2);
		s2=sb2.reverse().toString();
		return s1+s2;
	}
	
	final void loadFormulas(){
		// A new helper is created and opened on each call, and it is closed at the end whatever
		// happens in the try block.
		database=new DatabaseHelper(this);
		database.init();
        try {
			database.openDatabase();
			Cursor cursor=database.getFormulas(this.categoryId);
            // Only the first row of the cursor is read. Any further rows for the category are
            // ignored.
            if(cursor.moveToFirst()){
                    String name=cursor.getString(cursor.getColumnIndex("Category_Name"));
                    formulas=cursor.getString(cursor.getColumnIndex("Formulas"));
                    formulas=reverseHalves(formulas);
                    // View updates go through runOnUiThread, so this method may be called from a
                    // background thread.
                    runOnUiThread(new FormulaTextRunnable(this,name));
            }
            else {
                    runOnUiThread(new NoFormulasRunnable(this));
            }
            cursor.close();
        }
        catch (android.database.SQLException e) {
                e.printStackTrace();
        } catch (SQLException e) {
                e.printStackTrace();
        }
    	database.closeDatabase();
    }	
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up button does the same cleanup as back, but it returns true here instead of calling
		// super.onBackPressed.
		case android.R.id.home: {
                finishWithDelay();
                clearCache(FormulaActivity.this);
                finish();
        break;
		}
		default:return super.onOptionsItemSelected(item);
		}
		return true;
	}

}

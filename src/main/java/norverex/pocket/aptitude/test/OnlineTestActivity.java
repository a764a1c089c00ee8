/*
 * Screen for an online test. It pages through questions in a ViewPager, which can be moved by
 * swipes or by the left and right buttons. In onCreate it sets up the banner and interstitial ads,
 * then the window, then the views. Setting up the views resets three answer counters in "myPrefs1"
 * and starts QuestionLoadTask. Back and up both ask for confirmation before the test is left.
 * finishWithDelay runs a one-shot timer whose task reaches the UI thread through postUiTask. The
 * preferences are wiped in onDestroy.
 */
package norverex.pocket.aptitude.test;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import norverex.pocket.aptitude.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class OnlineTestActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {
	
	TextView questionNoView;
	ViewPager questionPager;
	ProgressDialog progressDialog;
	private LinearLayout centerLayout;
	private ImageButton leftButton,rightButton;
	Button finishButton;
	DatabaseHelper database;
	/**
	 * Starts out empty in initViews. showFirstQuestion uses its size as the question total.
	 */
	ArrayList questions;
	String[] questionTexts;
	int[] userAnswers;
	SharedPreferences prefs;
	InterstitialAd interstitialAd;
	/**
	 * Posted to the UI thread by postUiTask, so it can be started from off the UI thread.
	 */
	private Runnable uiTask = new OnlineInterstitialRunnable(this);

	private int getRelativePosition(int position) {
		// Computes an offset from the current page; for example, page 3 with -1 gives 2. ViewPager
		// clamps targets outside the adapter's range, so -1 on the first page stays on the first
		// page.
		return questionPager.getCurrentItem() + position;
	}
	
	private void setupWindow() {
		overridePendingTransition(R.anim.push_left_in,R.anim.push_left_out);	
		getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getSupportActionBar().setDisplayHomeAsUpEnabled(true);
	}
	
	private void initViews() {
		questionNoView=(TextView)findViewById(R.id.tv_queNo);
		questionPager=(ViewPager)findViewById(R.id.pagerOfQue);
		centerLayout=(LinearLayout)findViewById(R.id.ll_center);
		leftButton=(ImageButton)findViewById(R.id.ib_Left);
	    rightButton=(ImageButton)findViewById(R.id.ib_Right);
	    finishButton=(Button) findViewById(R.id.btn_Finish);
	    // The finish button is always shown, and the center layout is hidden.
	    finishButton.setVisibility(View.VISIBLE);
	    leftButton.setOnClickListener(this);
	    rightButton.setOnClickListener(this);
	    centerLayout.setVisibility(View.GONE);
	    questions=new ArrayList<>();
	    prefs=getSharedPreferences("myPrefs1", Context.MODE_PRIVATE);
	    SharedPreferences.Editor editor=prefs.edit();
		// The three counters are reset to 0 before the questions start loading, so a new test
		// never starts with counts left from an earlier one.
		editor.putInt("RIGHT_ANS", 0);
		editor.putInt("WRONG_ANS", 0);
		editor.putInt("ATTEMPT", 0);
		editor.commit();
		loadQuestions();
		// The transformer and the page listener are set after the load task is started.
		questionPager.setPageTransformer(true,new ZoomOutPageTransformer());
		questionPager.setOnPageChangeListener(new QuestionPageChangeListener(this));
	}

	private void loadQuestions() {
		new QuestionLoadTask(this).execute(new Void[0]);
	}

	final void showFirstQuestion(){
		questionPager.setCurrentItem(0);
		// Shows the position as a fraction of the total, for example "Question(1/20)" when 20
		// questions are loaded.
		questionNoView.setText("Question(1/" + questions.size()+")");
	}
	
	private void setupBannerAd(){
		// The ad container starts GONE. LayoutAnimationCallback gets both the container and the
		// push_left_in animation.
		final LinearLayout layout = (LinearLayout) findViewById(R.id.AdLayout);
		layout.setVisibility(View.GONE);
		AdView adView = new AdView(this);
	    adView.setAdSize(AdSize.SMART_BANNER);
	    adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
   		layout.addView(adView);
   		AdRequest adRequest = new AdRequest.Builder().build();
   		adView.loadAd(adRequest);
		final Animation animation = AnimationUtils.loadAnimation(getApplicationContext(),R.anim.push_left_in);
   		adView.setAdListener(new LayoutAnimationCallback(this, layout, animation));
	}
	

	private void setupInterstitialAd() {
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ad));
		AdRequest adRequest = new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
	}
	
	public void finishWithDelay(){
		// The TimerTask runs once after 786 ms on the timer thread, off the UI thread. postUiTask
		// posts back to it, and the task then cancels the timer, ending its thread.
		Timer t=new Timer();
		TimerTask task=new ActivityTimerTask(this, t);
		t.schedule(task, 786);
	}
	
	protected void postUiTask() {
		// Lets ActivityTimerTask, which runs on the timer thread, run uiTask on the UI thread.
		OnlineTestActivity.this.runOnUiThread(uiTask);
	}
	
	@Override
	public void onBackPressed() {
		// Leaving needs a "Yes" in this dialog, which is handled by CancelFinishListener. "No" has
		// a null listener, so it only closes the dialog.
		new AlertDialog.Builder(this)
		.setMessage("Are you sure want quit this test?")
		.setPositiveButton("Yes", new CancelFinishListener(this))
		.setNegativeButton("No",null)
		.show();
	}
	
	@Override
	public void onClick(View view) {
		switch (view.getId()) {
			// Both arrows animate to the page next to the current one. Clamping at the ends is
			// left to ViewPager.
			case R.id.ib_Left: questionPager.setCurrentItem(getRelativePosition(-1), true);
			break;
			case R.id.ib_Right:	questionPager.setCurrentItem(getRelativePosition(1), true);
			break;
		}
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_practices);
		setupBannerAd();
        setupInterstitialAd();
		// setContentView runs first so the ad layout and the views exist. initViews runs last
		// because it starts the question load.
		setupWindow();
		initViews();
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Clears all of myPrefs1 when the screen closes, not when it goes to the background, so
		// the counters do not outlive the visit.
		prefs.edit().clear().commit();
	}
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up button shows the same confirmation as back, but its "Yes" goes to
		// ConfirmFinishListener.
		case android.R.id.home: {
			new AlertDialog.Builder(this)
				.setMessage("Are you sure want quit this test?")
				.setPositiveButton("Yes", new ConfirmFinishListener(this))
				.setNegativeButton("No",null)
				.show();
		break;
		}
		default:return super.onOptionsItemSelected(item);
		}
		return true;
	}
		
}

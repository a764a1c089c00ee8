/*
 * On creation the activity sets up both ads and reads the category id, image URL and name from the
 * intent extras. It then binds its views and starts PracticeQuestionLoadTask to fill questions in
 * the background. The arrow buttons move the ViewPager one page at a time, and the explanation
 * button opens the current question's "SOL" HTML in a dialog once an option is chosen. Option
 * buttons are reached on the pager through tags made of a letter A to D plus the page index. Back
 * and the home button both go through a quit prompt, and showing the interstitial is posted to the
 * UI thread through InterstitialRunnable.
 */
package norverex.pocket.aptitude.test;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.app.ui.common.HtmlImageGetter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;
import com.nostra13.universalimageloader.core.ImageLoader;

import norverex.pocket.aptitude.database.DatabaseHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Timer;

/**
 * Practice screen that pages through questions in a ViewPager, with arrows, an explanation button
 * and banner and interstitial ads. The right, wrong and attempt counters in myPrefs are reset when
 * it opens, and all of myPrefs is cleared when it closes.
 */
public class PracticesActivity extends android.support.v7.app.AppCompatActivity implements View.OnClickListener {

    String[] answers;
    private Button expButton;
    private ImageButton leftButton;
    private ImageButton rightButton;
    ViewPager pager;
    /**
     * One HashMap per question; onClick reads its "SOL" entry at the pager's current index, and
     * showFirstQuestion uses the list size as the question total.
     */
    ArrayList questions;
    TextView queNoText;
    private String imageUrl;
    private String cateName;
    int categoryId;
    SharedPreferences prefs;
    Button finishButton;
    DatabaseHelper dbHelper;
    /**
     * Built once with the activity and reused by every showInterstitial call.
     */
    private Runnable interstitialRunnable = new InterstitialRunnable(this);
    ProgressDialog progressDialog;
    InterstitialAd interstitialAd;

    /**
     * Adds offset to the current page without a bounds check; ViewPager.setCurrentItem clamps the
     * result, so offset -1 on page 0 gives -1 and the pager stays on page 0.
     */
    private int relativeIndex(int offset) {
        return (pager.getCurrentItem() + offset);
    }

    /**
     * Uses the adapter's tag scheme of a letter plus the index, so index 4 toggles "A4" to "D4".
     * The page for questionIndex must be instantiated, or findViewWithTag returns null and the
     * call throws.
     */
    void setOptionsClickable(int questionIndex, boolean clickable) {
        pager.findViewWithTag("A" + questionIndex).setClickable(clickable);
        pager.findViewWithTag("B" + questionIndex).setClickable(clickable);
        pager.findViewWithTag("C" + questionIndex).setClickable(clickable);
        pager.findViewWithTag("D" + questionIndex).setClickable(clickable);
    }

    /**
     * Html.fromHtml asks the HtmlImageGetter for each img tag in solutionHtml. The dialog is not
     * cancelable, so back and taps outside do not dismiss it; the OK button does, and
     * DialogCancelListener handles its click.
     */
    @SuppressLint("InflateParams")
    private void showExplanation(String solutionHtml) {
        View expView = LayoutInflater.from(this).inflate(R.layout.dialog_expl, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(expView);

        TextView explanationText = (TextView) expView.findViewById(R.id.tv_explaination);
        Spanned spanned = Html.fromHtml(solutionHtml, new HtmlImageGetter(this, solutionHtml, explanationText), null);
        explanationText.setText(spanned);

        builder.setCancelable(false).setNegativeButton("OK", new DialogCancelListener(this));

        builder.create().show();
    }

    /**
     * Replaces the framework title with an inflated custom view; it only shows because onCreate
     * enables the custom display and hides the default title before calling this.
     * getSupportActionBar must be non-null.
     */
    @SuppressLint("InflateParams")
    @Override
    public void setTitle(CharSequence title) {
        View view = LayoutInflater.from(this).inflate(R.layout.custome_tv, null);
        TextView titleText = (TextView) view.findViewById(R.id.title);
        titleText.setText(title);
        getSupportActionBar().setCustomView(view);
    }

    void setExplainEnabled(boolean flag) {
        expButton.setEnabled(true);
    }

    /**
     * Runs asynchronously; onCreate creates the questions list just before calling this and
     * attaches the pager listeners afterwards.
     */
    private void loadQuestions() {
        new PracticeQuestionLoadTask(this).execute(new Void[0]);
    }

    /**
     * The bitmap arrives asynchronously at BitmapLoadListener; imageUrl comes from the IMG_URL
     * extra, so onCreate must read it first.
     */
    private void loadHeaderImage() {
        ImageLoader.getInstance().loadImage(this.imageUrl, new BitmapLoadListener(this));
    }

    /**
     * With 20 questions the counter reads "Question(1/20)"; questions must already hold the loaded
     * list for the total to match.
     */
    final void showFirstQuestion() {
        pager.setCurrentItem(0);
        queNoText.setText("Question(1/" + questions.size() + ")");
    }

    /**
     * The ad container is hidden while the ad loads; the listener receives the container and the
     * slide-in animation. It must follow setContentView, since R.id.AdLayout is looked up here.
     */
    private void setupBannerAd() {
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.AdLayout);
        linearLayout.setVisibility(View.GONE);

        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        final Animation push_left_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left_in);
        adView.setAdListener(new AdVisibilityListener(this, linearLayout, push_left_in));
    }

    /**
     * Requests the interstitial at creation so that InterstitialRunnable's isLoaded check can pass
     * by the time it runs.
     */
    private void setupInterstitialAd() {
        interstitialAd = new InterstitialAd(this);
        interstitialAd.setAdUnitId(getResources().getString(R.string.Interstitial_Ad));
        AdRequest adRequest = new AdRequest.Builder().build();
        interstitialAd.loadAd(adRequest);
    }

    /**
     * Each call creates a new Timer that runs CountdownTask once after 786 ms on the timer's own
     * thread, not on the UI thread.
     */
    public void scheduleInterstitial() {
        new Timer().schedule(new CountdownTask(this), 786);
    }

    /**
     * runOnUiThread runs the runnable at once when already on the UI thread and queues it when
     * called from any other thread, such as a Timer thread.
     */
    protected void showInterstitial() {
        runOnUiThread(interstitialRunnable);
    }

    /**
     * super.onBackPressed is not called, so back never closes the screen directly; only the Yes
     * button's ExitDialogListener acts, and No just dismisses the prompt.
     */
    @Override
    public void onBackPressed() {
        new AlertDialog.Builder(this).setMessage("Are you sure want quit this test?").setPositiveButton("Yes",
                new ExitDialogListener(this)).setNegativeButton("No", null).show();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_practices);
        overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        // setupBannerAd looks up R.id.AdLayout, so both ad setups are placed after setContentView.
        setupBannerAd();
        setupInterstitialAd();

        getSupportActionBar().setDisplayShowCustomEnabled(true);
        getSupportActionBar().setDisplayShowTitleEnabled(false);

        // getExtras returns null if the intent carried none, and the getInt below would then
        // throw; a missing ID reads as 0.
        final Bundle extras = getIntent().getExtras();
        categoryId = extras.getInt("ID");
        imageUrl = extras.getString("IMG_URL");
        cateName = extras.getString("CATE_NAME");

        setTitle(cateName);
        loadHeaderImage();

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        // commit writes synchronously, so the three counters are zero before any question loads;
        // onDestroy clears the same file.
        prefs = getSharedPreferences("myPrefs", android.content.Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt("RIGHT_ANS", 0);
        editor.putInt("WRONG_ANS", 0);
        editor.putInt("ATTEMPT", 0);
        editor.commit();

        queNoText = (TextView) findViewById(R.id.tv_queNo);
        pager = (ViewPager) findViewById(R.id.pagerOfQue);
        expButton = (Button) findViewById(R.id.btn_ViewExp);
        leftButton = (ImageButton) findViewById(R.id.ib_Left);
        rightButton = (ImageButton) findViewById(R.id.ib_Right);
        finishButton = (Button) findViewById(R.id.btn_Finish);
        finishButton.setVisibility(View.VISIBLE);
        // Keeps one page on each side instantiated, so the tagged option buttons of neighbouring
        // pages can still be found.
        pager.setOffscreenPageLimit(1);

        setExplainEnabled(false);

        questions = new ArrayList();
        loadQuestions();

        leftButton.setOnClickListener(this);
        rightButton.setOnClickListener(this);
        expButton.setOnClickListener(this);
        pager.setPageTransformer(true, new ZoomOutPageTransformer());
        pager.setOnPageChangeListener(new QuestionPageListener(this));
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        switch (menuItem.getItemId()) {
            // Home shows the same quit prompt as back, but with ExitConfirmListener; returning
            // true marks the item as handled.
            case android.R.id.home:
                new AlertDialog.Builder(this).setMessage("Are you sure want quit this test?").setPositiveButton("Yes",
                        new ExitConfirmListener(this)).setNegativeButton("No", null).show();
                return true;
            default:
                return super.onOptionsItemSelected(menuItem);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears every key in myPrefs, not just the three counters, when the activity closes. Going
        // to the background keeps them.
        prefs.edit().clear().commit();
    }

    @Override
    public void onClick(View view) {
        int currentItem = pager.getCurrentItem();
        switch (view.getId()) {
            case R.id.ib_Left:
                pager.setCurrentItem(relativeIndex(-1), true);
                break;

            case R.id.btn_ViewExp:
                if (answers[currentItem] != "0") {
                    // The "SOL" value must be non-null, or the equals call below throws; an empty
                    // string shows a toast instead of the dialog.
                    String sol = (String) ((HashMap) questions.get(pager.getCurrentItem())).get("SOL");
                    if (sol.equals("")) {
                        Toast.makeText(this, "No solution available!", Toast.LENGTH_SHORT).show();
                    } else {
                        showExplanation(sol);
                    }
                    break;
                } else {
                    Toast.makeText(this, "Please Select your option First", Toast.LENGTH_SHORT).show();
                    break;
                }
            case R.id.ib_Right:
                pager.setCurrentItem(relativeIndex(1), true);
                break;
        }
    }
}

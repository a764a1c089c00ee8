/*
 * Shows the attempt, skip, right and wrong counts passed as string extras, plus a score that
 * penalises wrong answers, under a banner ad. onCreate sets the window flags before
 * setContentView, binds the views and starts the ad. It then reads the extras and fills the text
 * views, so showScores needs both the views and the extras ready.
 */
package norverex.pocket.aptitude.test;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class ScoreCard extends Activity {

    private TextView attemptText;
    private TextView skipText;
    private String right;
    private String wrong;
    private String skip;
    private String attempt;
    private Button cancelButton;
    private TextView totalScoreText;
    private TextView incorrectText;
    private TextView correctText;

    /**
     * Must follow setContentView, because every findViewById here would return null before it;
     * CloseClickListener handles the close button.
     */
    private void bindViews() {
        attemptText = (TextView) findViewById(R.id.tv_attempt);
        skipText = (TextView) findViewById(R.id.tv_skip);
        correctText = (TextView) findViewById(R.id.tv_correct);
        incorrectText = (TextView) findViewById(R.id.tv_incorrect);
        totalScoreText = (TextView) findViewById(R.id.tv_totalscore);
        cancelButton = (Button) findViewById(R.id.btn_cancel);
        final Button button = cancelButton;
        button.setBackgroundDrawable(getResources().getDrawable(R.drawable.exit));
        cancelButton.setOnClickListener(new CloseClickListener(this));
    }

    private void showScores() {
        attemptText.setText(attempt);
        skipText.setText(skip);
        correctText.setText(right);
        incorrectText.setText(wrong);

        // Each right answer adds 1 and each wrong one takes off a third: right "10" and wrong "4"
        // give 10 - 1.333 = 8.67. parseInt throws on a null or non-numeric extra.
        double score = Integer.parseInt(right) * 1 - Integer.parseInt(wrong) / 3.0;

        // Two decimal places, formatted in the default locale.
        totalScoreText.setText(String.format("%.2f", new Object[]{Double.valueOf(score)}));
    }

    private void setupBannerAd() {
        final LinearLayout linearLayout = (LinearLayout) findViewById(R.id.AdLayout);
        linearLayout.setVisibility(View.GONE);

        final AdView adView = new AdView(this);
        adView.setAdSize(AdSize.SMART_BANNER);
        adView.setAdUnitId(getResources().getString(R.string.Banner_Ad));
        linearLayout.addView(adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);
        Animation push_left_in = AnimationUtils.loadAnimation(getApplicationContext(), R.anim.push_left_in);
        adView.setAdListener(new ScoreCardAdListener(this, linearLayout, push_left_in));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestWindowFeature must come before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setContentView(R.layout.scorecard);

        bindViews();
        setupBannerAd();

        Bundle extras = getIntent().getExtras();
        attempt = extras.getString("ATTEMPT");
        skip = extras.getString("SKIP");
        right = extras.getString("RIGHT");
        wrong = extras.getString("WRONG");

        showScores();
    }
}

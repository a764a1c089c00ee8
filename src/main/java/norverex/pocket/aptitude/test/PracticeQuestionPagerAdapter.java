/*
 * Pager adapter for the practice questions. instantiateItem turns one map from activity.questions
 * into a page of HTML texts and four option buttons, each tagged with its letter and the page
 * index. onClick, shared by all buttons, records the chosen letter, counts the attempt and, on a
 * scored tap, paints the choice red or green and the correct option green before locking the page
 * through setOptionsClickable. questions and answers must stay index-aligned.
 */
package norverex.pocket.aptitude.test;

import android.content.SharedPreferences;
import android.support.v4.view.PagerAdapter;
import android.text.Html;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.app.ui.common.HtmlImageGetter;

import java.util.HashMap;

/**
 * Pager adapter that builds one page per question and scores taps on its four option buttons.
 * Totals are kept in activity.prefs under ATTEMPT, RIGHT_ANS and WRONG_ANS.
 */
public class PracticeQuestionPagerAdapter extends PagerAdapter implements View.OnClickListener {
    /**
     * Created once in the constructor and reused for every page.
     */
    private LayoutInflater inflater;
    /**
     * The source of questions, answers, prefs and pager; all page data and scoring go through it.
     */
    final PracticesActivity activity;
    /**
     * These fields hold the views of the most recently built page only. Each call to
     * instantiateItem overwrites them.
     */
    private Button option1Button;
    private Button option2Button;
    private Button option3Button;
    private Button option4Button;
    private TextView optionATextView;
    private TextView optionBTextView;
    private TextView optionCTextView;
    private TextView optionDTextView;

    public PracticeQuestionPagerAdapter(PracticesActivity activity) {
        this.activity = activity;
        this.inflater = LayoutInflater.from(activity);
    }

    /**
     * The page count is the number of loaded questions. Zero rows gives an empty pager.
     */
    @Override
    public int getCount() {
        return this.activity.questions.size();
    }

    /**
     * Inflates one page, fills it with the question at this index, tags its buttons and adds it to
     * the container.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // attachToRoot is false because the page is added explicitly by addView at the end of this
        // method.
        View view = this.inflater.inflate(R.layout.pager_que, container, false);
        assert view != null;
        TextView quesTextView = (TextView) view.findViewById(R.id.tv_que);
        this.optionATextView = (TextView) view.findViewById(R.id.tv_optionA);
        this.optionBTextView = (TextView) view.findViewById(R.id.tv_optionB);
        this.optionCTextView = (TextView) view.findViewById(R.id.tv_optionc);
        this.optionDTextView = (TextView) view.findViewById(R.id.tv_optionD);
        // The loading bar is made visible here and hidden again near the end of this same method,
        // around the HTML parsing.
        ProgressBar progressBar = (ProgressBar) view.findViewById(R.id.loading_que);
        this.option1Button = (Button) view.findViewById(R.id.btn_option1);
        this.option2Button = (Button) view.findViewById(R.id.btn_option2);
        this.option3Button = (Button) view.findViewById(R.id.btn_option3);
        this.option4Button = (Button) view.findViewById(R.id.btn_option4);
        progressBar.setVisibility(View.VISIBLE);
        // position is below getCount, which is the size of this list, so get stays in range while
        // the list does not change.
        String mQuestion = (String) ((HashMap) this.activity.questions.get(position)).get("QUE");
        String mOp1 = (String) ((HashMap) this.activity.questions.get(position)).get("OP1");
        String mOp2 = (String) ((HashMap) this.activity.questions.get(position)).get("OP2");
        String mOp3 = (String) ((HashMap) this.activity.questions.get(position)).get("OP3");
        String mOp4 = (String) ((HashMap) this.activity.questions.get(position)).get("OP4");
        // Each text is parsed as HTML. The HtmlImageGetter fills Html's image-getter slot, and
        // no tag handler is given.
        Spanned questionSpan = Html.fromHtml(mQuestion, new HtmlImageGetter(this.activity, mQuestion, quesTextView), null);
        Spanned option1Span = Html.fromHtml(mOp1, new HtmlImageGetter(this.activity, mOp1, quesTextView), null);
        Spanned option2Span = Html.fromHtml(mOp2, new HtmlImageGetter(this.activity, mOp2, quesTextView), null);
        Spanned option3Span = Html.fromHtml(mOp3, new HtmlImageGetter(this.activity, mOp3, quesTextView), null);
        Spanned option4Span = Html.fromHtml(mOp4, new HtmlImageGetter(this.activity, mOp4, quesTextView), null);
        // Images in img tags were already requested from ImageLoader inside fromHtml; until they
        // arrive, the texts set here show the logo placeholder.
        quesTextView.setText(questionSpan);
        this.optionATextView.setText(option1Span);
        this.optionBTextView.setText(option2Span);
        this.optionCTextView.setText(option3Span);
        this.optionDTextView.setText(option4Span);
        progressBar.setVisibility(View.GONE);
        // All four buttons share this adapter as their listener, so onClick tells them apart by
        // view id.
        this.option1Button.setOnClickListener(this);
        this.option2Button.setOnClickListener(this);
        this.option3Button.setOnClickListener(this);
        this.option4Button.setOnClickListener(this);
        // Each tag is the option letter plus the page index, e.g. "C7" for the third option on
        // page 7. findViewWithTag depends on this format to colour the buttons of one page.
        this.option1Button.setTag("A" + position);
        this.option2Button.setTag("B" + position);
        this.option3Button.setTag("C" + position);
        this.option4Button.setTag("D" + position);
        // Index 0 puts the page first among the container's children. Lookup by tag does not
        // depend on child order.
        container.addView(view, 0);
        // The returned view becomes the page's key object, which isViewFromObject compares
        // against.
        return view;
    }

    /**
     * Removes the page view that the method above added.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast holds because instantiateItem always returns the inflated View as the key
        // object.
        container.removeView((View) object);
    }

    /**
     * A page's key object is its own view, so plain equality identifies it.
     */
    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Shared handler for all four options. It records the letter in answers[] and adds one to
     * ATTEMPT. If the tapped button is still clickable, it also adds one to RIGHT_ANS or WRONG_ANS
     * and colours the page.
     */
    @Override
    public void onClick(View v) {
        // Explain is enabled on every tap, whether or not the tap is scored.
        this.activity.setExplainEnabled(true);
        // The answer is recorded against the page currently shown by the pager.
        int position = this.activity.pager.getCurrentItem();
        // commit() writes synchronously, so TestCompletionListener later reads the updated totals.
        // For example, ATTEMPT 3 becomes 4.
        int attempt = this.activity.prefs.getInt("ATTEMPT", 0) + 1;
        // This editor is separate from the one used for scoring; ATTEMPT is committed before the
        // answer is checked.
        SharedPreferences.Editor editor1 = this.activity.prefs.edit();
        editor1.putInt("ATTEMPT", attempt);
        editor1.commit();
        // ANS holds the value read from the Question_Id column and is compared with the option
        // letters.
        String correctAns = (String) ((HashMap) this.activity.questions.get(position)).get("ANS");
        // Declared once and reused by whichever branch updates RIGHT_ANS or WRONG_ANS.
        SharedPreferences.Editor editor2;
        // Each case records its letter before the clickable check, so the latest tap always
        // overwrites answers[position], scored or not.
        switch (v.getId()) {
            case R.id.btn_option1:
                this.activity.answers[position] = "A";
                // Scoring happens only while the tapped button reports clickable. A call to
                // setOptionsClickable(position, false) follows every scored tap.
                if (v.isClickable()) {
                    // count holds the new total for whichever key is incremented; for example,
                    // RIGHT_ANS 5 becomes 6.
                    int count;
                    // equalsIgnoreCase lets a lower-case "a" stored in ANS count as a match.
                    if (correctAns.equalsIgnoreCase("A")) {
                        count = this.activity.prefs.getInt("RIGHT_ANS", 0) + 1;
                        editor2 = this.activity.prefs.edit();
                        editor2.putInt("RIGHT_ANS", count);
                        editor2.commit();
                        // The tag "A" plus the position picks this page's A button, even though
                        // neighbouring pages built by the pager have their own A buttons and the
                        // button fields point only to the last built page.
                        this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                        // The page index is passed so the activity locks the buttons of this page
                        // only.
                        this.activity.setOptionsClickable(position, false);
                    } else {
                        // Wrong pick: the chosen button turns red, then the correct one turns
                        // green.
                        count = this.activity.prefs.getInt("WRONG_ANS", 0) + 1;
                        editor2 = this.activity.prefs.edit();
                        editor2.putInt("WRONG_ANS", count);
                        editor2.commit();
                        // The chosen button is painted red before the search for the correct
                        // letter.
                        this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
                        this.activity.setOptionsClickable(position, false);
                        // The else-if chain paints at most one other button green, trying B, C and
                        // D in that order.
                        if (correctAns.equalsIgnoreCase("B")) {
                            this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else if (correctAns.equalsIgnoreCase("C")) {
                            this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else if (correctAns.equalsIgnoreCase("D")) {
                            this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else {
                            // An ANS outside A to D leaves only the red mark.
                            return;
                        }
                    }
                }
                // Reached after a correct A, or when the tapped button was not clickable; both
                // leave the totals as they were apart from ATTEMPT.
                return;
            // Same flow as option A, with B as the chosen letter.
            case R.id.btn_option2:
                this.activity.answers[position] = "B";
                if (v.isClickable()) {
                    int count;
                    // As with A, a lower-case "b" in ANS counts as right.
                    if (correctAns.equalsIgnoreCase("B")) {
                        count = this.activity.prefs.getInt("RIGHT_ANS", 0) + 1;
                        editor2 = this.activity.prefs.edit();
                        editor2.putInt("RIGHT_ANS", count);
                        editor2.commit();
                        // The tag "B" plus the position limits the green mark to this page's B
                        // button.
                        this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                        this.activity.setOptionsClickable(position, false);
                    } else {
                        count = this.activity.prefs.getInt("WRONG_ANS", 0) + 1;
                        editor2 = this.activity.prefs.edit();
                        editor2.putInt("WRONG_ANS", count);
                        editor2.commit();
                        // The wrong pick of B is marked red and the page is locked before the
                        // correct option is looked up.
                        this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
                        this.activity.setOptionsClickable(position, false);
                        // The remaining letters are tried in the order A, C, D.
                        if (correctAns.equalsIgnoreCase("A")) {
                            this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else if (correctAns.equalsIgnoreCase("C")) {
                            this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else if (correctAns.equalsIgnoreCase("D")) {
                            this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else {
                            // An ANS outside A to D leaves only the red mark on B.
                            return;
                        }
                    }
                }
                // Reached after a correct B, or when the button was not clickable.
                return;
            // Same flow, with C as the chosen letter.
            case R.id.btn_option3:
                this.activity.answers[position] = "C";
                if (v.isClickable()) {
                    int count;
                    // A lower-case "c" in ANS also matches.
                    if (correctAns.equalsIgnoreCase("C")) {
                        count = this.activity.prefs.getInt("RIGHT_ANS", 0) + 1;
                        editor2 = this.activity.prefs.edit();
                        editor2.putInt("RIGHT_ANS", count);
                        editor2.commit();
                        // The tag "C" plus the position targets this page's third button.
                        this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                        this.activity.setOptionsClickable(position, false);
                    } else {
                        count = this.activity.prefs.getInt("WRONG_ANS", 0) + 1;
                        editor2 = this.activity.prefs.edit();
                        editor2.putInt("WRONG_ANS", count);
                        editor2.commit();
                        // The wrong pick of C is painted red first.
                        this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
                        this.activity.setOptionsClickable(position, false);
                        // The remaining letters are tried in the order A, B, D.
                        if (correctAns.equalsIgnoreCase("A")) {
                            this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else if (correctAns.equalsIgnoreCase("B")) {
                            this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else if (correctAns.equalsIgnoreCase("D")) {
                            this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                            this.activity.setOptionsClickable(position, false);
                            return;
                        } else {
                            // An ANS outside A to D leaves only the red mark on C.
                            return;
                        }
                    }
                }
                // Reached after a correct C, or when the button was not clickable.
                return;
            // Same flow, with D as the chosen letter. A right answer returns straight away, and
            // the wrong path follows without an else.
            case R.id.btn_option4:
                this.activity.answers[position] = "D";
                if (v.isClickable()) {
                    int count;
                    // A lower-case "d" in ANS also matches.
                    if (correctAns.equalsIgnoreCase("D")) {
                        count = this.activity.prefs.getInt("RIGHT_ANS", 0) + 1;
                        editor2 = this.activity.prefs.edit();
                        editor2.putInt("RIGHT_ANS", count);
                        editor2.commit();
                        // The tag "D" plus the position targets this page's fourth button.
                        this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                        this.activity.setOptionsClickable(position, false);
                        return;
                    }
                    // Wrong pick of D: the red mark and the WRONG_ANS increment come before the
                    // correct option is painted green.
                    count = this.activity.prefs.getInt("WRONG_ANS", 0) + 1;
                    editor2 = this.activity.prefs.edit();
                    editor2.putInt("WRONG_ANS", count);
                    editor2.commit();
                    this.activity.pager.findViewWithTag("D" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.red));
                    this.activity.setOptionsClickable(position, false);
                    // The remaining letters are tried in the order A, B, C.
                    if (correctAns.equalsIgnoreCase("A")) {
                        this.activity.pager.findViewWithTag("A" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                        this.activity.setOptionsClickable(position, false);
                        return;
                    } else if (correctAns.equalsIgnoreCase("B")) {
                        this.activity.pager.findViewWithTag("B" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                        this.activity.setOptionsClickable(position, false);
                        return;
                    } else if (correctAns.equalsIgnoreCase("C")) {
                        this.activity.pager.findViewWithTag("C" + position).setBackgroundDrawable(this.activity.getResources().getDrawable(R.drawable.green));
                        this.activity.setOptionsClickable(position, false);
                        return;
                    } else {
                        // An ANS outside A to D leaves only the red mark on D.
                        return;
                    }
                }
                // Reached only when the tapped button was not clickable, because both scoring
                // paths above return earlier.
                return;
            // Clicks from any other view id leave after ATTEMPT has already been incremented.
            default:
                // No letter is recorded for these ids, so answers keeps its previous value for the
                // page.
                return;
        }
    }
}

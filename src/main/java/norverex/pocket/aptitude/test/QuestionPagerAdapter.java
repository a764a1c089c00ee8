/*
 * Builds one ViewPager page per question map in OnlineTestActivity.questions and grades option
 * taps. instantiateItem renders the QUE and OP1 to OP4 HTML into the page and tags its four
 * buttons with a letter plus the page index. onClick finds the current page's buttons through
 * those tags and compares the tapped letter with the map's ANS value. It then stores the letter in
 * questionTexts and 1 or 0 in userAnswers at the same index. Both arrays must be at least as long
 * as questions, which is how the loader sizes them.
 */
package norverex.pocket.aptitude.test;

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

public class QuestionPagerAdapter extends PagerAdapter implements View.OnClickListener {

    final OnlineTestActivity activity;
    private LayoutInflater inflater;
    /**
     * Overwritten by every instantiateItem call, so these fields refer to the page instantiated
     * most recently, not necessarily the one on screen.
     */
    private TextView optionA;
    private TextView optionB;
    private TextView optionC;
    private TextView optionD;
    private Button btnOption1;
    private Button btnOption2;
    private Button btnOption3;
    private Button btnOption4;

    public QuestionPagerAdapter(OnlineTestActivity onlinetestactivity) {
        super();
        activity = onlinetestactivity;
        inflater = LayoutInflater.from(activity);
    }

    /**
     * Read live from the shared list; ViewPager requires notifyDataSetChanged if the size changes
     * after the adapter is set.
     */
    @Override
    public int getCount() {
        return activity.questions.size();
    }

    /**
     * Inflating with attachToRoot false and then calling addView at index 0 adds the page exactly
     * once; the returned view is the key that isViewFromObject compares against.
     */
    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view = inflater.inflate(R.layout.pager_que, container, false);
        assert view != null;
        TextView queText = (TextView) view.findViewById(R.id.tv_que);
        optionA = (TextView) view.findViewById(R.id.tv_optionA);
        optionB = (TextView) view.findViewById(R.id.tv_optionB);
        optionC = (TextView) view.findViewById(R.id.tv_optionc);
        optionD = (TextView) view.findViewById(R.id.tv_optionD);
        ProgressBar progress = (ProgressBar) view.findViewById(R.id.loading_que);
        btnOption1 = (Button) view.findViewById(R.id.btn_option1);
        btnOption2 = (Button) view.findViewById(R.id.btn_option2);
        btnOption3 = (Button) view.findViewById(R.id.btn_option3);
        btnOption4 = (Button) view.findViewById(R.id.btn_option4);
        progress.setVisibility(View.VISIBLE);
        String question = (String) ((HashMap) activity.questions.get(position)).get("QUE");
        String option1 = (String) ((HashMap) activity.questions.get(position)).get("OP1");
        String option2 = (String) ((HashMap) activity.questions.get(position)).get("OP2");
        String option3 = (String) ((HashMap) activity.questions.get(position)).get("OP3");
        String option4 = (String) ((HashMap) activity.questions.get(position)).get("OP4");
        // Each Html.fromHtml call gives its own source to a new HtmlImageGetter, which Html asks
        // for every img tag; all five calls pass queText as the target view.
        Spanned questionSpan = Html.fromHtml(question, new HtmlImageGetter(activity, question, queText), null);
        Spanned option1Span = Html.fromHtml(option1, new HtmlImageGetter(activity, option1, queText), null);
        Spanned option2Span = Html.fromHtml(option2, new HtmlImageGetter(activity, option2, queText), null);
        Spanned option3Span = Html.fromHtml(option3, new HtmlImageGetter(activity, option3, queText), null);
        Spanned option4Span = Html.fromHtml(option4, new HtmlImageGetter(activity, option4, queText), null);
        queText.setText(questionSpan);
        optionA.setText(option1Span);
        optionB.setText(option2Span);
        optionC.setText(option3Span);
        optionD.setText(option4Span);
        progress.setVisibility(View.GONE);
        btnOption1.setOnClickListener(this);
        btnOption2.setOnClickListener(this);
        btnOption3.setOnClickListener(this);
        btnOption4.setOnClickListener(this);
        // Tags are unique per page; position 3, for example, gets "A3" to "D3", so findViewWithTag
        // on the whole pager reaches just this page's buttons while the page is instantiated.
        btnOption1.setTag("A" + position);
        btnOption2.setTag("B" + position);
        btnOption3.setTag("C" + position);
        btnOption4.setTag("D" + position);
        container.addView(view, 0);
        return view;
    }

    /**
     * Removes a page that has left the offscreen limit, after which its tags can no longer be
     * found.
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view.equals(object);
    }

    /**
     * Grades against the pager's current item rather than the tapped button's tag. All four
     * buttons are reset to darkblue first, so only the latest choice stays highlighted. Example:
     * at position 2 with ANS "c", tapping btn_option3 stores "C" and 1; tapping btn_option1
     * afterwards stores "A" and 0 and moves the highlight.
     */
    @Override
    public void onClick(View view) {
        int position = activity.questionPager.getCurrentItem();
        String ans = (String) ((HashMap) activity.questions.get(position)).get("ANS");
        activity.questionPager.findViewWithTag("A" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        activity.questionPager.findViewWithTag("B" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        activity.questionPager.findViewWithTag("C" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        activity.questionPager.findViewWithTag("D" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        switch (view.getId()) {
            case R.id.btn_option1:
                // The letter is written before the clickable check, so it changes even when the
                // grade does not.
                activity.questionTexts[position] = "A";
                // Checks the field, which holds the button of the most recently instantiated page.
                if (btnOption1.isClickable())
                    if (ans.equalsIgnoreCase("A")) {
                        // Right and wrong choices get the same blue background; only userAnswers
                        // tells them apart.
                        activity.questionPager.findViewWithTag("A" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 1;
                    } else {
                        activity.questionPager.findViewWithTag("A" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 0;
                        if (!ans.equalsIgnoreCase("B") && !ans.equalsIgnoreCase("C") && !ans.equalsIgnoreCase("D"));
                    }
                break;
            case R.id.btn_option2:
                activity.questionTexts[position] = "B";
                if (btnOption2.isClickable())
                    if (ans.equalsIgnoreCase("B")) {
                        activity.questionPager.findViewWithTag("B" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 1;
                    } else {
                        activity.questionPager.findViewWithTag("B" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 0;
                        if (!ans.equalsIgnoreCase("A") && !ans.equalsIgnoreCase("C") && !ans.equalsIgnoreCase("D"));
                    }
                break;
            case R.id.btn_option3:
                activity.questionTexts[position] = "C";
                if (btnOption3.isClickable())
                    if (ans.equalsIgnoreCase("C")) {
                        activity.questionPager.findViewWithTag("C" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 1;
                    } else {
                        activity.questionPager.findViewWithTag("C" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 0;
                        if (!ans.equalsIgnoreCase("A") && !ans.equalsIgnoreCase("B") && !ans.equalsIgnoreCase("D"));
                    }
                break;
            case R.id.btn_option4:
                activity.questionTexts[position] = "D";
                if (btnOption4.isClickable())
                    if (ans.equalsIgnoreCase("D")) {
                        activity.questionPager.findViewWithTag("D" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 1;
                    } else {
                        activity.questionPager.findViewWithTag("D" + position).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[position] = 0;
                        if (!ans.equalsIgnoreCase("A") && !ans.equalsIgnoreCase("B") && !ans.equalsIgnoreCase("C"));
                    }
                break;
            default:
                break;
        }
    }
}

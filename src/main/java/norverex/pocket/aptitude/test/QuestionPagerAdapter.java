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

/**
 * Builds one page per question map and records each option tap in the activity's questionTexts and
 * userAnswers.
 */
public class QuestionPagerAdapter extends PagerAdapter implements View.OnClickListener {

    final OnlineTestActivity activity;
    private LayoutInflater inflater;
    /**
     * These fields are reassigned by every instantiateItem call, so they hold the views of the
     * most recently created page, which need not be the visible one.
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

    @Override
    public int getCount() {
        // The adapter is created after loading, so this is the full question count.
        return activity.questions.size();
    }

    @Override
    public Object instantiateItem(ViewGroup viewgroup, int i) {
        View view = inflater.inflate(R.layout.pager_que, viewgroup, false);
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
        progress.setVisibility(0);
        // QUE and OP1 to OP4 are the keys QuestionLoadTask puts into each map.
        String q = (String) ((HashMap) activity.questions.get(i)).get("QUE");
        String s = (String) ((HashMap) activity.questions.get(i)).get("OP1");
        String s2 = (String) ((HashMap) activity.questions.get(i)).get("OP2");
        String s1 = (String) ((HashMap) activity.questions.get(i)).get("OP3");
        String s3 = (String) ((HashMap) activity.questions.get(i)).get("OP4");
        Spanned spanned = Html.fromHtml(q, new HtmlImageGetter(activity, q, queText), null);
        Spanned spanned1 = Html.fromHtml(s, new HtmlImageGetter(activity, s, queText), null);
        Spanned spanned2 = Html.fromHtml(s2, new HtmlImageGetter(activity, s2, queText), null);
        Spanned spanned3 = Html.fromHtml(s1, new HtmlImageGetter(activity, s1, queText), null);
        Spanned spanned4 = Html.fromHtml(s3, new HtmlImageGetter(activity, s3, queText), null);
        queText.setText(spanned);
        optionA.setText(spanned1);
        optionB.setText(spanned2);
        optionC.setText(spanned3);
        optionD.setText(spanned4);
        // The loading indicator is shown and hidden within this same call.
        progress.setVisibility(8);
        btnOption1.setOnClickListener(this);
        btnOption2.setOnClickListener(this);
        btnOption3.setOnClickListener(this);
        btnOption4.setOnClickListener(this);
        // Each tag is the option letter plus the page index, so page 12 gets A12 to D12. onClick
        // and the activity look buttons up by these exact strings.
        btnOption1.setTag((new StringBuilder("A")).append(i).toString());
        btnOption2.setTag((new StringBuilder("B")).append(i).toString());
        btnOption3.setTag((new StringBuilder("C")).append(i).toString());
        btnOption4.setTag((new StringBuilder("D")).append(i).toString());
        // The returned view is also the page key that isViewFromObject checks.
        viewgroup.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup viewgroup, int queIndiMath, Object obj) {
        // Removes the same view that instantiateItem added and returned.
        viewgroup.removeView((View) obj);
    }

    @Override
    public boolean isViewFromObject(View waheguruJiSahi, Object obj) {
        // The page key is the view itself.
        return waheguruJiSahi.equals(obj);
    }

    @Override
    public void onClick(View view) {
        // Uses the pager's current page, not the page of the tapped view.
        int queIndiMath = activity.questionPager.getCurrentItem();
        String ans = (String) ((HashMap) activity.questions.get(queIndiMath)).get("ANS");
        // Every tap first resets all four options of the page to darkblue, so only the latest
        // choice stays highlighted.
        activity.questionPager.findViewWithTag((new StringBuilder("A")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        activity.questionPager.findViewWithTag((new StringBuilder("B")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        activity.questionPager.findViewWithTag((new StringBuilder("C")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        activity.questionPager.findViewWithTag((new StringBuilder("D")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.darkblue));
        switch (view.getId()) {
            case R.id.btn_option1:
                // The letter is recorded before the clickable check, so it is stored even when
                // that check fails.
                activity.questionTexts[queIndiMath] = "A";
                // The chosen option turns blue whether it is right or wrong. Correctness is kept
                // only in userAnswers, 1 for right and 0 for wrong.
                if (btnOption1.isClickable())
                    if (ans.equalsIgnoreCase("A")) {
                        activity.questionPager.findViewWithTag((new StringBuilder("A")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 1;
                    } else {
                        activity.questionPager.findViewWithTag((new StringBuilder("A")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 0;
                        if (!ans.equalsIgnoreCase("B") && !ans.equalsIgnoreCase("C") && !ans.equalsIgnoreCase("D"));
                    }
                break;
            case R.id.btn_option2:
                // Options 2 to 4 follow the same steps with the letters B, C and D.
                activity.questionTexts[queIndiMath] = "B";
                if (btnOption2.isClickable())
                    if (ans.equalsIgnoreCase("B")) {
                        activity.questionPager.findViewWithTag((new StringBuilder("B")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 1;
                    } else {
                        activity.questionPager.findViewWithTag((new StringBuilder("B")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 0;
                        if (!ans.equalsIgnoreCase("A") && !ans.equalsIgnoreCase("C") && !ans.equalsIgnoreCase("D"));
                    }
                break;
            case R.id.btn_option3:
                activity.questionTexts[queIndiMath] = "C";
                if (btnOption3.isClickable())
                    if (ans.equalsIgnoreCase("C")) {
                        activity.questionPager.findViewWithTag((new StringBuilder("C")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 1;
                    } else {
                        activity.questionPager.findViewWithTag((new StringBuilder("C")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 0;
                        if (!ans.equalsIgnoreCase("A") && !ans.equalsIgnoreCase("B") && !ans.equalsIgnoreCase("D"));
                    }
                break;
            case R.id.btn_option4:
                activity.questionTexts[queIndiMath] = "D";
                if (btnOption4.isClickable())
                    if (ans.equalsIgnoreCase("D")) {
                        activity.questionPager.findViewWithTag((new StringBuilder("D")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 1;
                    } else {
                        activity.questionPager.findViewWithTag((new StringBuilder("D")).append(queIndiMath).toString()).setBackgroundDrawable(activity.getResources().getDrawable(R.drawable.blue));
                        activity.userAnswers[queIndiMath] = 0;
                        if (!ans.equalsIgnoreCase("A") && !ans.equalsIgnoreCase("B") && !ans.equalsIgnoreCase("C"));
                    }
                break;
            default:
                break;
        }
    }
}

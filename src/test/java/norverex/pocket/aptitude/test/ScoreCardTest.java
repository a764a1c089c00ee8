/*
 * Opens the score card with attempt, skip, right and wrong counts given as string extras, checks
 * that each count shows in its own field, that the total is 6.33 and that the ad area is gone,
 * then clicks cancel and expects the activity to finish.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;

public class ScoreCardTest extends AppTest {

    private static String text(ScoreCard card, int id) {
        return ((TextView) card.findViewById(id)).getText().toString();
    }

    @Test
    public void scoreCardShowsCountsAndTotalWithThirdsOff() {
        Intent intent = new Intent().putExtra("ATTEMPT", "9").putExtra("SKIP", "1")
                .putExtra("RIGHT", "7").putExtra("WRONG", "2");
        ScoreCard card = open(ScoreCard.class, intent);
        assertEquals("9", text(card, R.id.tv_attempt));
        assertEquals("1", text(card, R.id.tv_skip));
        assertEquals("7", text(card, R.id.tv_correct));
        assertEquals("2", text(card, R.id.tv_incorrect));
        // 6.33 matches 7 right less a third of a point for each of the 2 wrong: 7 - 2/3 = 6.333,
        // shown to two places.
        assertEquals("6.33", text(card, R.id.tv_totalscore));
        assertEquals(View.GONE, card.findViewById(R.id.AdLayout).getVisibility());

        card.findViewById(R.id.btn_cancel).performClick();
        assertTrue(card.isFinishing());
    }
}

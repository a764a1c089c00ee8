/*
 * Compares each loaded question map, key by key, with the expected plain rows: the online test
 * gets all nine in order and the Percentage category gets the three rows starting at index 3.
 */
package norverex.pocket.aptitude.test;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;

import java.util.HashMap;

/** The loaders undo the stored form of the shipped rows. */
public class LoaderTest extends AppTest {
    /**
     * Each row holds the question, four options and the letter of the right option, in the same
     * order as KEYS.
     */
    private static final String[][] ROWS = {
            {"A car covers 150 km in 3 hours. What is its speed?", "50 km/h", "45 km/h", "40 km/h", "60 km/h", "A"},
            {"A train runs at 72 km/h. What is its speed in m/s?", "15 m/s", "20 m/s", "25 m/s", "30 m/s", "B"},
            {"How long does a man walking at 5 km/h take to cover 20 km?", "3 hours", "4 hours", "5 hours", "6 hours", "B"},
            {"What is 20% of 250?", "25", "40", "50", "75", "C"},
            {"A price rises from 80 to 100. By what percent did it rise?", "20%", "25%", "30%", "80%", "B"},
            {"45 is what percent of 60?", "65%", "70%", "75%", "80%", "C"},
            {"Find the next number: 2, 4, 8, 16, ?", "24", "30", "32", "36", "C"},
            {"Find the next number: 1, 4, 9, 16, 25, ?", "30", "36", "42", "49", "B"},
            {"Find the next number: 3, 6, 10, 15, 21, ?", "26", "27", "30", "28", "D"},
    };
    private static final String[] KEYS = {"QUE", "OP1", "OP2", "OP3", "OP4", "ANS"};

    private static void assertRow(String[] expected, Object question) {
        for (int k = 0; k < KEYS.length; k++) {
            // Each loaded question is used as a map from these keys to strings, so a missing key
            // gives null and fails.
            assertEquals(expected[k], ((HashMap<?, ?>) question).get(KEYS[k]));
        }
    }

    @Test
    public void bothQuestionLoadersGiveThePlainShippedRows() {
        home();
        OnlineTestActivity online = open(OnlineTestActivity.class, new Intent());
        assertEquals(ROWS.length, online.questions.size());
        for (int i = 0; i < ROWS.length; i++) {
            assertRow(ROWS[i], online.questions.get(i));
        }
        // Category ID 2 is Percentage, whose questions are rows 3, 4 and 5.
        PracticesActivity practice = open(PracticesActivity.class, new Intent()
                .putExtra("ID", 2).putExtra("IMG_URL", "").putExtra("CATE_NAME", "Percentage"));
        assertEquals(3, practice.questions.size());
        for (int i = 0; i < 3; i++) {
            assertRow(ROWS[3 + i], practice.questions.get(i));
        }
    }
}

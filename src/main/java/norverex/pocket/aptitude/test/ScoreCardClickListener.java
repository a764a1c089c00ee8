/*
 * Dialog click handler that opens ScoreCard with the skip and attempt counts fixed at construction
 * and the right and wrong totals read from the activity's preferences, then closes that activity.
 */
package norverex.pocket.aptitude.test;

import android.content.DialogInterface;
import android.content.Intent;

class ScoreCardClickListener implements DialogInterface.OnClickListener {
    private final int skipCount;
    private final int attemptCount;
    final ScoreClickListener outer;

    ScoreCardClickListener(ScoreClickListener outer, int skipCount, int attemptCount) {
        this.outer = outer;
        this.skipCount = skipCount;
        this.attemptCount = attemptCount;
    }

    @Override
    public void onClick(DialogInterface dialogInterface, int i) {
        Intent intent = new Intent(this.outer.listener.activity, ScoreCard.class);
        intent.putExtra("SKIP", String.valueOf(this.skipCount));
        intent.putExtra("ATTEMPT", String.valueOf(this.attemptCount));
        // Every extra is sent as a string, so a skip count of 3 becomes "3"; the right and wrong
        // totals default to 0 when they are missing from preferences.
        intent.putExtra("RIGHT", String.valueOf(this.outer.listener.activity.prefs.getInt("RIGHT_ANS", 0)));
        intent.putExtra("WRONG", String.valueOf(this.outer.listener.activity.prefs.getInt("WRONG_ANS", 0)));
        this.outer.listener.activity.startActivity(intent);
        this.outer.listener.activity.finishWithDelay();
        this.outer.listener.activity.finish();
    }
}

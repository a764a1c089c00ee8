/*
 * Timer task that calls FormulaActivity.postUiTask from the timer's thread on every run.
 */
package norverex.pocket.aptitude.test;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {
    final FormulaActivity activity;

    RefreshTimerTask(FormulaActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.postUiTask();
    }
}

/*
 * Timer task that, when its Timer fires it on the Timer's own thread, calls the activity's
 * showInterstitial.
 */
package norverex.pocket.aptitude.test;

import java.util.TimerTask;

class CountdownTask extends TimerTask {
    final PracticesActivity activity;

    CountdownTask(PracticesActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        this.activity.showInterstitial();
    }
}

package norverex.pocket.aptitude.test;

import java.util.Timer;
import java.util.TimerTask;

class ActivityTimerTask extends TimerTask {
    final OnlineTestActivity activity;
    private final Timer timer;

    ActivityTimerTask(OnlineTestActivity onlineTestActivity, Timer timer) {
        this.activity = onlineTestActivity;
        this.timer = timer;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, not the main thread: delegates to postUiTask, then ends the
        // timer so its thread does not linger.
        this.activity.postUiTask();
        timer.cancel();
    }
}

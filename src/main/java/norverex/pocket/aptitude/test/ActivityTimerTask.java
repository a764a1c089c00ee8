package norverex.pocket.aptitude.test;

import java.util.TimerTask;

class ActivityTimerTask extends TimerTask {
    final OnlineTestActivity activity;

    ActivityTimerTask(OnlineTestActivity onlineTestActivity) {
        this.activity = onlineTestActivity;
    }

    @Override
    public void run() {
        // Runs on the Timer's thread, not the main thread; only delegates to postUiTask.
        this.activity.postUiTask();
    }
}

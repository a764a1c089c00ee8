/*
 * Keeps only the load task and reaches the activity through it, giving the pager a new adapter
 * first and only then calling showFirstQuestion.
 */
package norverex.pocket.aptitude.test;

/**
 * Installs a fresh adapter over the loaded questions, then calls showFirstQuestion.
 */
class PracticeSetAdapterRunnable implements Runnable {
    final PracticeQuestionLoadTask task;

    PracticeSetAdapterRunnable(PracticeQuestionLoadTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.pager.setAdapter(new PracticeQuestionPagerAdapter(this.task.activity));
        this.task.activity.showFirstQuestion();
    }
}

package norverex.pocket.aptitude.test;

/**
 * Installs a fresh adapter over the loaded questions, then calls showFirstQuestion.
 */
class SetAdapterRunnable2 implements Runnable {
    final QuestionLoadTask2 task;

    SetAdapterRunnable2(QuestionLoadTask2 task) {
        this.task = task;
    }

    @Override
    public void run() {
        this.task.activity.pager.setAdapter(new QuestionPagerAdapter2(this.task.activity));
        this.task.activity.showFirstQuestion();
    }
}

/*
 * Attaches a new QuestionPagerAdapter to the activity's pager and then shows the first question,
 * running on the UI thread after loading.
 */
package norverex.pocket.aptitude.test;

class SetAdapterRunnable implements Runnable {

    final QuestionLoadTask task;

    SetAdapterRunnable(QuestionLoadTask questionloadtask) {
        task = questionloadtask;
    }

    @Override
    public void run() {
        task.activity.questionPager.setAdapter(new QuestionPagerAdapter(task.activity));
        task.activity.showFirstQuestion();
    }
}

/*
 * When run, calls loadLevel on the held StepTask's screen, passing that task's levelIndex.
 */
package app.alphabet;

class RefreshCallback implements Runnable {
    final StepTask stepTask;

    RefreshCallback(StepTask stepTask) {
        this.stepTask = stepTask;
    }

    @Override
    public void run() {
        StepTask task = this.stepTask;
        task.screen.loadLevel(task.levelIndex);
    }
}

// Stand-in for libGDX com.badlogic.gdx.utils.Timer: tasks run after a delay (and repeated), on the
// application's thread. Time advances with the frames: the backend calls Timer.updateAll(delta)
// once a frame; a due task runs then.
package com.badlogic.gdx.utils;

import java.util.ArrayList;
import java.util.List;

public class Timer {
    public static final int FOREVER = -2;
    private static Timer instance;
    private static final List<Timer> timers = new ArrayList<>();

    public abstract static class Task implements Runnable {
        float delay, interval, elapsed;
        int repeatCount;
        Timer timer;

        public abstract void run();
    }

    final List<Task> tasks = new ArrayList<>();
    private boolean stopped;

    public Timer() {
        synchronized (timers) {
            timers.add(this);
        }
    }

    public static Timer instance() {
        if (instance == null) instance = new Timer();
        return instance;
    }

    public static Task schedule(Task task, float delaySeconds) {
        return instance().scheduleTask(task, delaySeconds);
    }

    public static Task schedule(Task task, float delaySeconds, float intervalSeconds) {
        return instance().scheduleTask(task, delaySeconds, intervalSeconds);
    }

    public static Task schedule(Task task, float delaySeconds, float intervalSeconds, int repeatCount) {
        return instance().scheduleTask(task, delaySeconds, intervalSeconds, repeatCount);
    }

    public Task scheduleTask(Task task, float delaySeconds) {
        return scheduleTask(task, delaySeconds, 0, 0);
    }

    public Task scheduleTask(Task task, float delaySeconds, float intervalSeconds) {
        return scheduleTask(task, delaySeconds, intervalSeconds, FOREVER);
    }

    public Task scheduleTask(Task task, float delaySeconds, float intervalSeconds, int repeatCount) {
        if (task.timer != null) throw new IllegalArgumentException("The same task may not be scheduled twice.");
        task.timer = this;
        task.delay = delaySeconds;
        task.interval = intervalSeconds;
        task.repeatCount = repeatCount;
        task.elapsed = 0;
        tasks.add(task);
        return task;
    }

    public void start() {
        stopped = false;
    }

    public void clear() {
        for (Task t : new ArrayList<>(tasks)) t.timer = null;
        tasks.clear();
    }

    public boolean isEmpty() {
        return tasks.isEmpty();
    }

    /** Advances this timer's tasks by delta seconds, running those that fall due. */
    public void update(float delta) {
        // Nothing here sets stopped, so this never returns early; libGDX's stop() pauses a timer.
        if (stopped) return;
        for (Task task : new ArrayList<>(tasks)) {
            if (task.timer != this) continue;
            task.elapsed += delta;
            if (task.elapsed < task.delay) continue;
            if (task.repeatCount == 0) {
                tasks.remove(task);
                task.timer = null;
            } else {
                task.elapsed -= task.delay;
                task.delay = task.interval;
                if (task.repeatCount > 0) task.repeatCount--;
            }
            task.run();
        }
    }

    /** Advances every timer by one frame's time. */
    public static void updateAll(float delta) {
        Timer[] all;
        synchronized (timers) {
            all = timers.toArray(new Timer[0]);
        }
        for (Timer t : all) t.update(delta);
    }
}

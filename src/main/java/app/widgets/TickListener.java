/*
 * Called by FrameTimer once per tick with the running count, which starts at 1.
 */
package app.widgets;

public interface TickListener {
    void onTick(int tickCount);
}

/*
 * Counts whole units of unpaused running time and reports each one to a TickListener, but only
 * when update() is called. Pausing adds nothing, because resume sets startTime afresh. stop halts
 * without clearing counts; reset clears everything.
 */
package app.widgets;

import com.badlogic.gdx.utils.TimeUtils;

public class FrameTimer {
	private boolean running;
	private boolean paused;
	private long startTime;
	private long accumulatedTime;
	private int tickCount;
	private float accumulator;
	private TickListener listener;
	
	public FrameTimer(TickListener listener) {
		this.listener = listener;
		reset();
	}
	
	public void pause() {
		if (running && !paused) {
			paused = true;
			accumulatedTime += TimeUtils.c(startTime);
		}
	}
	
	public void reset() {
		running = false;
		paused = false;
		startTime = 0;
		accumulatedTime = 0;
		accumulator = 0;
		tickCount = 0;
	}
	
	public void resume() {
		if (running && paused) {
			paused = false;	
			startTime = TimeUtils.b();
		}
	}

	/**
	 * Does nothing while running. tickCount and accumulator survive stop, so restarting without
	 * reset continues the count.
	 */
	public void start() {
		if (!running) {
			running = true;
			startTime = TimeUtils.b();
		}
	}
	
	public void stop() {
		running = false;
		paused = false;
	}
	
	public void update() {
		long currentTime;
		float delta;
		
		if (running && !paused) {
			currentTime = TimeUtils.b();
			delta = (currentTime - startTime) / 1e9f;
			startTime = currentTime;
			accumulator += delta;
			
			// One long gap can fire several ticks at once: an accumulator of 2.3 calls onTick with
			// n+1 and n+2 and keeps 0.3.
			while (accumulator >= 1f) {
				tickCount++;
				accumulator--;	
	             
				if (listener != null) {
                    listener.onTick(tickCount);
                }
			}			
		}
	}   
	
}

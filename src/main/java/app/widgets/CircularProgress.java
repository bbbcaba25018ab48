/*
 * Draws a filled circle in innerColor with an arc in outerColor that starts at 90 degrees and
 * sweeps progress times 360, and can also run progress as a timer. Each j(delta) call advances
 * elapsed only while finished is true and paused is false. It sets progress to elapsed/duration,
 * and once that reaches 1 it calls complete() and then the listener. start and resume set finished
 * to true; complete, stop and reset set it to false, so finished is true while the timer runs.
 */
package app.widgets;

import l0.o_2;

public class CircularProgress extends s0.b_2 {
    // Progress and colors
    private float progress; // 0.0 to 1.0
    private Y.b_2 outerColor;
    private Y.b_2 innerColor;
    private o_2 renderer;
    private float radius;
    private boolean clockwise;

    // Timer-related properties
    private float duration; // Duration in seconds
    private float elapsed; // Elapsed time in seconds
    private boolean finished;
    private boolean paused;
    private float pausedElapsed;
    private CompletionListener completionListener;

    public CircularProgress(float radius, Y.b_2 outerColor, Y.b_2 innerColor, boolean clockwise, float duration) {
        this.radius = radius;
        this.outerColor = outerColor;
        this.innerColor = innerColor;
        this.progress = 0.0f;
        this.clockwise = clockwise;
        this.duration = duration;
        this.elapsed = 0.0f;
        this.finished = false;
        this.paused = false;
        this.pausedElapsed = 0.0f;

        renderer = new o_2();
        z0(radius * 2);
        j0(radius * 2);
        l0(radius, radius);
    }

    @Override
    protected void Z() {
        super.Z();
    }

    /**
     * When paused, this only resumes: the argument is ignored and elapsed keeps its saved value.
     * Otherwise elapsed restarts at 0 with the new duration.
     */
    public void start(int duration) {
        if (paused) {
            resume();
            return;
        }

        this.duration = duration;
        if (!paused) {
            this.elapsed = 0.0f;
        }
        this.finished = true;
        this.paused = false;
    }

    public void pause() {
        paused = true;
        pausedElapsed = elapsed;
    }

    public void resume() {
        if (paused) {
            elapsed = pausedElapsed;
            paused = false;
            finished = true;
        }
    }

    /**
     * Forces progress to 1 and stops ticking; a later start restarts elapsed at 0 because paused
     * is cleared here.
     */
    public void complete() {
        finished = false;
        paused = false;
        progress = 1.0f;
    }

    /**
     * Stops ticking and keeps the progress reached, so the time left can still be read.
     */
    public void stop() {
        finished = false;
        paused = false;
    }

    /**
     * Leaves the timer stopped with everything zeroed; start must follow before j advances
     * anything.
     */
    public void reset(int newDuration) {
        this.duration = newDuration;
        this.elapsed = 0.0f;
        this.progress = 0.0f;
        this.finished = false;
        this.paused = false;
        this.pausedElapsed = 0.0f;
    }

    /**
     * Clamps into [0, 1]: 1.3 becomes 1 and -0.2 becomes 0.
     */
    public void setProgress(float value) {
        progress = value;
        if (progress > 1) {
            progress = 1;
        }
        if (progress < 0) {
            progress = 0;
        }
    }

    public float getProgress() {
        return progress;
    }

    public boolean isPaused() {
        return paused;
    }

    public boolean isFinished() {
        return finished;
    }

    public void setCompletionListener(CompletionListener listener) {
        this.completionListener = listener;
    }

    private void drawArc(o_2 shapeRenderer, float x, float y, float radius, float startAngle, float arcAngle,
            float scaleX, float scaleY) {
        // 72 segments per unit of radius, so radius 20 gives 1440. A radius below 1/72 gives 0 and
        // nothing is drawn. The count ignores arcAngle, so even a small sweep uses every segment.
        int segments = (int) (360.0f * radius / 5);
        float angle = startAngle;
        // A negative arcAngle with clockwise set keeps the step negative, so the angle decreases
        // and the sweep runs clockwise.
        float step = (clockwise ? 1 : -1) * arcAngle / segments;

        for (int i = 0; i < segments; i++) {
            float x1 = x + (float) Math.cos(Math.toRadians(angle)) * radius * scaleX;
            float y1 = y + (float) Math.sin(Math.toRadians(angle)) * radius * scaleY;
            angle += step;
            float x2 = x + (float) Math.cos(Math.toRadians(angle)) * radius * scaleX;
            float y2 = y + (float) Math.sin(Math.toRadians(angle)) * radius * scaleY;
            // Each call gets the x,y passed in plus two consecutive rim points, so neighbouring
            // segments share a rim point.
            shapeRenderer.V(x, y, x1, y1, x2, y2);
        }
    }

    @Override
    public void u(Z.b_2 batch, float parentAlpha) {
        batch.d();

        // Setup renderer
        renderer.D(batch.e());
        renderer.v(batch.h());

        float centerX = L() + K() / 2;
        float centerY = N() + A() / 2;
        float scaleX = G();
        float scaleY = H();

        // Draw inner circle (background)
        renderer.l(o_2.a_2.Filled);
        // Alpha is multiplied by parentAlpha only in the values passed; the color objects stay
        // unchanged.
        renderer.z(innerColor.a, innerColor.b, innerColor.c, innerColor.d * parentAlpha);
        renderer.I(centerX - radius * scaleX, centerY - radius * scaleY,
                radius * 2 * scaleX, radius * 2 * scaleY);

        // Draw progress arc
        renderer.z(outerColor.a, outerColor.b, outerColor.c, outerColor.d * parentAlpha);
        // With progress 0.25 the arcAngle is -90. When clockwise, the step is -90/segments and the
        // angle runs from 90 down to 0; otherwise it runs from 90 up to 180.
        drawArc(renderer, centerX, centerY, radius, 90, progress * -360, scaleX, scaleY);

        renderer.d();
        batch.y();
    }

    @Override
    protected void D0() {
        super.D0();
    }

    @Override
    public void j(float delta) {
        super.j(delta);
        // Update the timer
        if (finished && !paused) {
            elapsed += delta;
            // With a duration of 0 or below, elapsed grows but progress never changes. Duration 10
            // with elapsed 2.5 gives 0.25.
            if (duration > 0) {
                float progressValue = (float) elapsed / duration;
                setProgress(progressValue);

                if (progressValue >= 1.0f) {
                    // complete clears finished before the listener runs, so it fires once per run,
                    // and the listener may call start to run again.
                    complete();
                    if (completionListener != null) {
                        completionListener.onComplete();
                    }
                }
            }
        }
    }

    public void dispose() {
        renderer.dispose();
    }
}

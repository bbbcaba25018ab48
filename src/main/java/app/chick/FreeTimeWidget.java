/*
 * Counts down a free-play period shown as minutes and seconds in a label over a background image.
 * startTimer measures how much of freeMinutes has passed since a timestamp string. It then either
 * reports time up at once or marks the timer running and notifies the listener. While running,
 * checkTick must be called regularly; each time more than a second has passed since the last tick,
 * it calls tickSecond, which lowers the displayed counters and fires onTimeUp when they reach
 * zero.
 */
package app.chick;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.TimeUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class FreeTimeWidget extends Group {
    /**
     * Result of the last calculateTime: negative once the free period is over, and 0 after a parse
     * failure.
     */
    private long remainingMillis = 0;
    Date startDate = null, nowDate = null;
    /**
     * elapsedHours is derived from remainingMillis, so it counts the whole hours left;
     * remainingMinutes wraps at 60 and leaves those hours out.
     */
    private long remainingSeconds = 0, remainingMinutes=0,elapsedMillis, elapsedHours;
    /**
     * Both hold TimeUtils.nanoTime() values, not milliseconds.
     */
    private long startMillis = 0, lastTickMillis = 0;
    private boolean running = false;
    /**
     * The constructor replaces this with the parsed default free time.
     */
    public long freeMinutes = 2;
    private BitmapFont font;
    private final Image background;
    private final Label.LabelStyle labelStyle;
    private final Label timeLabel;
    private LearningGame game;
    private final SimpleDateFormat timeFormat;
    public TimerListener listener;
    private long tickIntervalNanos = 1_000_000_000L; // 1 second

    public interface TimerListener {
        void onTimerStart();
        void onTimeUp();
    }
    public FreeTimeWidget(LearningGame game) {
        this.game = game;
        // Long.parseLong throws NumberFormatException if the tracker's value is not a whole
        // number.
        freeMinutes = Long.parseLong(game.getScoreTracker().getDefaultFreeTime());
        Gdx.app.error("IAB", "defaultFreeTimeInMinutes: "+freeMinutes);
        // The same format reads the start timestamp and formats the current time, so both sides
        // are compared at one-second resolution.
        timeFormat = new SimpleDateFormat("yy/MM/dd HH:mm:ss");
        startMillis = TimeUtils.nanoTime();
        lastTickMillis = TimeUtils.nanoTime();

        Image bg = new Image(game.getSkin().getRegion("freeAccessBG"));
        background = bg;

        font = new BitmapFont(Gdx.files.internal("skin/fonts/tondu24.fnt"));
        // Linear filtering smooths the glyph texture when the label is drawn scaled.
        font.getRegion().getTexture().setFilter(
                Texture.TextureFilter.Linear,
                Texture.TextureFilter.Linear
        );

        labelStyle = new Label.LabelStyle();
        labelStyle.font = font;

        timeLabel = new Label("00:00", labelStyle);
        // Centres the label on the background and raises it by 5 units.
        timeLabel.setPosition(background.getX() + background.getWidth()/2 - timeLabel.getWidth()/2, background.getY() + (background.getHeight()/2 - (timeLabel.getHeight()/2))+5);

        this.setSize(background.getWidth(), background.getHeight());

        addActor(background);
        addActor(timeLabel);
    }
    /**
     * With freeMinutes 2 and a start 30 s ago: remaining = 120000 − 30000 = 90000 ms, which gives
     * 1 minute 30 seconds. If the string does not parse, the error is logged and remainingMillis
     * stays 0.
     */
    public void calculateTime(String producNO){
        String current = timeFormat.format(new Date());
        Date start = null, now = null;
        remainingMillis = 0;
        try {
            start = timeFormat.parse(producNO);
            startDate = start;
            now = timeFormat.parse(current);
            nowDate = now;
            // Get elapsed time in milliseconds
            long diffInMillies = now.getTime() - start.getTime();
            elapsedMillis = diffInMillies;
            long freeRemainingTime = (freeMinutes * 60000);
            remainingMillis = freeRemainingTime - diffInMillies;
            remainingSeconds = (remainingMillis) / 1000 % 60;
            remainingMinutes = (remainingMillis) / (60 * 1000) % 60;
            elapsedHours = (remainingMillis) / (60 * 60 * 1000);

        } catch (ParseException e) {
            Gdx.app.error("IAB", "calculateTime, producNO: "+e.getMessage());
            e.printStackTrace();
        }
    }

    public boolean isRunning() {
        return running;
    }

    public void setListener(TimerListener listener) {
        this.listener = listener;
    }

    /**
     * A listener must be set first, since both paths call it; a start that is already past, or
     * that cannot be parsed, calls onTimeUp without starting the timer.
     */
    public void startTimer(String lastProducNO) {
        Gdx.app.error("IAB", "startTimer: "+lastProducNO);
        calculateTime(lastProducNO);
        if (remainingMillis <= 0) {
            running = false;
            listener.onTimeUp();
            return;
        }
        startMillis = TimeUtils.nanoTime();
        lastTickMillis = TimeUtils.nanoTime();
        running = true;
        listener.onTimerStart();
    }

    public void checkTick() {
        if (!running) return;
        // Check if 1 second passed
        if (TimeUtils.timeSinceNanos(lastTickMillis) > tickIntervalNanos) {
            lastTickMillis = TimeUtils.nanoTime();
            // Advance your timer by 1 second
            tickSecond();
        }
    }

    /**
     * Borrows from the minutes when seconds go below zero, so 1:00 becomes 0:59. At 0:01 the next
     * tick reaches 0:00, stops the timer and calls onTimeUp, and the formatting below then
     * rewrites the label as "00 : 00".
     */
    public void tickSecond(){
        remainingSeconds--;
        if(remainingSeconds<0){
            remainingSeconds = 59;
            remainingMinutes--;
        }
        if(remainingMinutes<=0&&remainingSeconds<=0){
            running = false;
            timeLabel.setText("00 : 00");
            listener.onTimeUp();
        }

        // Pads single digits with a leading zero, e.g. 5 minutes 7 seconds shows "05 : 07".
        timeLabel.setText((remainingMinutes<10?"0"+remainingMinutes:remainingMinutes)+" : "+(remainingSeconds<10?"0"+remainingSeconds:remainingSeconds));

        timeLabel.invalidate();
        // Re-centres the label after the text change, because its width may differ.
        timeLabel.setPosition(background.getX() + background.getWidth()/2 - timeLabel.getWidth()/2, background.getY() + (background.getHeight()/2 - (timeLabel.getHeight()/2))+5);
    };
}

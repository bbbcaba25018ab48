package app.widgets;

/**
 * Told by a {@link CircularProgress} when its timer has run its full duration.
 */
public interface CompletionListener {
    /**
     * Runs when the timer reaches its full duration; follow-up actions go here.
     */
    void onComplete();
}

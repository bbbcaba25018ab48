package app.spelling;

/**
 * Told by a {@link SpellingTable} when it has finished spelling out its word, with whether the
 * word was spoken through to the end.
 */
public interface SpellingListener {
    /**
     * Runs once the spelling ends; check complete before treating the word as heard.
     */
    void onWordSpoken(boolean complete);
}

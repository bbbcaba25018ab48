/*
 * Callback through which ScoreDialog reports a deleted score record.
 */
package app.ads;

public interface ScoreResetter {

    public void resetScores();

}

/*
 * Callbacks SizeSlider fires after sliding in, after sliding out, and on size changes.
 */
package app.coloring;

public interface SizeSliderListener {
    void onShown();
    void onHidden();
    void onSizeChanged(int newSize);
}

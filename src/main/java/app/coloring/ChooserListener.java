/*
 * Receives ImageChooserDialog's results: chosen category and name, dismissal, locked taps.
 */
package app.coloring;

public interface ChooserListener {
    void onImageChosen(String path, String name);
    void onDismiss();
    void onLocked();
}

/*
 * Callbacks from ContinueDialog: onYes on a Yes click, onDismissed after dismissal.
 */
package app.coloring;

public interface ContinueListener {
   void onYes();

   void onDismissed();
}

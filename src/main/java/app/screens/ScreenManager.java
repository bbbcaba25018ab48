package app.screens;

/**
 * Holds the current screen and moves between screens by way of a loading screen. LearningGame
 * creates one and reaches it through getPlatformBridge(); its frame, resize, pause, resume and
 * dispose go to getCurrent().
 *
 * A move shows the loading (or splash) screen at once and keeps the next screen waiting. The old
 * screen is disposed when the loading screen reports that loading has started, so it is never
 * disposed in the middle of its own frame. When loading finishes, the loading screen is disposed
 * and the waiting screen becomes current and is created.
 */
public class ScreenManager {
   private BaseScreen current;
   private BaseScreen next;
   private BaseScreen previous;
   private BaseScreen splash;
   /**
    * True while next waits for the loading or splash screen to finish; showNext clears it, so a
    * second finish callback does nothing.
    */
   private boolean waiting = false;

   public BaseScreen getCurrent() {
      return this.current;
   }

   // At start there is no old screen: the splash is current while the first assets load, and
   // _next waits for the splash to finish.
   public void setScreens(BaseScreen _next, BaseScreen _splash) {
      this.splash = _splash;
      this.next = _next;
      this.waiting = true;
      this.current = _splash;
      _splash.create();
   }

   // The loading screen becomes current and is created; _next waits until onLoadingFinished. A
   // move made while another one is still loading drops that one's waiting screen, which was never
   // created, and disposes its loading screen in place of the old screen.
   public void changeScreen(BaseScreen _next, BaseScreen _loading) {
      this.disposePrevious();
      this.previous = this.current;
      this.next = _next;
      this.waiting = true;
      this.current = _loading;
      _loading.create();
   }

   public void onLoadingStarted() {
      this.disposePrevious();
   }

   public void onLoadingFinished() {
      if (this.waiting) {
         this.showNext();
      }

   }

   // The splash calls this and then onLoadingFinished; whichever ends the splash first shows the
   // waiting screen, and the other finds nothing waiting.
   public void onSplashFinished() {
      // The current == splash check stops a splash callback from ending a later move's loading
      // screen.
      if (this.waiting && this.current == this.splash) {
         this.showNext();
      }

      // The splash is forgotten either way; if this call or onLoadingFinished ended it, showNext
      // has already disposed it.
      this.splash = null;
   }

   private void showNext() {
      this.disposePrevious();
      // Current is still the loading or splash screen that has just finished.
      BaseScreen loading = this.current;
      this.current = this.next;
      this.next = null;
      this.waiting = false;
      if (loading != null) {
         loading.dispose();
      }

      // A null next leaves no screen current, and nothing is created.
      if (this.current != null) {
         this.current.create();
      }

   }

   private void disposePrevious() {
      if (this.previous != null) {
         // Cleared before dispose, so a call from dispose back into the manager cannot dispose the
         // same screen twice.
         BaseScreen old = this.previous;
         this.previous = null;
         old.dispose();
      }

   }
}

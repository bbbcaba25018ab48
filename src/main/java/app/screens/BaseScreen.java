package app.screens;

/**
 * One screen of the game. The ScreenManager creates it when it becomes current, LearningGame calls
 * update and then render on it every frame and passes on resize, pause and resume, and the
 * ScreenManager disposes it when another screen has taken its place.
 */
public abstract class BaseScreen {

   /**
    * Builds the screen's content before it gets its first update or render.
    */
   public abstract void create();

   // Advances the screen by one frame; it runs before render.
   public abstract void update();

   public abstract void render();

   public abstract void resize(int _width, int _height);

   public abstract void pause();

   public abstract void resume();

   /**
    * Frees what create built; the ScreenManager calls it once another screen has replaced this
    * one.
    */
   public abstract void dispose();

   // Receives the action codes that the Activity and the game send (ads closed, reward earned,
   // purchase results ...).
   public abstract void fromMainActivity(int _code);
}

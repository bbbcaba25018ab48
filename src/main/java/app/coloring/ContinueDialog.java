/*
 * Builds a scene2d Group that holds a pointer image and a dialog panel with a translated message
 * and two buttons, and reports the choice through a ContinueListener. showMessage sets the text,
 * the flags and the footprint positions, then starts an action on the pointer. A Yes click calls
 * onYes directly, while a No click runs dismiss, whose pointer action chain ends by resetting the
 * flags and calling onDismissed. The answered flag, set by Yes and by disposeResources, makes both
 * buttons ignore later clicks. Fonts generated here belong to disposables and are freed in
 * disposeResources.
 */
package app.coloring;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.utils.T_2;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import app.ui.StoreAssets;
import app.widgets.DecorationGroup;
import app.widgets.ImageEntry;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import com.badlogic.gdx.scenes.scene2d.ui.TextButton;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import Y.Color;

public class ContinueDialog extends Group {
   /**
    * Set by a Yes click and by disposeResources; once true, both click handlers return before
    * doing anything else.
    */
   private boolean answered;
   String message = "Lesson continues after ad";
   /**
    * True from showMessage until the final runnable of the dismiss chain runs.
    */
   boolean showing = false;
   /**
    * Cleared by either button click and set back to true only at the end of the dismiss chain.
    */
   boolean enabled = true;
   String translatedMessage = "";
   T_2 timer = new T_2();
   int displayLength = 0;
   private LearningGame game;
   private final StoreAssets styles;
   private final ContinueListener listener;
   /**
    * Owns the fonts generated in the constructor; disposeResources disposes each one and then
    * empties the array.
    */
   private com.badlogic.gdx.utils.Array<BitmapFont> disposables;
   private final TextButton yesButton;
   private final TextButton noButton;
   private final Image pointer;
   private final Label decoration;
   private Label adTextLabel;
   private final Table buttonRow;
   private final List<ImageEntry> footprints;
   private DecorationGroup dialogPanel;
   private final Group content;

   private final int adLevel;

   public ContinueDialog(LearningGame game, ContinueListener listener) {
       this.game = game;
       // Integer.parseInt throws NumberFormatException unless getUiLanguage returns a decimal
       // integer string, so construction fails in that case; the parsed value only picks the
       // second argument of the offlineAdText translation below.
       adLevel = (Integer.parseInt(game.remoteConfig.getUiLanguage()));
       this.styles = new StoreAssets(game);
       this.listener = listener;

       this.v0((float)game.getScreenWidth(), (float)game.getScreenHeight());
       this.m0(1);
       this.disposables = new com.badlogic.gdx.utils.Array<BitmapFont>();
       // Registered in disposables straight away so disposeResources frees it; both buttons share
       // it through the single buttonStyle.
       BitmapFont buttonFont = game.contentManager.generateFont(18, AudioBookManager.fontRoboto);
       this.disposables.a(buttonFont);
       TextButton.TextButtonStyle buttonStyle = new TextButton.TextButtonStyle();
       buttonStyle.p = buttonFont;
       buttonStyle.u = Color.g;
       buttonStyle.q = Color.i;
       buttonStyle.a = game.getSkin().H("cartoonButtonUp");
       buttonStyle.b = game.getSkin().H("cartoonButtonDown");
       buttonStyle.e = game.getSkin().H("cartoonButtonUp");

       yesButton = new TextButton(game.getAudioHelper().translate("yes", 1), buttonStyle);
       yesButton.m0(1);
       yesButton.b1(true);
       yesButton.b2().s(0.0F, 40.0F, 0.0F, 40.0F);
       yesButton.a2().h0(Color.e);
       yesButton.m(new ClickListener() {
           @Override
           public void k(InputEvent event, float x, float y, int pointer, int button) {
               super.k(event, x, y, pointer, button);
               // Checked first, so a click after a Yes answer or after disposeResources does
               // nothing; enabled is already false by the time onYes runs.
               if(answered) return;
               enabled = false;
               answered = true;
               listener.onYes();
           }
       });

       noButton = new TextButton(game.getAudioHelper().translate("no", 1), buttonStyle);
       noButton.m0(1);
       noButton.b1(true);
       noButton.b2().s(0.0F, 40.0F, 0.0F, 40.0F);
       noButton.a2().h0(Color.i);
       noButton.m(new ClickListener() {
           @Override
           public void k(InputEvent event, float x, float y, int pointer, int button) {
               super.k(event, x, y, pointer, button);
               // This path leaves answered unchanged and never calls onYes, so the listener hears
               // about a No only through onDismissed at the end of dismiss.
               if(answered) return;
               System.out.println("asds");
               enabled = false;
               dismiss();
           }
       });

       TextureRegion pointerRegion = this.styles.getDefaultRect();
       this.pointer = new Image(pointerRegion);
       this.pointer.v0(40.0F + this.K(), 40.0F + this.A());
       this.pointer.m0(1);
       // The screen size is halved before the float cast, so if getScreenWidth returns an int an
       // odd width such as 1281 gives 640, and half of pointer.K() is subtracted from that.
       this.pointer.q0((float)(game.getScreenWidth() / 2) - this.pointer.K() / 2.0F, (float)(game.getScreenHeight() / 2) - this.pointer.A() / 2.0F);
       this.pointer.h0(Color.i);
       this.decoration = new Label(LearningGame.appTitle, this.styles.getRoboto20ButtonStyle());
       this.decoration.h0(Color.i);
       this.decoration.m(new ClickListener() {
               @Override
               public void k(InputEvent event, float x, float y, int pointer, int button) {
                   super.k(event, x, y, pointer, button);
               }
           }
       );
       // With adLevel 0 the subscription group goes to translate as the second argument; any other
       // value, for example 2, passes 0 instead.
       this.adTextLabel = new Label(game.getAudioHelper().translate("offlineAdText", adLevel == 0 ? game.getSubscriptionGroup() : 0), this.styles.getRoboto20ButtonStyle());
       this.adTextLabel.h0(Color.h);
       this.adTextLabel.V0(true);
       this.adTextLabel.O0(1);
       this.buttonRow = new Table();
       this.footprints = new ArrayList<ImageEntry>();
       Z.o_2 footprintsTexture = game.getSkin().K("footprint");
       // showMessage repositions these two entries by index 0 and 1, so the list must keep at
       // least two entries in this order.
       this.footprints.add(new ImageEntry(footprintsTexture, 20.0F, 50.0F, 20.0F, 0.2F, Color.A));
       footprintsTexture = game.getSkin().K("footprint");
       this.footprints.add(new ImageEntry(footprintsTexture, 150.0F, 50.0F, -20.0F, 0.2F, Color.A));
       this.dialogPanel = new DecorationGroup(game.getSkin().H("dialogWhiteOrangeStripBG"),  this.footprints);
       this.dialogPanel.b1(true);
       game.updateScreenLayout();
       this.dialogPanel.v0(500.0F,  260.0F);
       this.dialogPanel.i1(this.adTextLabel).I(this.dialogPanel.K() - 60.0F).y(20.0F).j().A();
       this.buttonRow.i1(this.noButton).x(10.0F).w(10.0F);
       this.buttonRow.i1(this.yesButton).x(10.0F).w(10.0F);
       this.dialogPanel.i1(this.buttonRow).v(20.0F);
       this.dialogPanel.q0(this.K() / 2.0F - this.dialogPanel.K() / 2.0F, this.A() / 2.0F - this.dialogPanel.A() / 2.0F);
       this.content = new Group();
       this.content.H0(this.dialogPanel);
       this.content.m0(1);
       this.content.v0(this.K(), this.A());
       this.H0(this.pointer);
       this.H0(this.content);
       this.t0(0.0F);
   }

   public void dismiss() {
       this.content.m0(1);
       // This chain ends in an empty runnable, so completion is signalled only from the pointer
       // chain below.
       this.content.k(Actions.I(Actions.D(0.8F, 0.8F, 0.35F, Interpolation.C), Actions.D(0.0F, 0.0F, 0.0F, Interpolation.w), Actions.f(0.1F), Actions.A(new Runnable() {
           public void run() {

           }
       })));
       this.pointer.k(Actions.H(Actions.f(0.2F), Actions.d(0.0F, 0.6F, Interpolation.w), Actions.A(new Runnable() {
           public void run() {
               // Runs only after the preceding pointer actions in this chain; the flags are reset
               // before onDismissed is called, so the listener already sees showing false and
               // enabled true.
               ContinueDialog.this.t0(0.0F);
               ContinueDialog.this.showing = false;
               ContinueDialog.this.enabled = true;
               ContinueDialog.this.listener.onDismissed();

           }
       })));
   }

   public void disposeResources(){
       // Marks the dialog answered so neither button acts once its font has been disposed.
       answered = true;
       Iterator iterator = this.disposables.iterator();

       while (iterator.hasNext()) {
           BitmapFont disposable = (BitmapFont) iterator.next();
           disposable.dispose();
       }

       // Emptied so that a second call has no fonts left to dispose again.
       this.disposables.clear();
   }

   /**
    * message is used as a translation key and only the translated result is passed to
    * adTextLabel.T0; length is just stored in displayLength.
    */
   public void showMessage(String message, int length){
       this.message = message;
       this.showing = true;
       timer.w();
       this.displayLength = length;
       translatedMessage = game.getAudioHelper().translate(this.message, 1);
       pointer.m0(1);
       // Positions are recomputed from dialogPanel on every call: the first entry goes to x 60 and
       // y dialogPanel.A() minus 60, the second to x dialogPanel.K() minus 70 and y 30; if A()
       // returned 260 the first y would be 200.
       footprints.get(0).setX(60.0f);
       footprints.get(0).setY(dialogPanel.A() - 60.0f);
       footprints.get(1).setX(dialogPanel.K() - 70.0f);
       footprints.get(1).setY(30.0f);

       content.M0();
       adTextLabel.h0(Color.h);
       content.H0(dialogPanel);
       content.m0(1);
       content.v0(K(), A());

       adTextLabel.T0(translatedMessage);
       t0(1.0f);
       content.t0(1.0f);
       dialogPanel.t0(1.0f);

       pointer.k(Actions.G(Actions.b(0.0F), Actions.c(0.7F, 0.2F)));
   }
}

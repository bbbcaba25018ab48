/*
 * A 70 by 91 group that stacks a background image, a table holding an outlined badge label, and a
 * padlock image, passed to H0 in that order. The badge text starts as "99+" and is replaced
 * through setBadgeText, and the padlock is switched by showPadlock and hidePadlock. The button
 * generates its own font, so its owner has to call dispose when finished with it.
 */
package game.ui.widgets;

import app.host.LearningGame;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import com.badlogic.gdx.graphics.g2d.BitmapFont;

import Y.Color;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

public class LockedBadgeButton extends Group {
    int tapCount=0;
    private final Image back;
    private final Label badgeLabel;
    final LearningGame game;
    private final Image ivKilitli;
    private final BitmapFont badgeFont;
    /**
     * Only stored and returned here; nothing in this class reads it before reacting to taps.
     */
    boolean enabled=true;

    public LockedBadgeButton(LearningGame game, Drawable normalRegion) {

        this.game=game;

        v0(70, 91);
        m0(1);
        b1(true);

        back = new Image(normalRegion);

        badgeFont = LearningGame.contentManager.generateFontWithOutline(21, game.contentManager.fontMilky,1, Color.n("d61c79"));

        Label.LabelStyle labelImg=new Label.LabelStyle();
        labelImg.a =badgeFont;

        badgeLabel = new Label("99+", labelImg);
        badgeLabel.O0(1);
        badgeLabel.x0(Touchable.disabled);

        Table badge = new Table();
        badge.v0(70,91);
        badge.n1();
        badge.i1(badgeLabel).v(10);
        badge.b1(true);

        ivKilitli =new Image(game.getSkin().K("premiumPadlock"));
        ivKilitli.x0(Touchable.disabled);
        // Passes 0, the value hidePadlock uses, so a new button starts as if hidePadlock had been
        // called.
        ivKilitli.t0(0);

        H0(back);
        H0(badge);
        H0(ivKilitli);
    }

    /**
     * Releases only badgeFont; the background drawable and padlock region come from outside and
     * are not disposed here.
     */
    public void dispose(){
       badgeFont.dispose();
    }

    public Image getBackground() {
        return back;
    }
    public void hidePadlock(){
        ivKilitli.t0(0);
    }
   public boolean isEnabled(){
        return enabled;
   }

   public void setEnabled(boolean enabled){
        this.enabled=enabled;
   }

    public void showPadlock(){
       ivKilitli.t0(1);
    }

    public void setBadgeText(String txt){
        badgeLabel.T0(txt);

        // Shrinks the label, then scales it back up to full size
        badgeLabel.k(Actions.G(
                Actions.B(0.8f, 0.8f),
                Actions.D(1,1,1, Interpolation.R)
        ));

    }
}

/*
 * A 120 by 120 tile with a rounded outlined skin background around an ImageButton icon, recolored
 * by select and deselect through h0. Its selected flag is separate: only markSelected sets it, and
 * select, deselect and deselectTile never change it.
 */
package game.ui.widgets;

import app.chick.DeferredActor;
import app.host.LearningGame;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

import Y.Color;

public class SelectableTile extends DeferredActor {
    private final ImageButton icon;
    boolean selected=false;

    public SelectableTile(LearningGame game, Drawable drawableUp, Drawable drawableDown){
        v0(120,120);
        ImageButton.ImageButtonStyle tstyle = new ImageButton.ImageButtonStyle();
        tstyle.p = drawableUp;
        tstyle.s = game.getSkin().H("blank");

        icon = new ImageButton(tstyle);
        icon.b1(true);
        icon.m0(1);

        Drawable backg=game.getSkin().H("rounded14Outlined");
        M1(backg);
        i1(icon).I(K()).n(A());

        m0(1);
        b1(true);
    }

    public void select(){
        icon.X1(false);
        h0(Color.n("fdd28f"));
    }


    public ImageButton getIcon() {
        return icon;
    }

    public boolean isSelected() {
        return selected;
    }

    public void deselect()
    {
        icon.X1(true);
        h0(Color.n("fce7c6"));
    }

    /**
     * Does exactly what deselect does.
     */
    public void deselectTile(){
        icon.X1(true);
        h0(Color.n("fce7c6"));
    }

    public void markSelected(){
        selected=true;

    }


    /**
     * Applies one scale to both axes of the tile through u0, forwards it to the icon, then calls
     * m0(1) on both again.
     */
    @Override
    public void t0(float scale){
        u0(scale, scale);
        icon.t0(scale);

        icon.m0(1);
        m0(1);
    }
}

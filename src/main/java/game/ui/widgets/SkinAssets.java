/*
 * Looks up named skin entries once, in the constructor, and keeps them as ImageButton styles, a
 * window style, four cloud regions and a background. Most styles pair a drawable in p with a "d"
 * or "Disable" variant of it in s. Getters return the stored style objects themselves, so a change
 * made through one reaches every button built from it.
 */
package game.ui.widgets;

import app.host.LearningGame;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import u0.m_2;

import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SkinAssets {
    private final LearningGame game;

    private final ImageButton.ImageButtonStyle menuButton;
    private ImageButton.ImageButtonStyle controlButtons;

    private final ImageButton.ImageButtonStyle backButton;

    private final ImageButton.ImageButtonStyle resetButton;
    private final TextureRegion background;

    public TextureRegion getDefaultRect() {
        return defaultRect;
    }

    private final ImageButton.ImageButtonStyle deleteButton;
    private final ImageButton.ImageButtonStyle changeLevelButton;
    private final ImageButton.ImageButtonStyle sideboard;
    private final ImageButton.ImageButtonStyle toolbar;

    private TextureRegion defaultRect;
    private TextureRegion[] clouds;

    public SkinAssets(LearningGame game){
        this.game=game;

        controlButtons=new ImageButton.ImageButtonStyle();
        controlButtons.p=game.getSkin().H("controlbuttons01");
        controlButtons.s=game.getSkin().H("controlbuttons01d");


        // Kept as a TextureRegion for getDefaultRect; blankWindow below takes default-rect again,
        // as a drawable.
        defaultRect=game.getSkin().K("default-rect");

        // Index 3 holds cloud8; the four names are not consecutive.
        clouds=new TextureRegion[4];
        clouds[0]=game.getSkin().K("cloud1");
        clouds[1]=game.getSkin().K("cloud2");
        clouds[2]=game.getSkin().K("cloud3");
        clouds[3]=game.getSkin().K("cloud8");

        background=game.getSkin().K("bg1");

        menuButton=new ImageButton.ImageButtonStyle();
        menuButton.p=game.getSkin().H("controlbuttons05");
        menuButton.s=game.getSkin().H("controlbuttons05d");

        // Both slots get the same resetButton drawable; the toolbar style below does the same with
        // its own name.
        resetButton=new ImageButton.ImageButtonStyle();
        resetButton.p=game.getSkin().H("resetButton");
        resetButton.s=game.getSkin().H("resetButton");

        // Unlike the other styles, this one fills p and t and leaves s unset.
        backButton=new ImageButton.ImageButtonStyle();
        backButton.p=game.getSkin().H("backButtonEN");
        backButton.t=game.getSkin().H("backButton");


        blankWindow = new m_2.d_2();
        blankWindow.c = game.getSkin().H("blank");
        blankWindow.d = game.getSkin().H("blank");
        blankWindow.e = game.getSkin().H("default-rect");
        // Replaces the default-rect drawable assigned to e just above, so e ends as blank while f
        // keeps default-rect.
        blankWindow.e = game.getSkin().H("blank");
        blankWindow.f = game.getSkin().H("default-rect");


        sideboard=new ImageButton.ImageButtonStyle();
        sideboard.p=game.getSkin().H("sideboard");
        sideboard.s=game.getSkin().H("sideboardd");

        toolbar=new ImageButton.ImageButtonStyle();
        toolbar.p=game.getSkin().H("orangeMathTableToolbar");
        toolbar.s=game.getSkin().H("orangeMathTableToolbar");

        // Delete and change-level styles use Up and Disable names instead of the d suffix.
        deleteButton=new ImageButton.ImageButtonStyle();
        deleteButton.p=game.getSkin().H("deleteUp");
        deleteButton.s=game.getSkin().H("deleteDisable");

        changeLevelButton=new ImageButton.ImageButtonStyle();
        changeLevelButton.p=game.getSkin().H("changeLevelUp");
        changeLevelButton.s=game.getSkin().H("changeLevelDisable");

    }

    private final m_2.d_2 blankWindow;

    public ImageButton.ImageButtonStyle getControlButtons() {
        return controlButtons;
    }
    public ImageButton.ImageButtonStyle getBackButton() {
        return backButton;
    }

    public ImageButton.ImageButtonStyle getChangeLevelButton() {
        return changeLevelButton;
    }

    public ImageButton.ImageButtonStyle getDeleteButton() {
        return deleteButton;
    }

    public ImageButton.ImageButtonStyle getMenuButton() {
        return menuButton;
    }

}

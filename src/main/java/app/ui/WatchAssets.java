/*
 * Gathers the fonts, style objects and texture regions used by the watch screens from two sources.
 * One is the game's shared skin; the other is a private Skin built around the watch atlas, which
 * comes from the game's asset manager. The constructor fills everything at once, so each named
 * entry must be present in its source. Four fonts are read from internal font files. dispose()
 * releases those fonts together with the private skin and the atlas, leaves shared-skin entries
 * with the game, and clears the control button style, so its getter returns null afterwards.
 */
package app.ui;

import app.host.LearningGame;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class WatchAssets {

    private final BitmapFont cloudyWhiteFont;
    private u0.h_2.a_2 controlButtonStyle;
    private final u0.h_2.a_2 mediaPlayerStyle;
    private final u0.h_2.a_2 acakButtonStyle;
    private final u0.h_2.a_2 jamButtonStyle;
    private final u0.h_2.a_2 minusButtonStyle;
    private final u0.h_2.a_2 plusButtonStyle;
    private final u0.h_2.a_2 backButtonStyle;
    private final v0.j_2 dialogPatch;
    private TextureRegion[] cloudRegions;
    private TextureRegion defaultRect;
    private final TextureRegion longRegion;
    private final TextureRegion shortRegion;
    private final u0.h_2.a_2 controlButton5Style;
    private final u0.j_2.a_2 cloudyWhiteLabelStyle;
    /**
     * Fetched from the asset manager by path and released in dispose().
     */
    private final TextureAtlas atlas;
    private final TextureRegion watchLockedRegion;
    private final TextureRegion watchRegion;
    private final TextureRegion backgroundRegion;
    private final u0.t_2.a_2 robotLabelStyle;
    private final BitmapFont robotFont;
    private final TextureRegion freeAccessRegion;
    private final u0.j_2.a_2 tonduLabelStyle;
    private final BitmapFont tonduFont;
    private final BitmapFont cloudyFont;
    private final u0.t_2.a_2 cloudyLabelStyle;
    private final u0.h_2.a_2 clockButtonStyle;
    private final TextureRegion trunkRegion;
    /**
     * Private to this object and separate from game.getSkin(); it holds the watch atlas entries.
     */
    private final Skin skin;
    private final LearningGame game;

    public WatchAssets(LearningGame g) {
        this.game = g;
        // The atlas is requested by path and class through the asset manager held by
        // analyticsTracker.
        atlas = this.game.analyticsTracker.assetManager.I("skin/watch.pack", TextureAtlas.class);
        // Every lookup on skin below runs after the skin is handed the atlas, so that call must
        // stay ahead of them.
        skin = new Skin();
        skin.F(atlas);

        // Styles read from game.getSkin() come from the shared skin; styles read from skin come
        // from the watch atlas.
        controlButtonStyle = new u0.h_2.a_2();
        controlButtonStyle.p = game.getSkin().H("controlbuttons01");
        controlButtonStyle.s = game.getSkin().H("controlbuttons01d");

        mediaPlayerStyle = new u0.h_2.a_2();
        mediaPlayerStyle.p = skin.H("mediaPlayerSingle01");
        mediaPlayerStyle.s = skin.H("mediaPlayerSingle03");

        controlButton5Style = new u0.h_2.a_2();
        controlButton5Style.p = game.getSkin().H("controlbuttons05");
        controlButton5Style.s = game.getSkin().H("controlbuttons05d");

        clockButtonStyle = new u0.h_2.a_2();
        clockButtonStyle.p = skin.H("digitalClockButton");
        clockButtonStyle.s = skin.H("digitalClockButtond");

        plusButtonStyle = new u0.h_2.a_2();
        plusButtonStyle.p = skin.H("plus");
        plusButtonStyle.s = skin.H("plus");

        minusButtonStyle = new u0.h_2.a_2();
        minusButtonStyle.p = skin.H("minus");
        minusButtonStyle.s = skin.H("minus");

        // Unlike the plus and minus styles, which repeat one entry, p and s here take two
        // different entries, buttonJam and buttonMenit.
        jamButtonStyle = new u0.h_2.a_2();
        jamButtonStyle.p = skin.H("buttonJam");
        jamButtonStyle.s = skin.H("buttonMenit");

        acakButtonStyle = new u0.h_2.a_2();
        acakButtonStyle.p = skin.H("acak");
        acakButtonStyle.s = skin.H("acakd");

        defaultRect = game.getSkin().K("default-rect");

        // A fixed four slots filled in order from cloud1, cloud2, cloud3 and cloud8, so callers
        // index 0 to 3.
        cloudRegions = new TextureRegion[4];
        cloudRegions[0] = game.getSkin().K("cloud1");
        cloudRegions[1] = game.getSkin().K("cloud2");
        cloudRegions[2] = game.getSkin().K("cloud3");
        cloudRegions[3] = game.getSkin().K("cloud8");

        backgroundRegion = game.getSkin().K("bg1");
        freeAccessRegion = game.getSkin().K("freeAccessBG");

        // These five regions come from the private skin, which dispose() releases.
        watchRegion = skin.K("watch");
        watchLockedRegion = skin.K("watchLocked");
        trunkRegion = skin.K("trunk");
        shortRegion = skin.K("short");
        longRegion = skin.K("long");

        // Each font is opened directly from a file, so this object owns it. The cloudy24 and
        // tondu24 fonts pass Nearest for both arguments, while robot14Whirte and cloudy16white
        // pass Linear.
        cloudyFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy24.fnt"));
        cloudyFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);

        cloudyLabelStyle = new u0.t_2.a_2();
        cloudyLabelStyle.p = cloudyFont;
        // Fields a and b each get their own wrapper, built from the same digital entry of the
        // private skin.
        cloudyLabelStyle.a = new v0.j_2(skin.J("digital"));
        cloudyLabelStyle.b = new v0.j_2(skin.J("digital"));

        tonduFont = new BitmapFont(Gdx.files.internal("skin/fonts/tondu24.fnt"));
        tonduFont.I().f().K(Y.p_2.b_2.Nearest, Y.p_2.b_2.Nearest);

        tonduLabelStyle = new u0.j_2.a_2();
        tonduLabelStyle.a = tonduFont;

        robotFont = new BitmapFont(Gdx.files.internal("skin/fonts/robot14Whirte.fnt"));
        robotFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);

        // Holds robotFont by reference and fills a, b and e from the shared skin's tooltips entry.
        robotLabelStyle = new u0.t_2.a_2();
        robotLabelStyle.p = robotFont;
        robotLabelStyle.q = Y.Color.i;
        robotLabelStyle.a = game.getSkin().H("tooltips");
        robotLabelStyle.b = game.getSkin().H("tooltips");
        robotLabelStyle.e = game.getSkin().H("tooltips");


        // A new wrapper around the shared dialog entry, distinct from the one LearningAssets
        // builds.
        dialogPatch = new v0.j_2(game.getSkin().J("dialog"));


        cloudyWhiteFont = new BitmapFont(Gdx.files.internal("skin/fonts/cloudy16white.fnt"));
        cloudyWhiteFont.I().f().K(Y.p_2.b_2.Linear, Y.p_2.b_2.Linear);


        cloudyWhiteLabelStyle = new u0.j_2.a_2();
        cloudyWhiteLabelStyle.a = cloudyWhiteFont;

        // p takes backButtonEN and t takes backButton, as in LearningAssets.
        backButtonStyle = new u0.h_2.a_2();
        backButtonStyle.p = game.getSkin().H("backButtonEN");
        backButtonStyle.t = game.getSkin().H("backButton");

    }

    /**
     * Releases only what this object created: the private skin, the atlas and the four fonts.
     * Entries from the shared skin are not touched.
     */
    public void dispose() {
        controlButtonStyle = null;
        skin.dispose();
        atlas.dispose();
        robotFont.dispose();
        cloudyFont.dispose();
        tonduFont.dispose();
        cloudyWhiteFont.dispose();
    }

    public TextureRegion getBackground() {
        return backgroundRegion;
    }

    /**
     * Returns the array itself, not a copy, so a caller that writes an element changes what every
     * later caller sees.
     */
    public TextureRegion[] getClouds() {
        return cloudRegions;
    }

    public v0.j_2 getDialogPatch() {
        return dialogPatch;
    }

    /**
     * Returns null once dispose() has run.
     */
    public u0.h_2.a_2 getControlButtonStyle() {
        return controlButtonStyle;
    }

    public u0.h_2.a_2 getMediaPlayerStyle() {
        return mediaPlayerStyle;
    }

    public u0.h_2.a_2 getAcakButtonStyle() {
        return acakButtonStyle;
    }

    public u0.h_2.a_2 getBackButtonStyle() {
        return backButtonStyle;
    }

    public u0.h_2.a_2 getClockButtonStyle() {
        return clockButtonStyle;
    }

    public u0.h_2.a_2 getJamButtonStyle() {
        return jamButtonStyle;
    }

    public u0.h_2.a_2 getMinusButtonStyle() {
        return minusButtonStyle;
    }

    public u0.h_2.a_2 getPlusButtonStyle() {
        return plusButtonStyle;
    }

    public u0.h_2.a_2 getControlButton5Style() {
        return controlButton5Style;
    }

    public u0.j_2.a_2 getCloudyWhiteLabelStyle() {
        return cloudyWhiteLabelStyle;
    }

    public TextureRegion getLongRegion() {
        return longRegion;
    }

    public TextureRegion getShortRegion() {
        return shortRegion;
    }

    public u0.t_2.a_2 getRobotLabelStyle() {
        return robotLabelStyle;
    }

    public TextureRegion getTrunkRegion() {
        return trunkRegion;
    }

    /**
     * true gives the watch region and false the locked one; both come from the private skin.
     */
    public TextureRegion getWatchOrLockedRegion(boolean isWatch) {
        return isWatch ? watchRegion : watchLockedRegion;
    }

    public TextureRegion getDefaultRect() {
        return defaultRect;
    }

    public u0.t_2.a_2 getCloudyLabelStyle() {
        return cloudyLabelStyle;
    }

}

/*
 * Builds a level-selection tile: a panel holding an image button drawn from the skin entry named
 * after the level, plus a wrapped, centred, translated title label. A padlock and a new-feature
 * badge sit above the panel; both start hidden and are positioned against the panel's top-right
 * and the title button's corner. Those positions are set once more after a 0.1 s delay.
 * setSelected toggles the padlock and the title tint, setNewFeatureShown toggles the badge, and
 * release disposes the font the tile created.
 */
package app.chick;

import app.audiobook.AudioBookManager;
import app.host.LearningGame;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Align;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.hide;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.show;

public class LevelButton extends Group
{
    private boolean selected = false, enabled = false;

    private BitmapFont font;
    private final DeferredActor panel;
    private final ImageButton titleLabel;
    private final Image newFeatureIcon, premiumIcon;
    private final Label.LabelStyle buttonStyle;
    private final Label button;
    private LearningGame game;
    private String levelName;
    /**
     * levelName serves as the actor name, the skin drawable key and the translation key.
     */
    public LevelButton(LearningGame game, String levelName) {
        this.game = game;
        this.levelName = levelName;
        this.panel = new DeferredActor();
        this.panel.setPending(true);
        setWidth(150);
        setHeight(170);
        this.setName(levelName);

        panel.setWidth(getWidth());
        panel.setHeight(getHeight());

        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.p = game.getSkin().getDrawable(levelName);

        titleLabel = new ImageButton(btnStyle);

        panel.add(this.titleLabel).pad(5).align(Align.top);

        newFeatureIcon = new Image(game.getSkin().getRegion("newFeature"));
        newFeatureIcon.setPosition(panel.getX() + panel.getWidth() - newFeatureIcon.getWidth(), panel.getY() + panel.getHeight() - newFeatureIcon.getHeight());
        newFeatureIcon.addAction(hide());

        premiumIcon = new Image(game.getSkin().getRegion("premiumPadlock"));
        premiumIcon.setPosition(titleLabel.getX()+titleLabel.getWidth()-premiumIcon.getWidth(), titleLabel.getY());
        premiumIcon.addAction(hide());

        // Font size is 18 on tablets and 17 otherwise; the font belongs to this tile and release
        // frees it.
        font = LearningGame.contentManager.generateFont(game.isTablet()?18:17, AudioBookManager.fontMilky);


        buttonStyle = new Label.LabelStyle();
        buttonStyle.font = font;
        buttonStyle.fontColor = Color.i;
        buttonStyle.background = game.getSkin().getDrawable("selectorButtonTittleWhiteTransparent");

        // The translation mode is 1 when the UI language setting is "0" (ignoring case) and 0
        // otherwise, and the result is converted to title case.
        this.button = new Label(LearningGame.contentManager.toTitleCaseWords(game.getAudioHelper().translate(levelName, game.getRemoteConfig().getUiLanguage().equalsIgnoreCase("0")?1:0)), buttonStyle);
        button.setWrap(true);
        button.setAlignment(Align.center);
        // The label spans the tile width minus 16 (134) and takes the remaining panel space.
        this.panel.add(button).width(getWidth()-16).expand().fill();

        this.panel.setOrigin(Align.center);

        // Actions run only while the tile is acting on a stage, so this repositioning happens 0.1
        // s after that point and picks up positions given to the panel and title since
        // construction.
        addAction(sequence(delay(0.1f), run(new Runnable() {
            @Override
            public void run() {
                newFeatureIcon.setPosition(panel.getX() + panel.getWidth() - newFeatureIcon.getWidth(), panel.getY() + panel.getHeight() - newFeatureIcon.getHeight());
                premiumIcon.setPosition(titleLabel.getX()+titleLabel.getWidth()-premiumIcon.getWidth(), titleLabel.getY());
            }
        })));

        // The icons are added after the panel, so both draw over it.
        addActor(this.panel);
        addActor(premiumIcon);
        addActor(newFeatureIcon);
    }

    /**
     * Call once when the tile is discarded, because the label still refers to this font.
     */
    public void release(){
        font.dispose();
    };

    public boolean isSelected(){
        return selected;
    }

    /**
     * show and hide are queued actions, so the padlock changes visibility on the next act rather
     * than immediately.
     */
    public void setSelected(boolean selected){
        this.selected = selected;
        if(selected){
            premiumIcon.addAction(show());
            titleLabel.setColor(LearningGame.contentManager.hexToColor("000000", 0.5f));
        }else{
            premiumIcon.addAction(hide());
            titleLabel.setColor(LearningGame.contentManager.hexToColor("000000", 1));
        }
    }

    public void setNewFeatureShown(boolean status) {
        // Snaps the badge to the panel's top-right corner before queuing the visibility change.
        newFeatureIcon.setPosition(panel.getX() + panel.getWidth() - newFeatureIcon.getWidth(), panel.getY() + panel.getHeight() - newFeatureIcon.getHeight());
        if(status){
            newFeatureIcon.addAction(show());
        }else{
            newFeatureIcon.addAction(hide());
        }
    }
}

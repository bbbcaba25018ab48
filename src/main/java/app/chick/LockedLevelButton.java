/*
 * Builds a square level tile from an image button with two skin drawables (the level name, and the
 * name plus "EN"), a tinted drop shadow, and hidden padlock and new-feature icons. Whether X1 is
 * called on the button with true or false depends on game.getRemoteValue(), and setTitleVisible
 * passes its argument to the same call. Icon positions are recomputed 0.1 s after the tile starts
 * acting, so they follow the laid-out panel.
 */
package app.chick;

import app.host.LearningGame;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.utils.Align;

import static com.badlogic.gdx.scenes.scene2d.actions.Actions.delay;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.hide;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.run;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.sequence;
import static com.badlogic.gdx.scenes.scene2d.actions.Actions.show;

public class LockedLevelButton extends Group
{
    private LearningGame game;
    private String levelName;
    private boolean unlocked = false, premium = false;
    private final DeferredActor panel;
    private final ImageButton titleLabel;
    private final Image newFeatureIcon, premiumIcon, shadow;
    public LockedLevelButton(LearningGame game, String levelName) {
        this.game = game;
        this.levelName = levelName;

        panel = new DeferredActor();

        setWidth(160);
        setHeight(160);
        this.setName(levelName);
        // A centred origin makes scaling and rotation of the tile act about its middle.
        setOrigin(Align.center);
        panel.setWidth(getWidth());
        panel.setHeight(getHeight());

        ImageButton.ImageButtonStyle btnStyle = new ImageButton.ImageButtonStyle();
        btnStyle.p = game.getSkin().getDrawable(levelName);
        btnStyle.s = game.getSkin().getDrawable(levelName+"EN");

        titleLabel = new ImageButton(btnStyle);

        if(game.getRemoteValue()==0) {
            titleLabel.X1(false);
        }else{
            titleLabel.X1(true);
        }

        panel.add(this.titleLabel).pad(5).align(Align.top);

        shadow = new Image(game.getSkin().J("mainButtonShadow"));
        shadow.setColor(LearningGame.contentManager.hexToColor("000000", 0.6f));
        // The shadow is 150 × 150, 10 units smaller than the tile.
        shadow.setSize(150, 150);


        newFeatureIcon = new Image(game.getSkin().getRegion("newFeatureBig"));
        newFeatureIcon.setPosition(panel.getX() + panel.getWidth() - newFeatureIcon.getWidth(), panel.getY() + panel.getHeight() - newFeatureIcon.getHeight());
        newFeatureIcon.addAction(hide());

        premiumIcon = new Image(game.getSkin().getRegion("premiumPadlock"));
        premiumIcon.setPosition(titleLabel.getX()+titleLabel.getWidth()-premiumIcon.getWidth(), titleLabel.getY());
        premiumIcon.addAction(hide());

        this.panel.setOrigin(Align.center);

        // Offsets the shadow 3 units left of the panel and 2 below it.
        shadow.setPosition(panel.getX()-3, panel.getY()-2);
        addAction(sequence(delay(0.1f), run(new Runnable() {
            @Override
            public void run() {
                // Pulls the badge partly past the corner, so it overhangs the panel by 20% of its
                // width and 25% of its height; a 50 × 40 icon overhangs by 10 units each way.
                newFeatureIcon.setPosition(panel.getX() + panel.getWidth() - newFeatureIcon.getWidth()*0.8f, panel.getY() + panel.getHeight() - newFeatureIcon.getHeight()*0.75f);
                premiumIcon.setPosition(titleLabel.getX()+titleLabel.getWidth()-premiumIcon.getWidth(), titleLabel.getY());
            }
        })));

        // The shadow is added first, so it draws beneath the panel and the icons.
        addActor(this.shadow);
        addActor(this.panel);
        addActor(premiumIcon);
        addActor(newFeatureIcon);
    }
    public void clearState(){

    };

    public void setTitleVisible(boolean visible){
        titleLabel.X1(visible);
    }

    public void setNewFeatureShown(boolean status) {
        // Places the badge flush inside the corner, unlike the delayed placement, before queuing
        // show or hide.
        newFeatureIcon.setPosition(panel.getX() + panel.getWidth() - newFeatureIcon.getWidth(), panel.getY() + panel.getHeight() - newFeatureIcon.getHeight());
        if(status){
            newFeatureIcon.addAction(show());
        }else{
            newFeatureIcon.addAction(hide());
        }
    }
}

/*
 * Handles a tap on one category button of MenuScreen. The index picks both the LevelButton in
 * screen.menuButtons and the MenuButton whose label SpeakAction later passes on. A selected button
 * opens store page 0. Any other button clears canInteract, plays a press bounce and then runs
 * SpeakAction.
 */
package app.braverex;

import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

class CategoryClickListener extends ClickListener  {
final MenuScreen screen;
final int index;
final MenuScreen.MenuButton[] buttons;

	CategoryClickListener(final MenuScreen option, int i, MenuScreen.MenuButton[] category) {
		screen = option;
		index = i;
		buttons = category;
	}

	@Override
	public void touchUp(InputEvent event, float x, float y,
			int pointer, int button) {
		super.touchUp(event, x, y, pointer, button);

		if (!screen.canInteract ) {
			return;
		}

		screen.clickSound.play();

		if (screen.menuButtons.get(index).isSelected()) {
            screen.adController.showStore(0);
		} else {
			screen.canInteract = false;
			screen.menuButtons.get(index).addAction(Actions.sequence(Actions.scaleTo(.95f, 0.95f), Actions.scaleTo(1f, 1f, .8f, Interpolation.R), Actions.run(new SpeakAction(this))));
		}
	}


}

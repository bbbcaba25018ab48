/*
 * Handles taps on a level card in the chooser. Taps are dropped while the screen's inputEnabled is
 * false or the card is disabled. For a card past index 1 it shows the premium label instead,
 * unless the player is premium. Otherwise it disables screen input and passes card.k a chain whose
 * NextLevelRunnable opens level index + 1.
 */
package anatomy.game;

import game.ui.widgets.LockedBadgeButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.math.Interpolation;

class CardClickListener extends ClickListener {

    final MemoryGameScreen screen;
    final LockedBadgeButton card;
    final int index;

    CardClickListener (MemoryGameScreen screen, LockedBadgeButton card, int index) {
        this.screen = screen;
        this.card = card;
        this.index = index;
    }

    @Override
    public void k(InputEvent event, float x, float y, int pointer, int button) {

        super.k(event, x, y, pointer, button);

        if (!screen.inputEnabled)
            return;

        if (!card.isEnabled ())
            return;

        if (index > 1 && !screen.adManager.getPurchaseManager().isPremium(screen.game.getPlatformCode ())) {
            screen.hidePremiumLabel ();
            return;
        }

        if (screen.clickSound != null)
            screen.clickSound.play();

        // Cleared here so that later taps on any card are dropped until a later step, such as the
        // end of animateBoardIn, sets it true again.
        screen.inputEnabled = false;

        card.k(Actions.H(Actions.B(0.85f, 0.85f), Actions.D (1.0f, 1.0f, 0.7f, Interpolation.R),
                Actions.A(new NextLevelRunnable (this))));

    }

}

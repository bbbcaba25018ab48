/*
 * Click listener for one note button. It keeps the screen, the shared button array and its own
 * index. On a click it queues an Actions.H chain on that button, and the chain's last step wraps a
 * NoteButtonRunnable that passes the button's B() value to playNote.
 */
package app.game2;

import com.badlogic.gdx.math.Interpolation;

import com.badlogic.gdx.scenes.scene2d.InputEvent;

import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;

import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

import com.badlogic.gdx.utils.Array;

class NoteButtonListener extends ClickListener {

    final XylophoneScreen screen;
    final Array buttons;
    final int index;

    NoteButtonListener(XylophoneScreen xylophonescreenInstance, Array array, int index) {
        super();
        screen = xylophonescreenInstance;
        this.buttons = array;
        this.index = index;
    }

    @Override
    public void k(InputEvent event, float x, float y, int pointer, int button) {
        super.k(event, x, y, pointer, button);
        ((ImageButton) buttons.get(index)).k(Actions.H(Actions.B(0.95f, 0.95f),
                Actions.D(1f, 1f, 0.7f, Interpolation.R),
                Actions.A(new NoteButtonRunnable(this))));
    }
}

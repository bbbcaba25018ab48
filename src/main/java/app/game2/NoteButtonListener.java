package app.game2;

import n0.Interpolation;

import s0.InputEvent;

import u0.ImageButton;

import v0.ClickListener;

import t0.Actions;

import com.badlogic.gdx.utils.Array;

/**
 * Click listener for one note selector button; it plays a short press-bounce on its button and
 * then starts the matching instrument.
 */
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

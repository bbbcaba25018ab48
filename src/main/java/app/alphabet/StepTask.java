/*
 * When run, passes centerIcon.k an Actions value built from several parts, the last wrapping this
 * task in a RefreshCallback that loads levelIndex on the screen.
 */
package app.alphabet;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;

class StepTask implements Runnable {
    final SyllableScreen2 screen;
    final int levelIndex;

    StepTask(SyllableScreen2 screen, int levelIndex) {
        this.screen = screen;
        this.levelIndex = levelIndex;
    }

    @Override
    public void run() {
        this.screen.centerIcon.k(Actions.I(Actions.i(0F), Actions.L(), Actions.g(0.4F), Actions.A(new RefreshCallback(this))));
    }
}

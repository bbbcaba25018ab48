// Stand-in for the Table that the code names widgets.ContentPane: a Table that keeps the size it is given.
// Its preferred size is its own size, so pack() before its cells are added leaves the size set before it.
package widgets;

public class ContentPane extends com.badlogic.gdx.scenes.scene2d.ui.Table {
    @Override
    public float getPrefWidth() {
        return getWidth();
    }

    @Override
    public float getPrefHeight() {
        return getHeight();
    }
}

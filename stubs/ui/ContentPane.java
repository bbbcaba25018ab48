// Stand-in for libGDX Stack under the alias ui.ContentPane.
package ui;

public class ContentPane extends com.badlogic.gdx.scenes.scene2d.ui.Stack {
}

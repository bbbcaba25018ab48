// Stand-in for libGDX Table under the alias widgets.ContentPane (its callers use it as a Table).
package widgets;

public class ContentPane extends com.badlogic.gdx.scenes.scene2d.ui.Table {
}

// Stand-in for libGDX HorizontalGroup under the alias widgets.TitleContainer.
package widgets;

public class TitleContainer extends com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup {
}

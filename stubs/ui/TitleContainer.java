// Stand-in for libGDX HorizontalGroup under the alias ui.TitleContainer.
package ui;

public class TitleContainer extends com.badlogic.gdx.scenes.scene2d.ui.HorizontalGroup {
}

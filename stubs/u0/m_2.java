// Stand-in for libGDX ScrollPane under its minified name u0.m_2; d_2 is ScrollPaneStyle.
package u0;

import com.badlogic.gdx.scenes.scene2d.Actor;

public class m_2 extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
    public m_2(Actor actor, ScrollPaneStyle style) {
        super(actor, style);
    }

    public static class d_2 extends ScrollPaneStyle {
        public d_2() {
        }
    }
}

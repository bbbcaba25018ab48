// Stand-in for libGDX ScrollPane under its minified name u0.m_2; d_2 is ScrollPaneStyle.
package u0;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import com.badlogic.gdx.scenes.scene2d.utils.Drawable;

public class m_2 extends com.badlogic.gdx.scenes.scene2d.ui.ScrollPane {
    public m_2(Actor actor) {
        super(actor);
    }

    public m_2(Actor actor, Skin skin) {
        super(actor, skin);
    }

    public m_2(Actor actor, Skin skin, String styleName) {
        super(actor, skin, styleName);
    }

    public m_2(Actor actor, ScrollPaneStyle style) {
        super(actor, style);
    }

    public static class d_2 extends ScrollPaneStyle {
        public d_2() {
        }

        public d_2(Drawable background, Drawable hScroll, Drawable hScrollKnob, Drawable vScroll,
                Drawable vScrollKnob) {
            super(background, hScroll, hScrollKnob, vScroll, vScrollKnob);
        }

        public d_2(ScrollPaneStyle style) {
            super(style);
        }
    }
}

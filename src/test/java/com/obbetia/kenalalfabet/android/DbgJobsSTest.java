package com.obbetia.kenalalfabet.android;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class DbgJobsSTest {
    @Test
    public void dbg() {
        GameRun run = GameRun.toHomeMenu();
        run.frames(60);
        for (String n : new String[]{"readingButton", "gameButton", "storyButton", "mathButton", "storeButton", "quickPlayButton", "infoButton", "languageButton", "rateButton", "feedbackButton", "menuScrollPane"}) {
            Actor a = GameRun.field(run.current(), n);
            Vector2 p = a.localToStageCoordinates(new Vector2(a.getWidth() / 2, a.getHeight() / 2));
            Actor hit = a.getStage().hit(p.x, p.y, true);
            System.out.println("DBG " + n + " at " + p + " size " + a.getWidth() + "x" + a.getHeight() + " hit " + hit + " parent " + (hit == null ? null : hit.getParent()));
        }
    }
}

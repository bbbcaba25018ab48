package com.obbetia.kenalalfabet.android;

import app.alphabet.MainMenuScreen;
import app.loading.MenuScreen;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ReadingJobsTest {

    @Test public void a() { explore("classAButton"); }
    @Test public void b() { explore("classBButton"); }
    @Test public void c() { explore("classCButton"); }
    @Test public void d() { explore("memberClassButton"); }
    @Test public void e() { explore("colorButton"); }
    @Test public void f() { explore("alphabetButton"); }
    @Test public void g() { explore("fruitNameButton"); }
    @Test public void h() { explore("animalNameButton"); }

    public void explore(String only) {
        String[] buttons = {"classAButton", "classBButton", "classCButton", "memberClassButton", "colorButton", "alphabetButton", "fruitNameButton", "animalNameButton"};
                for (String b : buttons) {
            if (!only.isEmpty() && !only.equals(b)) continue;
            FirebaseRemoteConfig.setServerValues(Collections.singletonMap("lockThreshold", "5"));
            System.out.println("=== JOB " + b);
            try {
                GameRun run = GameRun.toHomeMenu();
                run.tap(GameRun.field(run.current(), "readingButton"));
                MainMenuScreen menu = run.until(MainMenuScreen.class, 10);
                run.frames(60);
                com.badlogic.gdx.scenes.scene2d.Actor btn = GameRun.field(menu, b);
                com.badlogic.gdx.math.Vector2 pt = btn.localToStageCoordinates(new com.badlogic.gdx.math.Vector2(btn.getWidth() / 2, btn.getHeight() / 2));
                System.out.println("=== btn " + pt + " size " + btn.getWidth() + "x" + btn.getHeight() + " hit " + btn.getStage().hit(pt.x, pt.y, true) + " sounds " + com.badlogic.gdx.audio.SilentSound.PLAYED);
                run.tap(btn);
                System.out.println("=== after tap sounds " + com.badlogic.gdx.audio.SilentSound.PLAYED);
                for (int i = 0; i < 40; i++) { run.frames(30); }
                System.out.println("=== RESULT " + b + " -> " + run.current());
            } catch (Throwable t) {
                System.out.println("=== FAIL " + b);
                t.printStackTrace(System.out);
            }
        }
    }
}

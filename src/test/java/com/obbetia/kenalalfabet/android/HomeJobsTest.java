/*
 * Drives the home menu end to end through GameRun: the store's buy and restore, the language
 * choice, the info panel, links out, remote-config update prompts, and the offline house ad after
 * a fable. Each test starts from a fresh install. Fixed frame counts let panel animations finish
 * before the next tap. Links are checked through the next intent the launcher started, as
 * Robolectric records it. Tests that set remote-config server values clear them in finally, so
 * later tests see none.
 */
package com.obbetia.kenalalfabet.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import app.ads.OfflineAdScreen;
import app.game.GameScreen;
import app.host.LearningGame;
import app.loading.MenuScreen;
import app.store.StoreScreen;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Array;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.obbetia.kenalalfabet.state.audiobooks.AudioBook;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    /**
     * Casts to Label, so a field of any other type fails here.
     */
    private static String text(Object label) {
        return ((Label) label).getText().toString();
    }

    /**
     * A private field read by reflection, typed as an Actor.
     */
    private static Actor actor(Object owner, String name) {
        return GameRun.field(owner, name);
    }

    private static StoreScreen openStore(GameRun run) {
        // 120 frames settle the home menu before the tap; 150 more let the store open.
        run.frames(120);
        run.tap(actor(run.current(), "storeButton"));
        run.frames(150);
        StoreScreen store = run.game.getPurchaseManager();
        assertTrue(store.isShown());
        return store;
    }

    private static boolean premium(GameRun run) {
        // Queried with the game's own platform code, through the purchase manager reached from the
        // ad provider.
        return run.game.getAdProvider().getPurchaseManager().isPremium(run.game.getPlatformCode());
    }

    @Test
    public void theStoreShowsPricesAndACancelledPurchaseGrantsNothing() {
        GameRun run = GameRun.toHomeMenu();
        StoreScreen store = openStore(run);
        // The first page of the store's private pages array.
        Object page = ((Array<?>) GameRun.field(store, "pages")).get(0);
        // The price the billing stand-in's product details gave.
        assertTrue(text(GameRun.field(page, "priceLabel")).startsWith("IDR"));
        run.tap(actor(page, "buyButton"));
        run.frames(60);
        Object dialog = GameRun.field(store, "dialog");
        // The dialog names the correct piece; that name is also the field holding the piece.
        String fruit = GameRun.field(dialog, "correctAnswer");
        Actor piece = actor(dialog, fruit);
        // Drags the correct piece onto the target box to unlock the dialog's buy button.
        run.drag(piece, GameRun.middle(piece), GameRun.middle(actor(dialog, "targetBox")));
        run.tap(actor(dialog, "buyButton"));
        run.frames(200);
        assertEquals("Pembelian dibatalkan.", text(GameRun.field(dialog, "messageLabel")));
        assertFalse(premium(run));
    }

    @Test
    public void restoringWithNoPurchasesRestoresNothing() {
        GameRun run = GameRun.toHomeMenu();
        StoreScreen store = openStore(run);
        // The right button starts a restore.
        run.tap(actor(store, "rightButton"));
        run.frames(200);
        Object dialog = GameRun.field(store, "dialog");
        String message = text(GameRun.field(dialog, "messageLabel"));
        // The message is passed to the assertion, so a failure shows what was there.
        assertTrue(message, message.endsWith("NO PURCHASES"));
        assertFalse(premium(run));
        run.tap(actor(dialog, "closeButton"));
        run.frames(60);
        // After the dialog closes, the left button leaves the store.
        run.tap(actor(store, "leftButton"));
        run.frames(120);
        assertFalse(store.isShown());
    }

    @Test
    public void choosingEnglishRelabelsTheHomeButtons() {
        GameRun run = GameRun.toHomeMenu();
        MenuScreen home = (MenuScreen) run.current();
        // The info button's label text before the switch.
        String before = text(GameRun.field(actor(home, "infoButton"), "label"));
        run.tap(actor(home, "languageButton"));
        run.frames(150);
        // The English row is below the panel's fold: scroll it up with a finger first.
        Actor pane = actor(home, "languageScrollPane");
        // Moves the finger up by 100 stage units from the pane's middle.
        run.drag(pane, GameRun.middle(pane), GameRun.middle(pane).add(0, 100));
        run.frames(60);
        run.tap(actor(home, "englishButton"));
        run.tap(actor(home, "closeButton"));
        run.frames(150);
        // "1" is the saved UI-language value after choosing English.
        assertEquals("1", run.game.getRemoteConfig().getUiLanguage());
        assertNotEquals(before, text(GameRun.field(actor(home, "infoButton"), "label")));
    }

    @Test
    public void theInfoPanelShowsAboutAndFaqAndCloses() {
        GameRun run = GameRun.toHomeMenu();
        MenuScreen home = (MenuScreen) run.current();
        run.tap(actor(home, "infoButton"));
        run.frames(150);
        // The version that src/main/AndroidManifest.xml gives.
        assertTrue(text(GameRun.field(home, "helloLabel")).startsWith(LearningGame.appTitle + " 1.0\n"));
        run.tap(actor(home, "faqTab"));
        assertEquals("1. Apakah keuntungan menggunakan versi Premium?", text(((Object[]) GameRun.field(home, "faqLabels"))[0]));
        run.tap(actor(home, "closeButton"));
        run.frames(150);
        // Closing the panel returns the home menu's state to 0.
        assertEquals(0, (int) (Integer) GameRun.field(home, "currentState"));
    }

    @Test
    public void thePrivacyLinkOfTheInfoPanelOpensItsPage() {
        GameRun run = GameRun.toHomeMenu();
        MenuScreen home = (MenuScreen) run.current();
        run.tap(actor(home, "infoButton"));
        run.frames(150);
        // The link is below the About text: scroll it up into the panel with a finger first.
        Actor pane = actor(home, "scrollPanel");
        Actor link = actor(home, "privacyPolicyLabel");
        // The drag length is the gap between the pane's middle and the link's: with the pane's
        // middle at y 400 and the link at 150, the finger moves up 250, bringing the link to 400.
        run.drag(pane, GameRun.middle(pane), GameRun.middle(pane).add(0, GameRun.middle(pane).y - GameRun.middle(link).y));
        run.tap(link);
        // Robolectric hands back the next intent the launcher started.
        Intent started = shadowOf(run.launcher).getNextStartedActivity();
        assertEquals("https://sites.google.com/view/example-apps/privacy-policy", started.getDataString());
    }

    @Test
    public void rateOpensThePlayStorePage() {
        GameRun run = GameRun.toHomeMenu();
        MenuScreen home = (MenuScreen) run.current();
        run.tap(actor(home, "rateButton"));
        run.frames(150);
        run.tap(actor(home, "okButton"));
        run.frames(100);
        Intent started = shadowOf(run.launcher).getNextStartedActivity();
        // A VIEW intent, so the page opens outside the app.
        assertEquals(Intent.ACTION_VIEW, started.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.example.readingapp", started.getDataString());
    }

    private static int installedVersionCode() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The version code of the installed package, which the remote-config tests compare
        // against.
        return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
    }

    /** The home menu fetches the remote config; the next visit to it, back from the story menu, reads it. */
    private static MenuScreen revisitHomeMenu(GameRun run) {
        run.tap(actor(run.current(), "storyButton"));
        GameScreen stories = run.until(GameScreen.class, 10);
        // 120 frames let the story menu settle before its back button is tapped.
        run.frames(120);
        run.tap(actor(stories, "backButton"));
        MenuScreen home = run.until(MenuScreen.class, 20);
        run.frames(100);
        return home;
    }

    @Test
    public void aNewerServerVersionShowsTheUpdateIconWhoseDialogOpensTheStorePage() throws Exception {
        // A server version one above the installed one counts as newer.
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("new_version_code", String.valueOf(installedVersionCode() + 1)));
        try {
            GameRun run = GameRun.toHomeMenu();
            MenuScreen home = revisitHomeMenu(run);
            run.tap(actor(home, "updateIconButton"));
            run.frames(150);
            assertEquals("Versi baru telah tersedia.\n\nKlik tombol OK untuk meng-update.", text(GameRun.field(home, "messageLabel")));
            run.tap(actor(home, "okButton"));
            run.frames(100);
            Intent started = shadowOf(run.launcher).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.readingapp", started.getDataString());
        } finally {
            // Clears the server values, even on failure, so later tests fetch none.
            FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
        }
    }

    @Test
    public void anObsoleteVersionShowsTheUpdateDialogWhichOpensTheStorePage() throws Exception {
        // The remote config lists the installed version code as obsolete.
        FirebaseRemoteConfig.setServerValues(Collections.singletonMap("obsolete", String.valueOf(installedVersionCode())));
        try {
            GameRun run = GameRun.toHomeMenu();
            revisitHomeMenu(run);
            // The obsolete-version dialog is the object the game returns from getRewardedAdHelper.
            Object dialog = run.game.getRewardedAdHelper();
            // The expected text comes from the game's own translation for the key, with argument
            // 1.
            assertEquals(run.game.getAudioHelper().translate("obsoleteMessage", 1), text(GameRun.field(dialog, "messageLabel")));
            run.tap(actor(dialog, "storeButton"));
            Intent started = shadowOf(run.launcher).getNextStartedActivity();
            assertEquals("https://play.google.com/store/apps/details?id=com.example.learnletters.android", started.getDataString());
        } finally {
            FirebaseRemoteConfig.setServerValues(Collections.<String, String>emptyMap());
        }
    }

    @Test
    public void leavingAFableOfflineShowsTheHouseAdThenTheStoryMenu() throws InterruptedException {
        GameRun run = GameRun.toHomeMenu();
        AudioBook book = run.toFirstFable();
        ConnectivityManager connectivity = (ConnectivityManager) run.launcher.getSystemService(Context.CONNECTIVITY_SERVICE);
        // With no active network, the device counts as offline before the fable is left.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        run.tap(actor(book, "buttonHome"));
        OfflineAdScreen ad = run.until(OfflineAdScreen.class, 20);
        // Waits up to 600 frames, about 9.6 s, for the countdown to reach 0.
        for (int i = 0; i < 600 && (Integer) GameRun.field(ad, "countdown") > 0; i++) {
            run.frames(1);
        }
        run.frames(150);
        // Closing the ad leads to the story menu.
        run.tap(actor(ad, "closeImageButton"));
        run.until(GameScreen.class, 20);
    }
}

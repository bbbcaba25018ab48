/*
 * Represents one note key that plays a sound file chosen by its note name and current instrument
 * through the game's asset manager. pressKey and releaseKey flip a pair of guard flags so repeated
 * calls have no effect. A press starts the note at full volume if its file is loaded, and a
 * release fades it out through repeatedly reposted runnables. setInstrument records the instrument
 * whose file disposeSound will unload, so callers unload before switching, as
 * InstrumentScreen.changeInstrument does.
 */
package piano;

import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Skin;
import app.host.LearningGame;
import game.instruments.InstrumentType;
import com.badlogic.gdx.math.Rectangle;
import u0.h_2;
import u0.r_2;

public class PianoKey extends r_2 {
	/**
	 * Last sound fetched by startSound; fadeOut does nothing while it is null.
	 */
	public Sound sound;
	private final LearningGame game;
	private final String noteName;
	private InstrumentType instrument;
	/**
	 * The instrument whose note file disposeSound unloads.
	 */
	private InstrumentType loadedInstrument;
	private final h_2 overlay;
	/**
	 * A fixed 30 by 140 rectangle created once in the constructor.
	 */
	Rectangle hitBox;
	/**
	 * pressed and released are kept opposite, which makes pressKey and releaseKey ignore repeated
	 * calls.
	 */
	boolean pressed = false;
	boolean released = true;
	public boolean held = false;
	/**
	 * Id returned by the last play, used by the fade to set the volume of that instance and stop
	 * it.
	 */
	private long soundId;

	public PianoKey(LearningGame game, Skin keySkin, String noteName, InstrumentType instrument) {
		this.game = game;
		this.noteName = noteName;
		this.instrument = instrument;
		this.loadedInstrument = instrument;
		final h_2.a_2 style = new h_2.a_2();
		// Skin entries are the note name plus "up" or "down", e.g. "c1up".
		style.p = keySkin.O(String.format("%sup", noteName));
		style.t = keySkin.O(String.format("%sdown", noteName));
		overlay = new h_2(style);
		overlay.h0(Color.I);
		m0(1);
		H0(overlay);
		v0(overlay.K(), overlay.A());
		q0(0, 0);
		hitBox = new Rectangle(L(), N(), 30, 140);
		b1(true);
		// Requests the starting instrument's note file.
		setInstrument(instrument);
	}

	/**
	 * Shared by all fades on this key; each new fade overwrites it.
	 */
	private float fadeStep;

	// lowers the volume a little every frame until it reaches zero, then stops the sound
	private void fadeVolume(final long id, final float startVolume, final float durationSecs) {
		// Step per run is startVolume over 60 times the duration; fadeOut's 1 and 0.5 give 1/30,
		// so about 30 runs bring the volume to zero before stop is called.
		fadeStep = startVolume / (durationSecs * 60f);
		Gdx.a.postRunnable(new Runnable() {
			float volume = startVolume;

			@Override
			public void run() {
				if (volume > 0) {
					volume -= fadeStep;
					sound.setVolume(id, Math.max(volume, 0f));
					Gdx.a.postRunnable(this);
				} else {
					sound.stop(id);
				}
			}
		});
	}

	public void disposeSound() {
		// The path uses loadedInstrument, e.g. for note "c1": the sound folder, "/instruments/",
		// the instrument's string form, "/c1" and the audio extension.
		if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/instruments/" + loadedInstrument + "/" + noteName + game.getAudioExtension(), Sound.class)) {
			game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/instruments/" + loadedInstrument + "/" + noteName + game.getAudioExtension());
		}
	}

	public Rectangle getHitBox() {
		return hitBox;
	}

	public void setInstrument(InstrumentType instrument) {
		// Requests the new instrument's file only if the check finds it not loaded, then records
		// that instrument as loadedInstrument.
		this.loadedInstrument = this.instrument;
		this.instrument = instrument;
		if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/instruments/" + this.instrument + "/" + noteName + game.getAudioExtension(), Sound.class)) {
			game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/instruments/" + this.instrument + "/" + noteName + game.getAudioExtension(), Sound.class);
		}
		this.loadedInstrument = this.instrument;
		game.analyticsTracker.assetManager.G();
	}

	public void startSound() {
		// Plays only if the current instrument's file passes the loaded check; otherwise sound and
		// soundId keep their previous values.
		if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/instruments/" + instrument + "/" + noteName + game.getAudioExtension(), Sound.class)) {
			sound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/instruments/" + instrument + "/" + noteName + game.getAudioExtension(), Sound.class);
			soundId = sound.play();
			sound.setVolume(soundId, 1);
		}
		setHeld(false);
	}

	public void setHeld(final boolean held) {
		this.held = held;
	}

	public void fadeOut() {
		if (sound != null) fadeVolume(soundId, 1f, 0.5f);
	}

	public void pressKey() {
		// Ignores a press while the key is already pressed, so the note is not restarted.
		if (pressed) {
			return;
		}
		released = false;
		pressed = true;
		m0(1);
		overlay.V1(true);
		startSound();
	}

	public void releaseKey() {
		// Ignores a release of a key that is not pressed, so fadeOut runs once per press.
		if (released) {
			return;
		}
		pressed = false;
		released = true;
		overlay.V1(false);
		t0(1.0f);
		fadeOut();
	}
}

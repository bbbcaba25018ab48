/*
 * Builds an on-screen keyboard of eight note keys with a row of eight instrument buttons and
 * particle effects, and routes touches on the piano image to those keys. A press or drag goes
 * through handleTouch, which tests a small touch rectangle against each key's hit box, presses the
 * keys it hits, releases the rest, and starts clef and ring particles. Instrument buttons and the
 * white box call changeInstrument, which makes every key unload its current note and load the new
 * instrument's note; for non-premium users, buttons after index 3 show a premium prompt instead.
 * releaseResources disposes the particle effects, fonts and loaded sounds this screen created.
 */
package piano;

import app.chick.ParticleEffectHolder;
import app.chick.PausableGroup;
import com.badlogic.gdx.utils.Array;
import app.audiobook.AudioBookManager;
import app.game2.GameScreen;
import app.host.LearningGame;
import game.instruments.InstrumentType;
import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Table;
import u0.h_2;
import u0.t_2;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;

public class InstrumentScreen extends PausableGroup {

	private float pressTime;
	private boolean pressed;
	private boolean touching;
	private ParticleEffectHolder starTailEffect;
	private ParticleEffectHolder purrLoveEffect;
	private boolean meowEnabled = true;
	/**
	 * Order matters: index 0 is what the white box returns to, index 6 ("meow") turns on the cat
	 * tops, and indexes 4 to 7 are premium-only in the button handler.
	 */
	String[] instrumentNames = { "xylophone", "piano", "flute", "guitar", "accordion", "saxophone", "meow", "drum" };
	private int selectedIndex = 0;
	/**
	 * Keys are named note plus octave, e.g. "e1"; that name builds the key's skin entries, its
	 * overlay's Top and CatTop entries and its sound file name.
	 */
	String[] noteNames = { "c", "d", "e", "f", "g", "a", "b" };
	/**
	 * The keyboard loop stops at c2, so only 8 keys are built: c1 through b1 (7) plus c2, and
	 * octave 3 is never reached.
	 */
	int octaveCount = 3;
	private Array<ParticleEffectHolder> leftClefParticles = new Array<ParticleEffectHolder>();
	private Array<ParticleEffectHolder> rightClefParticles = new Array<ParticleEffectHolder>();
	private Array<ParticleEffectHolder> ringParticles = new Array<ParticleEffectHolder>();
	/**
	 * Eight tints, one for each left and right clef particle pair created in addClefParticles.
	 */
	private Color[] clefColors = { Color.n("fd6766"), Color.n("fdaa66"), Color.n("fdd466"), Color.n("b8fd66"), Color.n("4ef691"), Color.n("66fdfb"), Color.n("6691fd"), Color.n("c966fd") };
	/**
	 * Reused by collectHitBoxes on every call.
	 */
	Array<Rectangle> hitBoxes = new Array<Rectangle>();
	Vector2 tmpVector = new Vector2();
	final LearningGame game;
	final GameScreen parentScreen;
	private final InstrumentType initialInstrument;
	private final float originX;
	private final float originY;
	/**
	 * A 4 by 4 rectangle moved to each touch point and tested against the key hit boxes in
	 * handleTouch.
	 */
	private final Rectangle touchRect;
	private l0.o_2 tmpRect;
	private Sound clickSound;
	private Array<BitmapFont> disposables;
	private t_2 premiumLabel;
	Vector2 touchPoint;
	private final Group effectGroup;
	/**
	 * keys and keyOverlays are filled in the same loop, so index i in one matches index i in the
	 * other; handleTouch relies on this pairing.
	 */
	final Array<PianoKey> keys;
	final Array<h_2> keyOverlays;
	private final Image pianoImage;
	private final Image whiteBox;
	private final Image lowerBox;
	Array<h_2> instrumentButtons;
	private final ButtonGroup buttonList;
	private final Table topRow;
	private final Table bottomRow;

	public InstrumentScreen(final LearningGame game, final GameScreen parentScreen, final InstrumentType instrument, final float originX, final float originY) {
		this.game = game;
		this.parentScreen = parentScreen;
		initialInstrument = instrument;
		this.originX = originX;
		this.originY = originY;
		final int appWidth = game.getScreenWidth();
		final int appHeight = game.getScreenHeight();
		touchRect = new Rectangle(0f, 0f, 4f, 4f);
		tmpRect = new l0.o_2();
		game.analyticsTracker.prepareAssets();
		clickSound = game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class);
		disposables = new Array<BitmapFont>();
		final BitmapFont font = LearningGame.contentManager.generateFont(14, AudioBookManager.fontMilky);
		// Kept so releaseResources can dispose the generated font.
		disposables.a(font);
		final t_2.a_2 labelStyle = new t_2.a_2();
		labelStyle.p = font;
		labelStyle.a = game.getSkin().H("rounded15");
		premiumLabel = new t_2("Premium Only", labelStyle);
		premiumLabel.h0(Color.I);
		premiumLabel.q0(appWidth / 2 - premiumLabel.K() / 2f, -premiumLabel.A());
		premiumLabel.b2().r(-15f);
		touchPoint = new Vector2();
		effectGroup = new Group();
		effectGroup.v0(appWidth, appHeight);
		effectGroup.x0(Touchable.disabled);
		keys = new Array<PianoKey>();
		keyOverlays = new Array<h_2>();
		pianoImage = new Image(parentScreen.getOverlay().K("piano"));
		pianoImage.q0(originX, originY);
		pianoImage.t();
		whiteBox = new Image(game.getSkin().K("boxWhite"));
		whiteBox.v0(appWidth, appHeight);
		whiteBox.h0(Color.i);
		whiteBox.t0(0f);
		whiteBox.m0(1);
		whiteBox.k(Actions.b(0f));
		// Tapping the white box resets to xylophone with plain tops and the first button, and
		// plays the meow d1 note only if it passes the same loaded check the constructor uses
		// before requesting it.
		whiteBox.m(new ClickListener() {
			@Override
			public boolean i(InputEvent event, float x, float y, int pointer, int button) {
				// Touches from any pointer but the first go straight to the parent handler without
				// changing the instrument.
				if (pointer > 0) {
					return super.i(event, x, y, pointer, button);
				}
				if (meowEnabled) {
					changeInstrument("xylophone");
					setCatTops(false);
					instrumentButtons.get(0).V1(true);
					if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/instruments/meow/d1" + game.getAudioExtension(), Sound.class)) {
						game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/instruments/meow/d1" + game.getAudioExtension(), Sound.class).play();
					}
				}
				return super.i(event, x, y, pointer, button);
			}
		});
		lowerBox = new Image(game.getSkin().K("boxWhite"));
		lowerBox.v0(appWidth, appHeight / 2f);
		lowerBox.h0(originY > 300f ? Color.x : Color.n("fdd59a"));
		// The first handler forwards a press, the second forwards a press on every call and also
		// moves the star tail to the point and calls P on its effect, and the third gives the star
		// tail the same (-10, -10) as addStarTail and forwards a release.
		pianoImage.m(new InputListener() {
			@Override
			public boolean i(InputEvent event, float x, float y, int pointer, int button) {
				final Vector2 stageCoords = new Vector2(x, y);
				final Vector2 point = pianoImage.V(stageCoords);
				touchRect.j(point.f, point.g);
				handleTouch(x, y, false);
				return true;
			}

			@Override
			public void j(InputEvent event, float x, float y, int pointer) {
				super.j(event, x, y, pointer);
				final Vector2 stageCoords = new Vector2(x, y);
				final Vector2 point = pianoImage.V(stageCoords);
				touchRect.j(point.f, point.g);
				handleTouch(x, y, false);
				starTailEffect.q0(x, y);
				starTailEffect.setTint(colorToFloats(Color.q));
				starTailEffect.getEffect().P();
			}

			@Override
			public void k(final InputEvent event, final float x, final float y, final int pointer, final int button) {
				starTailEffect.q0(-10f, -10f);
				final Vector2 stageCoords = new Vector2(x, y);
				final Vector2 point = pianoImage.V(stageCoords);
				touchRect.j(point.f, point.g);
				handleTouch(x, y, true);
			}
		});
		instrumentButtons = new Array<h_2>();
		buttonList = new ButtonGroup<>();
		final Table instrumentRow = new Table();
		instrumentRow.v0(appWidth * 0.6f, 80f);
		// One button per instrument name; each button stores its name, which the click handler
		// later passes to changeInstrument.
		for (int i = 0; i < instrumentNames.length; i++) {
			final h_2.a_2 style = new h_2.a_2();
			style.p = parentScreen.getOverlay().H(instrumentNames[i].toLowerCase() + "Up");
			style.t = parentScreen.getOverlay().H(instrumentNames[i].toLowerCase() + "Down");
			instrumentButtons.a(new h_2(style));
			instrumentButtons.get(i).k0(instrumentNames[i]);
			instrumentButtons.get(i).b1(true);
			instrumentButtons.get(i).m0(1);
			// Copied into a final local so each listener keeps its own button index.
			final int index = i;
			instrumentButtons.get(i).m(new ClickListener() {
				public void k(InputEvent event, float x, float y, int pointer, int button) {
					super.k(event, x, y, pointer, button);
					// instruments after the fourth need the premium unlock
					if (!game.getAdServiceProvider().isPremium(game.getPlatformCode()) && index > 3) {
						showPremiumPrompt();
						// selectedIndex is not updated on this path, so the button reapplied here
						// is the one chosen before.
						instrumentButtons.get(selectedIndex).V1(true);
					} else {
						// Cat tops follow whether meow (index 6) was chosen, and selectedIndex is
						// updated so a later premium denial falls back to this button.
						setCatTops(index == 6);
						selectedIndex = index;
						changeInstrument(instrumentButtons.get(index).B());
						if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class)) {
							game.analyticsTracker.assetManager.I(game.getSoundFolder() + "/clickCluck" + game.getAudioExtension(), Sound.class).play();
						}
						// Stores the chosen button's position, converted through the row, in
						// touchPoint.
						touchPoint.d(instrumentRow.V(new Vector2(instrumentButtons.get(index).L(), instrumentButtons.get(index).N())));
					}
				}
			});
			instrumentRow.i1(instrumentButtons.n().F1(2f, 6f, 2f, 6f));
			if (i == 3) {
				instrumentRow.L1();
			}
			buttonList.a(instrumentButtons.n());
		}
		instrumentRow.q0(pianoImage.L() + pianoImage.K() / 2f - instrumentRow.K() / 2f, pianoImage.N() + 174f);
		topRow = new Table();
		bottomRow = new Table();
		final h_2.a_2 catTopStyle = new h_2.a_2();
		catTopStyle.p = game.getSkin().H("sideboardCyan");
		catTopStyle.q = game.getSkin().H("sideboardCyanChecked");
		// Counts keys across both octaves and gives each key listener the index it acts on.
		int keyIndex = 0;
		boolean finalIssss = false;
		// Adding c2 ends both loops: the inner break leaves the note loop and finalIssss stops the
		// octave loop.
		for (int octave = 1; octave <= octaveCount && !finalIssss; octave++) {
			for (int i = 0; i < noteNames.length; i++) {
				keys.a(new PianoKey(game, parentScreen.getOverlay(), noteNames[i] + octave, instrument));
				keys.n().m0(1);
				keys.n().k0(noteNames[i] + octave);
				System.out.println("finalIssss: " + i);
				// Captured copy, since keyIndex keeps changing after the listener is created.
				final int key = keyIndex;
				keys.get(keyIndex).m(new ClickListener() {
					public boolean i(InputEvent event, float x, float y, int pointer, int button) {
						System.out.println("keyDown: " + key);
						keys.get(key).pressKey();
						return super.i(event, x, y, pointer, button);
					}
					public void k(InputEvent event, float x, float y, int pointer, int button) {
						System.out.println("touchUp: " + key);
						keys.get(key).releaseKey();
						super.k(event, x, y, pointer, button);
					}
				});
				keyIndex++;
				topRow.i1(keys.n()).r(0f).m();
				parentScreen.getOverlay().K(noteNames[i] + octave + "Bottom");
				final h_2.a_2 overlayStyle = new h_2.a_2();
				// Overlays start with the plain Top entry; setCatTops later swaps between the
				// "Top" and "CatTop" entries of the same note.
				overlayStyle.p = parentScreen.getOverlay().O(noteNames[i] + octave + "Top");
				keyOverlays.a(new h_2(overlayStyle));
				keyOverlays.n().m0(4);
				// Overlays are not touchable, so touches pass through to the keys and the piano
				// image.
				keyOverlays.n().x0(Touchable.disabled);
				keyOverlays.n().b1(true);
				keyOverlays.n().k0(noteNames[i] + octave);
				bottomRow.i1(keyOverlays.n()).r(0f).m();
				// the keyboard ends with the c of the second octave
				if (noteNames[i].equals("c") && octave == 2) {
					finalIssss = true;
					break;
				}
			}
		}
		topRow.f1();
		bottomRow.f1();
		topRow.q0(pianoImage.L() + pianoImage.K() / 2f - topRow.K() / 2f, pianoImage.N() + 42f);
		// Both rows are centred on the piano image using topRow's width.
		bottomRow.q0(pianoImage.L() + pianoImage.K() / 2f - topRow.K() / 2f, pianoImage.N() + pianoImage.A() - bottomRow.A() + 24f);
		addClefParticles("leftClef.p");
		addPurrLoveEffect("purrLove.p");
		addStarTail();
		new Group();
		H0(pianoImage);
		H0(topRow);
		H0(bottomRow);
		H0(instrumentRow);
		H0(whiteBox);
		H0(effectGroup);
		H0(premiumLabel);
		m0(1);
		resetKeys();
		// Deferred through an action on the first key: when it runs, it turns on cat tops, checks
		// the meow button and spawns one ring particle per key at that key's position converted
		// through topRow; until then playRingForKey finds no ring to start.
		keys.get(0).k(Actions.G(Actions.f(0f), Actions.A(new Runnable() {
			public void run() {
				setCatTops(true);
				instrumentButtons.get(6).V1(true);
				for (int i = 0; i < keys.g; i++) {
					spawnKeyParticle(keys.get(i), "ringKey.p");
				}
			}
		})));
		// Requests the meow d1 note only when it is not already loaded, so the white box handler
		// and releaseResources find it by the same path.
		if (!game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/instruments/meow/d1" + game.getAudioExtension(), Sound.class)) {
			game.analyticsTracker.assetManager.Z(game.getSoundFolder() + "/instruments/meow/d1" + game.getAudioExtension(), Sound.class);
		}
	}

	/**
	 * The sunburst is hidden by the runnable that ends the white box's action sequence, so both
	 * stay in step; the label's slide sequence runs alongside them.
	 */
	public void showPremiumPrompt() {
		parentScreen.showSunburst();
		whiteBox.t0(1f);
		whiteBox.k(Actions.I(Actions.d(0.4f, 0.6f, Interpolation.I), Actions.f(1.1f), Actions.d(0f, 0.3f, Interpolation.a), Actions.A(new Runnable() {
			public void run() {
				parentScreen.hideSunburst();
				whiteBox.t0(0f);
			}
		})));
		premiumLabel.p();
		premiumLabel.k(Actions.J(Actions.o(premiumLabel.L(), -premiumLabel.A()), Actions.q(premiumLabel.L(), 30f, 0.3f, Interpolation.F), Actions.f(1.5f), Actions.q(premiumLabel.L(), -premiumLabel.A(), 0.3f, Interpolation.F), Actions.A(new Runnable() {
			public void run() {
			}
		})));
	}

	@Override
	public void j(float delta) {
		super.j(delta);
	}

	/**
	 * Queues the same action on every key; with no keys it does nothing.
	 */
	public void resetKeys() {
		for (int i = 0; i < keys.g; i++) {
			keys.get(i).m0(1);
			keys.get(i).k(Actions.F(Actions.D(1f, 1f, 0.3f, Interpolation.R)));
		}
	}

	/**
	 * Matches case-insensitively against enum names, so "Drum" gives DRUM; any name not matched,
	 * including "xylophone", falls back to XYLOPHONE.
	 */
	public void changeInstrument(String instrument) {
		System.out.println("changeInstrument---> " + instrument);
		InstrumentType type = InstrumentType.XYLOPHONE;
		if (instrument.equalsIgnoreCase(InstrumentType.PIANO.name())) {
			type = InstrumentType.PIANO;
		} else if (instrument.equalsIgnoreCase(InstrumentType.DRUM.name())) {
			type = InstrumentType.DRUM;
		} else if (instrument.equalsIgnoreCase(InstrumentType.MEOW.name())) {
			type = InstrumentType.MEOW;
		} else if (instrument.equalsIgnoreCase(InstrumentType.GUITAR.name())) {
			type = InstrumentType.GUITAR;
		} else if (instrument.equalsIgnoreCase(InstrumentType.ACCORDION.name())) {
			type = InstrumentType.ACCORDION;
		} else if (instrument.equalsIgnoreCase(InstrumentType.FLUTE.name())) {
			type = InstrumentType.FLUTE;
		} else if (instrument.equalsIgnoreCase(InstrumentType.SAXOPHONE.name())) {
			type = InstrumentType.SAXOPHONE;
		}
		// disposeSound must come before setInstrument, because it unloads the file of
		// loadedInstrument, which setInstrument overwrites.
		for (int i = 0; i < keys.g; i++) {
			keys.get(i).disposeSound();
			keys.get(i).setInstrument(type);
		}
	}

	/**
	 * Rebuilds each overlay's style from its stored note name plus a suffix, e.g. "g1" becomes
	 * "g1CatTop" when enabled and "g1Top" otherwise.
	 */
	public void setCatTops(final boolean enabled) {
		for (int i = 0; i < keyOverlays.g; i++) {
			final h_2.a_2 style = new h_2.a_2();
			style.p = parentScreen.getOverlay().O(keyOverlays.get(i).B() + (enabled ? "CatTop" : "Top"));
			keyOverlays.get(i).Y1(style);
		}
	}

	/**
	 * Copies the four colour components, in field order, into a new array, the form that setTint
	 * takes.
	 */
	public float[] colorToFloats(Color color) {
		final float[] arr = { color.a, color.b, color.c, color.d };
		return arr;
	}

	/**
	 * Creates one left and one right clef effect per clef colour, so both lists end with 8 entries
	 * in the same colour order.
	 */
	public void addClefParticles(final String particleName) {
		for (int i = 0; i < clefColors.length; ++i) {
			leftClefParticles.a(new ParticleEffectHolder("particleffects/" + "leftClef.p"));
			leftClefParticles.n().setTint(colorToFloats(clefColors[i]));
			leftClefParticles.n().q0(pianoImage.L() + 70f, pianoImage.N() + pianoImage.A() - 60f);
			effectGroup.H0(leftClefParticles.n());
			rightClefParticles.a(new ParticleEffectHolder("particleffects/" + "rightClef.p"));
			rightClefParticles.n().setTint(colorToFloats(clefColors[i]));
			rightClefParticles.n().q0(pianoImage.L() + pianoImage.K() - 76f, pianoImage.N() + pianoImage.A() - 60f);
			effectGroup.H0(rightClefParticles.n());
		}
	}

	/**
	 * Places the ring at the key's position converted through topRow, offset by values read from
	 * the first key, so every ring gets the same offset.
	 */
	public void spawnKeyParticle(final PianoKey key, final String particleName) {
		tmpVector.d(topRow.V(new Vector2(key.L(), key.N())));
		ringParticles.a(new ParticleEffectHolder("particleffects/" + particleName));
		// The ring carries the key's name so playRingForKey can find it.
		ringParticles.n().k0(key.B());
		ringParticles.n().q0(tmpVector.f + keys.get(0).K() / 2f, tmpVector.g + keys.get(0).A() / 2f);
		effectGroup.H0(ringParticles.n());
	}

	public void addPurrLoveEffect(final String particleName) {
		final Color startColor = Color.e;
		final Color endColor = Color.E;
		purrLoveEffect = new ParticleEffectHolder("particleffects/" + particleName);
		purrLoveEffect.setTint(colorToFloats(endColor));
		effectGroup.H0(purrLoveEffect);
	}

	/**
	 * Starts at (-10, -10), the same spot the touch-up handler returns it to.
	 */
	public void addStarTail() {
		starTailEffect = new ParticleEffectHolder("particleffects/" + "starTail.p");
		starTailEffect.q0(-10f, -10f);
		effectGroup.H0(starTailEffect);
	}

	/**
	 * The font list is cleared after disposal, so a second call does not dispose the same fonts
	 * again.
	 */
	public void releaseResources() {
		starTailEffect.disposeEffect();
		purrLoveEffect.disposeEffect();
		if (game.analyticsTracker.assetManager.Y(game.getSoundFolder() + "/instruments/meow/d1" + game.getAudioExtension(), Sound.class)) {
			game.analyticsTracker.assetManager.g0(game.getSoundFolder() + "/instruments/meow/d1" + game.getAudioExtension());
		}
		for (final ParticleEffectHolder effect : leftClefParticles) {
			effect.disposeEffect();
		}
		for (final ParticleEffectHolder effect : rightClefParticles) {
			effect.disposeEffect();
		}
		for (final ParticleEffectHolder effect : ringParticles) {
			effect.disposeEffect();
		}
		for (final BitmapFont font : disposables) {
			font.dispose();
		}
		disposables.clear();
		game.analyticsTracker.releaseAssets();
		for (final PianoKey key : keys) {
			key.disposeSound();
		}
	}

	@Override
	public void u(Z.b_2 batch, float parentAlpha) {
		super.u(batch, parentAlpha);
	}

	/**
	 * Both lists are filled together in addClefParticles, so the left list's size also bounds the
	 * right list. The loop bound calls randomBetween on every check, so the count started varies
	 * with each draw, and starting always begins at index 0.
	 */
	public void startClefEffects() {
		for (int i = 0; i < LearningGame.contentManager.randomBetween(1, leftClefParticles.g); ++i) {
			leftClefParticles.get(i).getEffect().P();
		}
		for (int i = 0; i < LearningGame.contentManager.randomBetween(1, leftClefParticles.g); ++i) {
			rightClefParticles.get(i).getEffect().P();
		}
	}

	/**
	 * Starts every ring whose stored name matches the key's name, ignoring case; before the
	 * startup runnable spawns the rings, nothing matches.
	 */
	public void playRingForKey(final PianoKey key) {
		for (int i = 0; i < ringParticles.g; ++i) {
			if (ringParticles.get(i).B().equalsIgnoreCase(key.B())) {
				ringParticles.get(i).getEffect().P();
			}
		}
	}

	/**
	 * Returns the shared hitBoxes list refilled with each key's own rectangle, so the result
	 * changes on the next call, and editing an entry changes that key's hit box.
	 */
	public Array<Rectangle> collectHitBoxes() {
		hitBoxes.clear();
		for (int i = 0; i < keys.g; ++i) {
			hitBoxes.a(keys.get(i).getHitBox());
		}
		return hitBoxes;
	}

	public Rectangle getTouchRect() {
		return touchRect;
	}

	public Array<PianoKey> getKeys() {
		return keys;
	}

	/**
	 * For each key, a hit with up true releases it and resets its overlay, while a hit with up
	 * false presses it, passes 1.0 and 0.7 to its overlay, clears the press timer and starts clef
	 * and ring effects; any key not hit is released and reset. Dragging from one key to another
	 * therefore releases the first, and because pressKey and releaseKey ignore repeats, calling
	 * them on every move has no repeated effect.
	 */
	public void handleTouch(final float x, final float y, final boolean up) {
		touchRect.j(x, y);
		System.out.println("x: " + x);
		for (int i = 0; i < keys.g; ++i) {
			if (keys.get(i).getHitBox().b(touchRect)) {
				final PianoKey key = keys.get(i);
				if (up) {
					key.releaseKey();
					keyOverlays.get(i).u0(1.0f, 1.0f);
					touching = false;
				} else {
					key.pressKey();
					keyOverlays.get(i).u0(1.0f, 0.7f);
					pressTime = 0.0f;
					pressed = false;
					touching = true;
					startClefEffects();
					playRingForKey(keys.get(i));
				}
			} else {
				keys.get(i).releaseKey();
				keyOverlays.get(i).u0(1.0f, 1.0f);
			}
		}
	}
}

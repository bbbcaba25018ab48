/*
 * Builds a playable instrument board as a scene2d group: eight keys over a piano image, a row of
 * note caps, eight instrument buttons in two rows of four, a walking cat character, a full-screen
 * black overlay named cat, a premium notice and tinted particle effects. The keys, caps, piano and
 * stripes are touch-disabled, so taps fall through to the full-screen backdrop. The backdrop's
 * listener hit-tests the keys against a small probe rectangle and plays them. Instrument buttons
 * go through changeInstrument and updateNoteTopTextures, which change the sound and cap graphics
 * of the keys together. Effects are created once in the constructor into lists that
 * startClefEffects, playRingEffect and dispose4 later walk.
 */
package game.instruments;

import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import app.chick.ParticleEffectHolder;
import app.chick.PausableGroup;
import app.host.LearningGame;
import com.badlogic.gdx.audio.Sound;
import app.audiobook.AudioBookManager;
import characters.CatCharacter;
import characters.MeowOverlay;
import piano.PianoKey;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import app.game2.XylophoneScreen;
import com.badlogic.gdx.scenes.scene2d.ui.ButtonGroup;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import ui.Label2;
import com.badlogic.gdx.scenes.scene2d.ui.Table;

public class InstrumentScreen extends PausableGroup {
	final XylophoneScreen host;
	final LearningGame game;
	private final InstrumentType instrument;
	private Sound clickSound;

	private Label2 premiumButton;
	/**
	 * Reused to hold the stage position of the tapped instrument button before the cat character
	 * walks there.
	 */
	Vector2 touchPoint;
	private final Group group;
	private boolean notePressed;
	private boolean noteReleased;
	private float touchTime;
 	private final Image piano;
	private final Image cat;
	/**
	 * True until playMeowIntro's fade completes; while true, a first-finger tap on the black
	 * overlay wakes the cat and switches back to xylophone.
	 */
	private boolean meowReady = true;

	/**
	 * The array index is the button index: 6 is meow and indexes above 3 are premium-gated. Each
	 * name plus "Up" and "Down" must exist as a drawable in the host scene.
	 */
	String[] instrumentNames  = {
			"xylophone","piano","flute","guitar","accordion","saxophone","meow","drum"
	};
	com.badlogic.gdx.utils.Array<ImageButton> instrumentButtons;
	/**
	 * Starts at 0 (xylophone) even though startup checks the meow button, so a locked tap before
	 * any unlocked choice re-checks button 0.
	 */
	private int selectedIndex = 0;

	/**
	 * Joined with an octave number to name keys, caps and rings, e.g. "c1"; playRingEffect and
	 * updateNoteTopTextures depend on these shared names.
	 */
	String[] noteNames = { "c", "d", "e", "f", "g", "a", "b" };

	/**
	 * notes and noteTops are filled in step, so index i in one matches index i in the other;
	 * checkNotes relies on this pairing.
	 */
	final Array<PianoKey> notes;
	final Array<ImageButton> noteTops;
	private final Table noteRow;
	private final Table topRow;
	private final ButtonGroup buttonList;
	private final MeowOverlay meowOverlay;
	private final CatCharacter catCharacter;
	/**
	 * The labelled break at "c2" in the constructor stops building after 8 keys, so values above 2
	 * change nothing.
	 */
	int octaves = 3;
	private final Image backdrop;

	/**
	 * A 4x4 probe; moveTo puts its lower-left corner at the touch, so it covers x to x+4 and y to
	 * y+4.
	 */
	private final Rectangle touchRect;

	private com.badlogic.gdx.graphics.glutils.ShapeRenderer shapeRenderer;
	private ParticleEffectHolder starEffect;
	private ParticleEffectHolder purrEffect;
	private Array<BitmapFont> disposables;

	/**
	 * Both clef lists get one effect per effectColors entry, in color order, so index 0 is the red
	 * one.
	 */
	private Array<ParticleEffectHolder> leftClefEffects = new Array<ParticleEffectHolder>();
	private Array<ParticleEffectHolder> rightClefEffects = new Array<ParticleEffectHolder>();
	/**
	 * Holds one effect per key, named after that key, so playRingEffect can find a key's ring by
	 * name.
	 */
	private Array<ParticleEffectHolder> ringEffects = new Array<ParticleEffectHolder>();
	private Color[] effectColors = new Color[] {
			Color.valueOf("fd6766"),
			Color.valueOf("fdaa66"),
			Color.valueOf("fdd466"),
			Color.valueOf("b8fd66"),
			Color.valueOf("4ef691"),
			Color.valueOf("66fdfb"),
			Color.valueOf("6691fd"),
			Color.valueOf("c966fd")
	};
	Vector2 tmpPoint = new Vector2();

	/**
	 * Reused by collectNoteBounds; its contents are replaced on each call.
	 */
	Array<Rectangle> noteBounds = new Array<Rectangle>();
	public InstrumentScreen(final LearningGame game, final XylophoneScreen host, InstrumentType instrument) {
		super();
		this.game = game;
		this.host = host;
		this.instrument = instrument;

		int gw = game.getScreenWidth();
		int gh = game.getScreenHeight();

		touchRect = new Rectangle(0,0,4,4);
		shapeRenderer = new com.badlogic.gdx.graphics.glutils.ShapeRenderer();
		// AssetManager.get throws when an asset is not loaded, so the click-sound fetch below
		// relies on loadAll having loaded it.
		game.analyticsTracker.loadAll();
		clickSound = game.analyticsTracker.assetManager.get(game.getSoundFolder()+"/clickCluck"+game.getAudioExtension(), Sound.class);


		disposables = new Array<BitmapFont>();
		BitmapFont mfnt = LearningGame.contentManager.generateFont(14, AudioBookManager.fontMilky);
		disposables.add(mfnt);
		Label2.LabelStyle ls = new Label2.LabelStyle();
		ls.font = mfnt;
		ls.background = game.getSkin().getDrawable("rounded15");

		premiumButton = new Label2("Premium Only", ls);
		premiumButton.setColor(Color.PINK);
		// Centered and parked just below the screen bottom at y equal to minus its height;
		// playCatJump slides it into view.
		premiumButton.setPosition(gw / 2 - premiumButton.getWidth() / 2, -premiumButton.getHeight());
		premiumButton.getLabelCell().pad(-15);
		touchPoint = new Vector2();

		group = new Group();
		group.setSize(gw, gh);
		// Holds only particle effects; with touch disabled, taps pass through them to the actors
		// below.
		group.setTouchable(Touchable.disabled);

		notes = new Array<PianoKey>();
		noteTops = new Array<ImageButton>();

		piano = new Image(host.getScene().getRegion("piano"));
		// Sits 100 units up on tablets, 0 otherwise; the rows, overlay and effects below are
		// placed relative to the piano's x and y.
		piano.setPosition(gw / 2f - piano.getWidth() / 2, game.isTablet() ? 100 : 0);
		piano.setTouchable(Touchable.disabled);

		// The image named cat is a screen-sized black box, hidden by scale 0 and alpha 0;
		// playCatJump, bounceCat and playMeowIntro scale and fade it.
		cat = new Image(game.getSkin().getRegion("boxWhite"));
		cat.setSize(gw, gh);
		cat.setColor(Color.BLACK);
		cat.setScale(0);
		cat.setOrigin(1);
		cat.addAction(Actions.alpha(0));
		cat.addListener(new ClickListener(){

			@Override
			public boolean touchDown(InputEvent event, float x, float y, int pointer, int b) {
				// Only the first finger runs the wake-up; other pointers get just the default
				// click handling.
				if (pointer > 0) return super.touchDown(event, x, y, pointer, b);
				if (meowReady){
					catCharacter.wakeUp();
					//sets instrument and changes note graphics too
					changeInstrument("xylophone");
					//switches note tops back from the meow textures
					updateNoteTopTextures(false);
					instrumentButtons.get(0).setChecked(true);
					// The meow sound is only queued for loading at the end of the constructor, so
					// isLoaded guards against AssetManager.get throwing before it is ready.
					if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/instruments/meow/d1"+game.getAudioExtension(), Sound.class)) {
						game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/instruments/meow/d1"+game.getAudioExtension(), Sound.class).play();
					}
				}
				return super.touchDown(event, x, y, pointer, b);
			}
		});

		backdrop = new Image(game.getSkin().getRegion("boxWhite"));
		backdrop.setSize(gw, gh);
		backdrop.setColor(Color.valueOf("fdd59a"));
		backdrop.addListener(new InputListener() {
			/**
			 * presses the notes under the touch rectangle and releases the others;
			 * slid marks a touch that is being lifted
			 */
			private void checkNotes(float x, float y, boolean slid){
				// Keys under the probe are pressed on down and drag, and every other key is
				// released, so dragging across the keyboard moves the pressed state from key to
				// key.
				for (int i = 0; i < notes.size; i++) {
					if (notes.get(i).getHitBox().overlaps(touchRect)){
						PianoKey note = notes.get(i);
						if (slid) {
							note.releaseKey();
							noteTops.get(i).setScale(1.0f, 1.0f);
							noteReleased = false;
							boolean wasPressed = notePressed;
						} else {
							note.pressKey();
							// The cap's origin is its bottom edge (alignment 4), so scaling its
							// height to 0.7 squashes it downward; scale 1 restores it.
							noteTops.get(i).setScale(1.0f, 0.7f);
							meowOverlay.showAt(notes.get(i).getX(), notes.get(i).getY());
							touchTime = 0;
							notePressed = false;
							noteReleased = true;
							// Each press starts a random number of clef bursts plus the pressed
							// key's own ring.
							startClefEffects();
							playRingEffect(notes.get(i));
						}
					} else {
						notes.get(i).releaseKey();
						noteTops.get(i).setScale(1.0f, 1.0f);

					}
				}
			}

			@Override
			public boolean touchDown (InputEvent event, float x, float y, int pointer, int button) {
				// Returning true is what makes scene2d send later drag and up events to this
				// listener; extra fingers are claimed but play nothing.
				if (pointer > 0) return true;
				touchRect.moveTo(x, y);
				checkNotes(x, y, false);
				catCharacter.faceTowards(x);
				moveCatTo(x, y);
				return true;
			}

			@Override
			public void touchDragged (InputEvent event, float x, float y, int pointer) {
				super.touchDragged(event, x, y, pointer);
				if (pointer > 0) return;
				touchRect.moveTo(x, y);
				checkNotes(x, y, false);
				// The star trail follows the finger and restarts on each drag event; touchUp parks
				// it off-screen at (-10,-10).
				starEffect.setPosition(x, y);
				starEffect.setTint(colorToFloats(Color.CYAN));
				starEffect.getEffect().start();
				catCharacter.faceTowards(x);
				moveCatTo(x, y);
			}

			@Override
			public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
				super.touchUp(event, x, y, pointer, button);
				if (pointer > 0) return;
				starEffect.setPosition(-10, -10);
				meowOverlay.hideOverlay();
				touchRect.moveTo(x, y);
				// With slid true, the key under the lift point is released too, so after a lift no
				// key stays pressed.
				checkNotes(x, y, true);

			}
		});

		instrumentButtons = new Array<ImageButton>();
		buttonList = new ButtonGroup<>();
		Table row1 = new Table();
		row1.setSize(0.6f * gw, 80);
        for (int i = 0; i < instrumentNames.length; i++) {
            ImageButton.ButtonStyle sbs = new ImageButton.ButtonStyle();
            sbs.up = host.getScene().getDrawable(instrumentNames[i].toLowerCase() + "Up");
            sbs.down = host.getScene().getDrawable(instrumentNames[i].toLowerCase() + "Down");

            instrumentButtons.add(new ImageButton(sbs));
            instrumentButtons.get( i).setName(instrumentNames[i]);
            instrumentButtons.get(i).setTransform(true);
			instrumentButtons.get(i).setOrigin(1);
			// A per-iteration copy of i, since the listener runs later and needs its own button's
			// index.
			final int index = i;
            instrumentButtons.get(i).addListener(new ClickListener() {
                @Override
                public void touchUp (InputEvent event, float x, float y, int pointer, int button) {
                    super.touchUp(event, x, y, pointer, button);
                    // Buttons after index 3 (accordion onward) need the unlock. The
                    // non-short-circuit & always evaluates isPremium first. A locked choice puts
                    // the check back on the previously selected button, so the ButtonGroup never
                    // stays on a locked instrument.
                    if (!game.getAdServiceProvider().isPremium(game.getPlatformCode()) & index > 3) {
						//shows premium button if locked instrument is selected.
						playCatJump();
						// Example: a non-premium player on xylophone taps drum (7); the overlay
						// and premium label animate, button 0 is checked again and the instrument
						// stays unchanged.
						instrumentButtons.get(selectedIndex).setChecked(true);
					} else {
						//for the cat/meow button, change the top music note textures
						if (index == 6 ) {
							// Only meow shows the cat caps; any other unlocked choice restores the
							// plain caps.
							updateNoteTopTextures(true);
						} else {
							updateNoteTopTextures(false);
						}
						// Recorded before the switch so later locked taps fall back to this
						// button.
						selectedIndex = index;
                        // select the instrument based on the button name
                        changeInstrument(instrumentButtons.get( index).getName());
						if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/clickCluck"+game.getAudioExtension(),Sound.class)) {
							game.analyticsTracker.assetManager.get(game.getSoundFolder()+"/clickCluck"+game.getAudioExtension(), Sound.class).play();
						}
						// Button coordinates are local to row1, so they are converted to stage
						// space before the cat character walks there.
						touchPoint.set(row1.localToStageCoordinates(new Vector2(instrumentButtons.get(index).getX(), instrumentButtons.get(index).getY())));
						moveCatTo(touchPoint.x, touchPoint.y);
                    }
                }
            });
            row1.add(instrumentButtons.peek().pad(2,6,2,6));
			// After the fourth button (i == 3) the table starts a new row, giving two rows of
			// four.
			if (i == 3) row1.row();
			// ButtonGroup allows one checked button by default, so checking any member unchecks
			// the previous one.
			buttonList.add(instrumentButtons.peek());
		}
		// Centered over the piano, 174 units above its bottom edge.
		row1.setPosition(piano.getX() + piano.getWidth() / 2 - row1.getWidth() / 2, piano.getY() + 174);

		
		noteRow = new Table();
		topRow = new Table();
		ImageButton.ButtonStyle sbs = new ImageButton.ButtonStyle();
		sbs.up = game.getSkin().getDrawable("sideboardCyan");
		sbs.checked = game.getSkin().getDrawable("sideboardCyanChecked");

		// Builds c1 through b1, then c2, and leaves both loops at c2, giving 8 keys and 8 caps.
		outer: for (int i = 1; i <= octaves; i++) {
			for (int j = 0; j < noteNames.length; j++) {
				// Each key starts with the instrument passed to the constructor.
				notes.add(new PianoKey(game, host.getScene(),  noteNames[j] + i, instrument));
				notes.peek().setOrigin(1);
				notes.peek().setName(noteNames[j] + i);
				// The backdrop's listener presses the keys under the touch, so a key lets it through.
				notes.peek().setTouchable(Touchable.disabled);
				noteRow.add(notes.peek()).pad(0).fill();
				host.getScene().getRegion(noteNames[j] + i+"Bottom");
				sbs = new ImageButton.ButtonStyle();
				sbs.up = host.getScene().newDrawable(noteNames[j] + i+"Top");
				noteTops.add(new ImageButton(sbs));
				// Alignment 4 is the bottom edge, the pivot for the press squash in checkNotes.
				noteTops.peek().setOrigin(4);
				noteTops.peek().setTouchable(Touchable.disabled);
				noteTops.peek().setTransform(true);
				noteTops.peek().setName(noteNames[j] + i);
				topRow.add(noteTops.peek()).pad(0).fill();
				if (noteNames[j].equals("c") && i == 2)
					break outer;
			}
		}
		// pack sizes each table to its cells, so the widths used for centering below are real.
		noteRow.pack();
		topRow.pack();
		noteRow.setPosition(piano.getX() + piano.getWidth() / 2 - noteRow.getWidth() / 2, piano.getY() + 42);
		// The caps use noteRow's width for centering, so both rows share a left edge; the caps'
		// top edge sits 24 above the piano's top.
		topRow.setPosition(piano.getX() + piano.getWidth() / 2 - noteRow.getWidth() / 2, piano.getY() + piano.getHeight() - topRow.getHeight() + 24);
		// The overlay is given the key row's width so it spans the keys.
		meowOverlay = new MeowOverlay(game, host, noteRow.getWidth());
		meowOverlay.setPosition(piano.getX() + piano.getWidth() / 2 - meowOverlay.getWidth() / 2, piano.getY() + piano.getHeight() - 10);

		catCharacter = new CatCharacter(game, host, this);
		catCharacter.setPosition(piano.getX() + piano.getWidth() / 2 - catCharacter.getWidth() / 2, piano.getY() + piano.getHeight() - 10);
		// Starts at the piano's top center, then walks to the horizontal middle of the screen at y
		// 0.
		catCharacter.walkTo((float) (gw/2.),0);

		addActor(backdrop);
		float spacing = game.isTablet() ? 30 : 40;
		// Example: a width of 1280 with spacing 40 gives ceil(32.0) = 32 columns; the 16 odd ones
		// at x = 40, 120 and so on get a darker strip, and ceil covers a partial last column.
		int divisions = (int) Math.ceil((double)gw / (double)spacing);
		// striped background: every second column gets a tinted strip
		for (int i = 0; i < divisions; i++) {
			if (i % 2 != 0) {
				Image gridImage = new Image(game.getSkin().getRegion("boxWhite"));
				gridImage.setColor(Color.valueOf("ffc878"));
				gridImage.setSize(spacing, gh);
				// Touch-disabled so taps on a strip reach the backdrop beneath it.
				gridImage.setTouchable(Touchable.disabled);
				gridImage.setPosition(i * spacing, 0);
				addActor(gridImage);
			}
		}

		// These fill group before group joins this screen; group is added after the black overlay,
		// so effects draw above it.
		spawnClefEffects("leftClef.p");
		spawnPurrEffect("purrLove.p");
		spawnStarEffect();

		// Add order is draw order, back to front: backdrop, stripes, cat character, piano, keys,
		// caps, buttons, meow overlay, black overlay, effects, premium label.
		addActor(catCharacter);
		addActor(piano);
		addActor(noteRow);
		addActor(topRow);
		addActor(row1);
		addActor(meowOverlay);
		addActor(cat);
		addActor(group);
		addActor(premiumButton);

		resetNoteAnimations();
		// A zero-delay action runs on the first key's first act, when this screen is already in
		// the actor tree, so ring positions converted to stage space include its parents. Here
		// only the caps and the checked button switch to meow; the keys keep the constructor's
		// instrument.
		notes.get(0).addAction(Actions.sequence(Actions.delay(0), Actions.run(new Runnable() {
			@Override
			public void run() {
				updateNoteTopTextures(true);
				instrumentButtons.get(6).setChecked(true);
				catCharacter.appear();


				for (int i=0; i<notes.size; i++) {
					spawnRingEffect(notes.get(i), "ringKey.p");
				}

			}
		})));

		// load only queues the sound; it becomes available after the asset manager updates, which
		// is why each player checks isLoaded first.
		if (!game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/instruments/meow/d1"+game.getAudioExtension(), Sound.class))
			game.analyticsTracker.assetManager.load(game.getSoundFolder() + "/instruments/meow/d1"+game.getAudioExtension(), Sound.class);
	}


	/**
	 * Backdrop touches pass backdrop-local coordinates here, while button taps pass stage
	 * coordinates.
	 */
	private void moveCatTo(float x, float y) {
		Vector2 touch = new Vector2(x,y);
		catCharacter.walkTo(touch.x,touch.y);
	}

	/**
	 * Shows the black box at full scale and pulses its alpha toward 0.25 every 1.5 s, forever;
	 * clearActions first drops any running fade.
	 */
	public void bounceCat() {
		cat.setScale(1.0f);
		cat.clearActions();
		cat.addAction(Actions.forever(Actions.alpha(.25f, 1.5f, Interpolation.pulse)));
	}

	/**
	 * Releases the particle effects, the meow sound, the fonts made in the constructor and the
	 * assets from loadAll, then fades out each key. Clearing disposables after disposing leaves
	 * nothing to dispose on a second call.
	 */
	public void dispose4() {
		starEffect.disposeEffect();
		purrEffect.disposeEffect();

		if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/instruments/meow/d1"+game.getAudioExtension(), Sound.class)) {
			game.analyticsTracker.assetManager.unload(game.getSoundFolder() + "/instruments/meow/d1"+game.getAudioExtension());
		}

		for (ParticleEffectHolder leftEffect : leftClefEffects) {
			leftEffect.disposeEffect();
		}
		for (ParticleEffectHolder rightEffect : rightClefEffects) {
			rightEffect.disposeEffect();
		}

		for (ParticleEffectHolder ringEffect : ringEffects) {
			ringEffect.disposeEffect();
		}

		for (BitmapFont disposable : disposables) {
			disposable.dispose();
		}

		disposables.clear();
		game.analyticsTracker.unloadAll();

		for (PianoKey note : notes) {
			note.fadeOut();
		}

	}

	/**
	 * Effects near the front of each list start more often than those at the back, because a loop
	 * stops at the first draw not above i.
	 */
	public void startClefEffects(){
		// The loop limit is drawn again on each test, from 1 to the left list's size, for both lists.
		// Both lists get one entry per effect color, so their sizes match.
		for (int i=0; i< LearningGame.contentManager.randomizeInRange(1, leftClefEffects.size); i++){
			leftClefEffects.get(i).getEffect().start();
		}

		for (int i=0; i< LearningGame.contentManager.randomizeInRange(1, leftClefEffects.size); i++){
			rightClefEffects.get(i).getEffect().start();
		}

	}

	/**
	 * Starts every ring whose name matches the key's name, ignoring case; with one ring per key,
	 * that is one ring per press.
	 */
	public void playRingEffect(PianoKey note) {
		for (int i=0; i< ringEffects.size; i++){
			if (ringEffects.get(i).getName().equalsIgnoreCase(note.getName())){
						ringEffects.get(i).getEffect().start();

			}
		}
	}

	/**
	 * The purr burst stays where spawnPurrEffect placed it from the cat character's position at
	 * that time; it does not follow the cat.
	 */
	public void playLoveEffect(){
		purrEffect.getEffect().start();
	}

	/**
	 * Fills the shared noteBounds array with each key's hit box in key order; the next call clears
	 * and refills the same array.
	 */
	public Array<Rectangle> collectNoteBounds(){
		noteBounds.clear();
		for(int i=0; i<notes.size; i++){
			noteBounds.add(notes.get(i).getHitBox());
		}

		return noteBounds;
	}

	public Array<PianoKey> getNotes() {
		return notes;
	}

	/**
	 * Sound.loop starts a new instance on each call, so repeated calls layer purrs until stopPurr,
	 * which stops every instance.
	 */
	public void playPurr(boolean stopPlaying){
		if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/purr"+game.getAudioExtension(), Sound.class)) {
			game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/purr"+game.getAudioExtension(), Sound.class).loop();
		}
	}

	/**
	 * Fades the black box in to 0.4 alpha over 0.6 s, holds 1.1 s and fades out over 0.3 s, then
	 * hides the host's sunburst and shrinks the box to scale 0, about 2 s in all; the premium
	 * label slides alongside.
	 */
	public void playCatJump() {
		host.playSunburst();

		cat.setScale(1.0f);

		cat.addAction(Actions.sequence(Actions.alpha(.4f, 0.6f, Interpolation.fade),
				Actions.delay(1.1f),
				Actions.alpha(0f, 0.3f, Interpolation.fadeOut),
				Actions.run(new Runnable() {
					@Override
					public void run () {
						host.hideSunburst();
						cat.setScale(0.0f);
					}
				})));

		// Clearing actions cancels a slide in progress, and the instant first moveTo resets the
		// label below the screen, so a repeat tap replays the full sequence: up to y 30 in 0.3 s,
		// 1.5 s hold, then back down in 0.3 s.
		premiumButton.clearActions();
		premiumButton.addAction(Actions.sequence(
				Actions.moveTo(premiumButton.getX(),-premiumButton.getHeight()),
				Actions.moveTo(premiumButton.getX(),
						30f, 0.3f,  Interpolation.slide),
				Actions.delay(1.5f),
				Actions.moveTo(premiumButton.getX(), -premiumButton.getHeight(),
						0.3f, Interpolation.slide),
				Actions.run(new Runnable() {
					@Override
					public void run() {

					}
				})));
	}

	public void stopPurr(){
		if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/purr"+game.getAudioExtension(), Sound.class)) {
			game.analyticsTracker.assetManager.get(game.getSoundFolder() + "/purr"+game.getAudioExtension(), Sound.class).stop();
		}
	}

	/**
	 * Fades the black box out over 0.6 s, then hides it; the first run also unloads the c2 meow
	 * sound and clears meowReady, so later overlay taps no longer wake the cat.
	 */
	public void playMeowIntro(){
		cat.addAction(Actions.sequence(
				Actions.alpha(0, .6f, Interpolation.fade),
				Actions.run(new Runnable() {
					@Override
					public void run () {
						cat.setScale(0.0f);
						if (meowReady){
							if (game.analyticsTracker.assetManager.isLoaded(game.getSoundFolder() + "/instruments/meow/c2"+game.getAudioExtension(), Sound.class)) {
								game.analyticsTracker.assetManager.unload(game.getSoundFolder() + "/instruments/meow/c2"+game.getAudioExtension());
							}
							meowReady = false;
						}

					}
				})));
	}

	@Override
	public void act (float delta) {
		super.act(delta);
	}

	/**
	 * Each key gets a centered, forever-repeating 0.3 s bounce back to scale 1, so any scale
	 * change made elsewhere is eased away until the actions are cleared.
	 */
	public void resetNoteAnimations() {
		for (int i = 0; i < notes.size; i++) {
			notes.get(i).setOrigin(1);
			notes.get(i).addAction(Actions.forever(Actions.scaleTo(1, 1, .3f, Interpolation.bounce)));
		}
	}

	/**
	 * Maps a name to an InstrumentType ignoring case, then fades out each key and gives it that
	 * type. Example: "Guitar" matches and becomes GUITAR; "xylophone" or an unknown name matches
	 * nothing and stays XYLOPHONE.
	 */
	public void changeInstrument(String instrumentName) {
		//This changes the music notes based on the instrument
		System.out.println("changeInstrument---> "+instrumentName);
		InstrumentType selectedInstrument = InstrumentType.XYLOPHONE;
		for (InstrumentType type : InstrumentType.values()) {
				if (instrumentName.equalsIgnoreCase(InstrumentType.PIANO.name()) ||
				instrumentName.equalsIgnoreCase(InstrumentType.DRUM.name()) ||
				instrumentName.equalsIgnoreCase(InstrumentType.MEOW.name()) ||
				instrumentName.equalsIgnoreCase(InstrumentType.GUITAR.name()) ||
				instrumentName.equalsIgnoreCase(InstrumentType.ACCORDION.name())	||
				instrumentName.equalsIgnoreCase(InstrumentType.FLUTE.name())	||
				instrumentName.equalsIgnoreCase(InstrumentType.SAXOPHONE.name())	) {
					//when one of these instrument-type is matched...
					selectedInstrument = InstrumentType.PIANO;
					if (instrumentName.equalsIgnoreCase(InstrumentType.PIANO.name())) selectedInstrument = InstrumentType.PIANO;
					if (instrumentName.equalsIgnoreCase(InstrumentType.DRUM.name())) selectedInstrument = InstrumentType.DRUM;
					if (instrumentName.equalsIgnoreCase(InstrumentType.MEOW.name())) selectedInstrument = InstrumentType.MEOW;
					if (instrumentName.equalsIgnoreCase(InstrumentType.GUITAR.name())) selectedInstrument = InstrumentType.GUITAR;
					if (instrumentName.equalsIgnoreCase(InstrumentType.ACCORDION.name())) selectedInstrument = InstrumentType.ACCORDION;
					if (instrumentName.equalsIgnoreCase(InstrumentType.FLUTE.name())) selectedInstrument = InstrumentType.FLUTE;
					if (instrumentName.equalsIgnoreCase(InstrumentType.SAXOPHONE.name())) selectedInstrument = InstrumentType.SAXOPHONE;
				break;
			}
		}
		for (int i = 0; i < notes.size; i++) {
			notes.get(i).fadeOut();
			notes.get(i).setInstrument(selectedInstrument);
		}
	}

	@Override
	public void draw (Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
	}

	/**
	 * Rebuilds each cap's style from its name: cap "c1" gets drawable "c1CatTop" in cat mode and
	 * "c1Top" otherwise. The meow overlay sits 8 above the piano's top in cat mode and 10 below it
	 * otherwise.
	 */
	public void updateNoteTopTextures(boolean useCatImage){
		for (int i = 0; i < noteTops.size; i++) {
			if (useCatImage){
				ImageButton.ButtonStyle sbs = new ImageButton.ButtonStyle();
				sbs.up = host.getScene().newDrawable(noteTops.get(i).getName()+"CatTop");
				noteTops.get(i).setStyle(sbs);
			} else {
				ImageButton.ButtonStyle sbs = new ImageButton.ButtonStyle();
				sbs.up = host.getScene().newDrawable(noteTops.get(i).getName()+"Top");
				noteTops.get(i).setStyle(sbs);
			}
		}
		if (useCatImage){
			meowOverlay.setPosition(piano.getX() + piano.getWidth() / 2 - meowOverlay.getWidth() / 2, piano.getY() + piano.getHeight() + 8);
		} else {
			meowOverlay.setPosition(piano.getX() + piano.getWidth() / 2 - meowOverlay.getWidth() / 2, piano.getY() + piano.getHeight() - 10);

		}
	}

	/**
	 * Returns a new array in r, g, b, a order, the form setTint takes in this class.
	 */
	public float[] colorToFloats(Color c){
		float[] colors = new float[4];
		colors[0] = c.r;
		colors[1] = c.g;
		colors[2] = c.b;
		colors[3] = c.a;
		return colors;
	}

	/**
	 * Makes one left and one right clef effect per color, 8 of each. The left ones sit 70 in from
	 * the piano's left edge and the right ones 76 in from its right edge, both 60 below its top.
	 */
	public void spawnClefEffects(String texturePath) {
			for (int n=0; n<effectColors.length; n++) {
				leftClefEffects.add(new ParticleEffectHolder("particleffects/leftClef.p"));
				leftClefEffects.peek().setTint(colorToFloats(effectColors[n]));
				leftClefEffects.peek().setPosition(piano.getX() + 70 , piano.getY() + piano.getHeight() - 60);
				group.addActor(leftClefEffects.peek());

				rightClefEffects.add(new ParticleEffectHolder("particleffects/rightClef.p"));
				rightClefEffects.peek().setTint(colorToFloats(effectColors[n]));
				rightClefEffects.peek().setPosition(piano.getX() + piano.getWidth() - 76, piano.getY() + piano.getHeight() - 60);
				group.addActor(rightClefEffects.peek());
			}
	}

	/**
	 * Centers the ring on the key in stage coordinates, using the first key's size for every key,
	 * and names it after the key for playRingEffect.
	 */
	public void spawnRingEffect(PianoKey ref, String filePath){
		tmpPoint.set(noteRow.localToStageCoordinates(new Vector2(ref.getX(), ref.getY())));
		ringEffects.add(new ParticleEffectHolder("particleffects/"+filePath));
		ringEffects.peek().setName(ref.getName());
		ringEffects.peek().setPosition(tmpPoint.x + notes.get(0).getWidth()/2, tmpPoint.y + notes.get(0).getHeight()/2);
		group.addActor(ringEffects.peek());
	}

	/**
	 * The position is fixed from the cat character's position at spawn time: 76 in from its right
	 * edge and 60 below its top.
	 */
	public void spawnPurrEffect(String filePath){
		Color purrColor = Color.RED;
		Color thinkColor = Color.WHITE;
		purrEffect = new ParticleEffectHolder("particleffects/"+filePath);
		purrEffect.setTint(colorToFloats(purrColor));
		purrEffect.setPosition(catCharacter.getX() + catCharacter.getWidth() - 76, catCharacter.getY() + catCharacter.getHeight() - 60);
		group.addActor(purrEffect);
	}

	public void spawnStarEffect(){
		starEffect = new ParticleEffectHolder("particleffects/starTail.p");

		// Starts off-screen until a drag on the backdrop moves it.
		starEffect.setPosition(-10, -10);
		group.addActor(starEffect);
	}


}

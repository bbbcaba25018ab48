package app.coloring;

import app.host.LearningGame;
import app.audiobook.AudioBookManager;
import coloring.canvas.FunPaintScreen;
import com.badlogic.gdx.audio.Sound;
import Y.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import s0.f_2;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import v0.g_2;

/**
 * Slider group with a draggable knob that snaps to whole sizes from 1 to maxSize, plays a pitched
 * tick on each new size and reports changes to its listener.
 */
public class SizeSlider extends Group {
    // Size range and track padding
    private final int minSize = 1;
    private int maxSize = 10; // Default max size
    private final float leftPadding = 15;
    private final float rightPadding = 45; // Space for the value label
    private int direction = 1;
    private com.badlogic.gdx.utils.b_2<BitmapFont> disposables = new com.badlogic.gdx.utils.b_2<BitmapFont>();
    /**
     * Disposes the label font and every font in disposables, then clears the list so a second call
     * does not dispose the same fonts again.
     */
    public void disposeResources() {
        font.dispose(); // Dispose custom font
    
        for (BitmapFont f : disposables) {
            f.dispose();
        }
        disposables.clear();
    }
    
    
    
    
        /**
         * Pitch multipliers indexed by size minus one, so size 8 plays at 2.0 times the base
         * pitch. The drag handler reads at most index maxSize - 1, so the table must hold at least
         * maxSize entries.
         */
        float[] pitchRatios = {
            4.0f,      // size 1 → the 4th harmonic
            3.7755f,   // size 2
            3.36358f,  // size 3
            2.99662f,  // size 4
            2.66968f,  // size 5
            2.48768f,  // size 6
            2.24399f,  // size 7
            2.0f,      // size 8 → the 2nd harmonic
            1.88775f,  // size 9
            1.68179f,  // size 10
            1.49831f,  // size 11
            1.33484f,  // size 12
            1.12246f,  // size 13
            1.0f       // size 14 → the 1st harmonic
        };
    
    
    private final SizeSliderListener listener;
    

    private int size = 4; // Default size
    
    private final g_2 trackBgDefault;
    private final g_2 trackBgMax;
    private final g_2 trackBgMid;
    private final g_2 trackBgLow;

    private final Image progressBar;
    private final Image track;
    private final Image knobShadow;
    private final Image knob;
    private final PaintToolPalette assets;
    private final BitmapFont font;
    private final Label valueLabel;
    private final float trackLength;
    /**
     * Last size the drag snapped to. The tick sound plays only when this changes, so it sounds
     * once per step and not on every drag event.
     */
    private int lastSnappedSize;
    private boolean compact = false;

    public boolean dragLocked = false;

    // Constructor
public SizeSlider(LearningGame app, FunPaintScreen screen, SizeSliderListener listener) {
    assets = screen.getPalette();
        this.listener = listener;
    // Set slider size
    v0(400f, 55f);

    // Track textures from assets
	trackBgDefault = assets.getSkinData().H("sliderBG");
	trackBgMax = assets.getSkinData().H("sliderBG2");
	trackBgMid = assets.getSkinData().H("sliderBG3");
	trackBgLow = assets.getSkinData().H("sliderBG4");


    progressBar = new Image(assets.getSkinData().H("sliderProgress"));
	track = new Image(trackBgDefault);

	track.v0(K(), A());

    knobShadow = new Image(assets.getSkinData().H("sliderKnobShadow"));
	knobShadow.x0(Touchable.enabled);
	knob = new Image(assets.getSkinData().H("sliderKnob"));
	knob.x0(Touchable.enabled);
    knob.m0(1); // center alignment

	knob.q0(size, A() / 2 - knob.A() / 2 + 5);
	knobShadow.q0(knob.L(), knob.N());


    // Font for size label
	 font = LearningGame.contentManager.generateFontWithBorder(20, AudioBookManager.fontMilky, 2f, Color.e, Color.K);
	 
	Label.LabelStyle imageTextButtonStyle = new Label.LabelStyle();
	imageTextButtonStyle.a = font;

	valueLabel = new Label("0", imageTextButtonStyle);
	valueLabel.O0(1); // center alignment
	valueLabel.q0(K() - valueLabel.K() - 24, A() / 2 - valueLabel.A() / 2 + 5);
	valueLabel.x0(Touchable.disabled);

    // dragging near the right end of the track moves the whole slider
	track.m(new ClickListener() {
        private float startX;
        private float startY;

        @Override
        public boolean i(f_2 event, float x, float y, int pointer, int button) {
            if(screen.isDisposed()) return false;
            float stageX = event.v();
            float stageY = event.w();
            // Only presses within 50 units of the track's right end start a move. Returning false
            // elsewhere lets other listeners handle the press.
            if (x >= track.K() - 50) {
                // Stores the grab offset so the slider keeps its position relative to the pointer
                // while it moves.
                startX = stageX - SizeSlider.this.L();
                startY = stageY - SizeSlider.this.N();
                return true; // consume
            }
            return false;
        }

        @Override
        public void j(f_2 event, float x, float y, int pointer) {
            if(screen.isDisposed()) return; // if screen is disposed, ignore the drag
            float stageX = event.v();
            float stageY = event.w();
    
            // Clamps the slider to the stage bounds, with a few units of slack past each edge.
            float minX = -6;
            float maxX = (SizeSlider.this.I().b0() - SizeSlider.this.K()) + 4;
            float minY = -10;
            float maxY = (SizeSlider.this.I().X() - SizeSlider.this.A()) + 2;
    
            SizeSlider.this.q0(Math.max(minX, Math.min(stageX - startX, maxX)),
                    Math.max(minY, Math.min(stageY - startY, maxY)));
        }
    });
    

	H0(track);
    H0(progressBar);
    H0(valueLabel);
    H0(knobShadow);
	
	H0(knob);

    
    

    // Start hidden below the bottom edge
	
		
    q0((app.getScreenWidth() / 2f) - K() / 2, -A()  - 10);
    

    // Usable track length for the knob
    trackLength = K() - 20 - knob.K() - 10 - rightPadding;
	
	lastSnappedSize = size; 

direction = 1;

	knob.m(new ClickListener() {
		@Override
		public void j(f_2 event, float x, float y, int pointer) {
			super.j(event, x, y, pointer);
			
			if(screen.isDisposed()) return;
            if(dragLocked) {
                return; // if dragLocked is true, ignore the drag
            }
		// now use x directly since it's already local to the knob
		float px = knob.L() + x - knob.K() / 2;
		// clamp to your slider track
		float minPx = 15;
		float maxPx = trackLength;
		px = Math.max(minPx, Math.min(maxPx, px));
	
		// normalized position along the track
		float t = (px - minPx) / maxPx;
		// map to 1–maxSize
		int sizeVal = Math.round(t * (maxSize - 1)) + 1;
	
		// In compact mode, sizes above 4 are capped at 4.
		if(compact && sizeVal >= 4) {
			sizeVal = 4;
		}
		
		if (sizeVal != lastSnappedSize) {
			lastSnappedSize = sizeVal;
			
        
            System.out.println("lastSnappedSize: " + lastSnappedSize);

			
			// The tick plays only when the xylophone sound is reported loaded and non-null, so a
			// missing asset silences it without throwing.
			if(app.analyticsTracker.assetManager.Y(app.getSoundFolder() + "/instruments/xylophone/c1"+ app.getAudioExtension(), Sound.class)) {
				if(app.analyticsTracker.assetManager.H(app.getSoundFolder() + "/instruments/xylophone/c1"+ app.getAudioExtension()) != null) {

				Sound sound = app.analyticsTracker.assetManager.I(app.getSoundFolder() + "/instruments/xylophone/c1"+ app.getAudioExtension(), Sound.class);
				sound.play(1.0f, pitchRatios[lastSnappedSize-1], 0.0f);
			}
	}

		// Sets the spin direction used when the knob is released: 1 when the screen's current size
		// is larger than the new value, otherwise -1.
		direction = screen.getCurrentSize() > sizeVal ? 1 : -1;
	}
	
		// snap the knob to the chosen size
		float newPx = (float) (sizeVal - 1) / (maxSize - 1) * trackLength + minPx;
	
			
	
		knob.q0(
		newPx,
		knob.N()
		);
		knobShadow.q0(knob.L(), knob.N());
    
		
	
		float w = newPx + (knob.K() / 2);
	
		progressBar.z0(w);
	
		// show the 1–maxSize value in your label
		updateSizeLabel((int) sizeVal);
	}
	

	
		@Override
		public void k(f_2 event, float x, float y, int pointer, int button) {
			super.k(event, x, y, pointer, button);
			if(screen.isDisposed()) return;
			// Clears the knob's running actions so a new release does not stack spins.
			knob.p();
	
			knob.k(
				
                Actions.x(360*direction, 0.4f, Interpolation.F) // Start animation
				);
		}
	});
}


    // Slide out animation
	public void slideOut() {
		// Clears running actions so a slide-in in progress does not fight the slide-out.
		p();
		float targetY = -A() - 10;
		float speed = 800f;
		float distance = Math.abs(N() - targetY);
		// Moves at 800 units per second, but never faster than 0.3 s. A 400-unit trip takes 0.5 s,
		// and a 100-unit trip takes 0.3 s.
		float duration = Math.max(distance / speed, 0.3f);
	
		k(
				Actions.G(
				Actions.q((I().b0() / 2) - (K() / 2), targetY, duration, Interpolation.F),
				Actions.A(new Runnable() {
					public void run() {
						// Called only after the move finishes.
						listener.onHidden();
					}
				}
			)
		));
	
	}

	// Slide in or update size
	public void showAtSize(int newSize, boolean animateIn) {
	        p(); // Cancel slide-out if mid-animation
	
		if (animateIn) {
			// A negative value means the slider is off-screen. It slides up to 20 and reports
			// onShown. Otherwise it only runs a 0.3 s move to its current position.
			if (N() < 0) {
				k(Actions.G(
					Actions.q(L(), 20, 0.3f, Interpolation.F),
					Actions.A(new Runnable() {
						public void run() {
							listener.onShown();
						}
					}) ));
			} else {
				k(
					Actions.F(
					Actions.q(L(), N(), 0.3f, Interpolation.F)
				));
			}
		}
	
		// Runs even when animateIn is false, so the knob, bar and label always reflect newSize.
		setSize(newSize);
	}
	public void updateSizeLabel(int size) {
			valueLabel.T0(String.valueOf(size));
			listener.onSizeChanged(size);
	}

    public void setSize(int newSize) {
        // Out-of-range values are clamped rather than rejected. Zero becomes 1, and 15 becomes
        // maxSize.
        this.size = Math.max(minSize, Math.min(newSize, maxSize)); // Clamp to minSize..maxSize
    
        // Calculate X position based on the current track width
        float trackLength = K() - 20 - knob.K() - 10 - rightPadding;
        // With maxSize 10, size 4 maps to 3/9, one third of the track.
        float normalizedPosition = (float)(size - minSize) / (maxSize - minSize);
        float newX = leftPadding + (normalizedPosition * trackLength);
    
        // Update knob position
        knob.q0(newX, knob.N()); // Keep y the same
        knobShadow.q0(knob.L(), knob.N()); // Keep y the same
    
        // Update progress bar
        progressBar.z0(knob.L() + (knob.K() / 2));
    
        // Update label to reflect the new size
        valueLabel.T0(String.valueOf(size));
        listener.onSizeChanged(size);
    }
    
    /**
     * Step 3, 2 and 1 pick their own backgrounds, and any other value restores the default. Only
     * step 2 turns on compact mode.
     */
    public void setTrackStyle(int step) {
        if(step == 2) {
            compact = true;
        } else {
            compact = false;
        }
        track.M0(step == 3 ? trackBgMax : step == 2 ? trackBgMid : step == 1 ? trackBgLow : trackBgDefault);
    }

}

/*
 * Builds an animated chick from two sprite sheets picked from the skin by chick type, splitting
 * each into 15 frames for idle and eating loops. Construction slices both sheets, sets the scale
 * from growth through applyGrowth, sizes the hitbox, shows the first idle frame and prints the
 * growth value. Each advanceFrame call adds the frame delta to stateTime, chooses the animation by
 * animState, places the frame in frameSprite and moves the hitbox; setFlipped passes a flag to
 * every frame of both sheets.
 */
package chicken;

import Z.o_2;

import com.badlogic.gdx.utils.TimeUtils;

import com.badlogic.gdx.Gdx;

import v0.m_2;

public class FlippableChickSprite extends u0.g_2 {

    /**
     * Must stay within 0 to 9 because it indexes frameSpeeds.
     */
    private int variant = 0;

    private int chickType;

    private int stage = 0;

    private int growth = 0;
    /**
     * Growth from 20 up to 49 maps to scale 0.65, growth from 50 maps to 1, and lower growth keeps
     * 1.
     */
    private int growthMin = 20;
    private int growthMax = 50;
    private float scale = 0;

    private boolean flipped = true;

    private boolean hungry = false;
    private boolean alive = true;

    private o_2
            idleTexture,
    eatingTexture;

    private long startTime;

    private float posX, posY;

    private o_2[] idleFrames;

    private Z.a_2<o_2> idleAnim;

    private o_2[] eatingFrames;

    private final Z.a_2<o_2> eatingAnim;

    /**
     * Shared by the idle and eating animations and never reset.
     */
    private float stateTime;

    private final n0.o_2 hitbox;

    private m_2 frameSprite;


    private o_2 currentFrame;

    // 0 is idle, 1 is eating
    private int animState = 0;

    // CHANGE WITH THE BELOW LIST to tinker animation speed for different variants
    private float[] frameSpeeds = { 0.010f, 0.011f, 0.012f, 0.013f, 0.014f, 0.015f, 0.016f, 0.017f, 0.018f, 0.019f };


    public FlippableChickSprite(u0.o_2 skin, float x, float y, int chickType, int stage, int growth, boolean flipped, int variant) {
        this.chickType = chickType;
        // chickType is set first, so type 2 looks up "chick2" and "chick-eating2".
        this.idleTexture = skin.K("chick" + getChickType());
        this.eatingTexture = skin.K("chick-eating" + getChickType());

        startTime = TimeUtils.b();

        this.posX = x;
        this.posY = y;
        this.variant = variant;
        this.chickType = chickType;
        this.stage = stage;
        this.growth = growth;
        this.flipped = flipped;

        // 2. divide the texture into the current animation frames
        o_2[][] idleTemp = idleTexture.o(
                idleTexture.c() / 5, idleTexture.b() / 3);
        idleFrames = new o_2[5 * 3];
        int index3 = 0;
        // Row-major: row i, column j goes to index i*5+j, so row 1, column 0 is index 5.
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 5; ++j) {
                idleFrames[index3++] = idleTemp[i][j];
            }
        }
        // Variant 9 gives 0.019 × 5 = 0.095 per idle frame; a variant of 10 or more throws
        // ArrayIndexOutOfBoundsException.
        idleAnim = new Z.a_2<o_2>(frameSpeeds[variant] * 5, idleFrames);
        o_2[][] eatingTemp = eatingTexture.o(
                eatingTexture.c() / 5, eatingTexture.b() / 3);

        eatingFrames = new o_2[5 * 3];
        int index4 = 0;
        for (int i = 0; i < 3; ++i) {
            for (int j = 0; j < 5; ++j) {
                eatingFrames[index4++] = eatingTemp[i][j];
            }
        }
        eatingAnim = new Z.a_2<o_2>(0.022f, eatingFrames);



        // 3. create current frame
        v0(90, 100);
        stateTime = 0f;
        scale = 1;
        t0(scale);

        // Has to exist before applyGrowth, which calls hitbox.l.
        hitbox = new n0.o_2();
        applyGrowth();
        // Applies the final scale to both hitbox values, including for growth below 20, where
        // applyGrowth exits early.
        hitbox.l(K() * scale);
        hitbox.i(A() * scale);

        // 4. add it to sprite
        q0(x, y);

        // Passes 12 here, while each applyGrowth sequence ends by calling m0(4).
        m0(12);

        frameSprite = new m_2(idleAnim.b(stateTime, true));


        M0(frameSprite);

        // Printed once per construction with the growth value passed in.
        System.out.println("Chick Initialisation, SIZE: " + growth);
    }


    private void applyGrowth() {
        if (growth >= growthMin && growth < growthMax) {
            // Returns without queuing anything when the scale is already 0.65.
            if (scale == 0.65f) {
                return;
            }
            scale = 0.65f;
            // Only hitbox.l is recomputed here; hitbox.i keeps the value set in the constructor.
            hitbox.l(K() * scale);
            k(t0.a_2.G(
                    t0.a_2.D(scale, scale, 0.8f, n0.g_2.R),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            m0(4);
                        }
                    })
            ));
        } else if (growth < growthMax) {
            // Growth below growthMin leaves everything unchanged.
            return;
        } else if (growth >= growthMax) {
            if (scale == 15) {
                return;
            }
            scale = 1;
            hitbox.l(K() * scale);
            k(t0.a_2.G(
                    t0.a_2.D(scale, scale, 0.8f, n0.g_2.R),
                    t0.a_2.A(new Runnable() {
                        @Override
                        public void run() {
                            m0(4);
                        }
                    })
            ));
        }
    }

    /**
     * Walks indices 0 to 14 on both arrays, which works because each holds 15 frames.
     */
    public void setFlipped(boolean flipped) {
        for (int index = 0; index < idleFrames.length; index++) {
            idleFrames[index].a(flipped, false);
            eatingFrames[index].a(flipped, false);
        }
    }


    public int getChickType() {
        return chickType;
    }

    /**
     * stateTime grows by Gdx.graphics.getDeltaTime(), the seconds since the last frame.
     */
    public void advanceFrame() {

        stateTime += Gdx.graphics.getDeltaTime();


        Z.a_2<o_2> currentAnim;
        // Unknown animState values fall back to idle.
        if (animState == 0) {
            // idle
            currentAnim = idleAnim;
        } else if (animState == 1){
            // eating
            currentAnim = eatingAnim;
        } else {
            currentAnim = idleAnim;
        }

        currentFrame = currentAnim.b(stateTime, true);
        frameSprite.r(currentFrame);
        M0(frameSprite);

        // The hitbox position follows the actor.
        hitbox.j(L(), N());
    }
}

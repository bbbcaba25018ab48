/*
 * Loads the skin region named after the animal type twice and cuts each copy into a 3-by-5 grid of
 * fifteen frames. Sequence A's step comes from the speeds table picked by speedIndex; sequence B's
 * step is fixed at 0.022. The constructor sets a size-based scale through updateScale and places a
 * bubble position from the start coordinates. Each updateAnimation call advances one shared
 * running time, shows a frame from B when state is 1 and from A otherwise, and moves the bubble
 * position to follow the actor. setState restarts the running time only when the state actually
 * changes.
 */
package app.chick;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.utils.W_2;

public class ChickActor extends u0.g_2 {

    private Z.a_2<Z.o_2> animA;
    private final Z.a_2<Z.o_2> animB;
    private float stateTime;
    private v0.m_2 view;
    private Z.o_2[] framesA;
    private Z.o_2[] framesB;
    private boolean flipped=false;
    private boolean moving = true;
private int speedIndex = 0;
private  int variant = 0;
private int size =0;
/**
 * Size bands used by updateScale: below 20 keeps the initial scale of 1, from 20 to 49 shrinks to
 * 0.65, and 50 or more targets 1.
 */
private int smallThreshold =20;
private int bigThreshold =50;

    private float scale =0;
private boolean facingLeft =true;
private int state = 0;

    /**
     * Ten entries, so speedIndex must be 0 to 9 or the constructor throws
     * ArrayIndexOutOfBoundsException when it builds sequence A.
     */
    private  float[] speeds = new float[] {0.016f, 0.011f, 0.012f, 0.013f, 0.014f, 0.015f, 0.016f, 0.017f, 0.018F,0.019f }; // 10 options
private int swanType;
    private Z.o_2 currentFrame;
    private Z.o_2 sheetA;
    private final Z.o_2 sheetB;
    private  long startTime;

    private final n0.c_2 bubblePosition;
    private float startX;
    private float startY;
    public ChickActor(u0.o_2 skin , float startX, float startY, int animalType, int variant, int size, boolean flipped, int speedIndex) {
        super();

        this.swanType= animalType;
        // Both sheets resolve the same region name, for example animal type 2 gives "swanswims2";
        // getSwanType already returns animalType because swanType is assigned just above.
        sheetA =  skin.K("swanswims"+getSwanType());
        sheetB =  skin.K("swanswims"+getSwanType());
        startTime =  W_2.b();
        bubblePosition =new n0.c_2();
        this.startX = startX;
        this.startY = startY;
        this.speedIndex = speedIndex;
        this.swanType= animalType;
        this.variant = variant;
        this.size = size;
        facingLeft = flipped;
        // Split the sprite sheet into frames: 3 rows, 5 columns
        Z.o_2[][] tmpA = sheetA.o(
                sheetA.c() /5,
                sheetA.b() / 3
        );

        framesA = new Z.o_2[5 * 3];

        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                framesA[index++] = tmpA[i][j];
            }
        }

        // Create the animation
        animA = new Z.a_2<>(2*speeds[this.speedIndex], framesA);


        // Split the sprite sheet into frames: 3 rows, 5 columns
        Z.o_2[][] tmpB = sheetB.o(
                sheetB.c() /5,
                sheetB.b() / 3
        );

        framesB = new Z.o_2[5 * 3];

        int index2 = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                framesB[index2++] = tmpB[i][j];
            }
        }

        // Create the animation
        animB = new Z.a_2<>(0.022f, framesB);


        // Set render size
        v0(50,50);
        stateTime = 0f;
        scale =1f;
        // Scale starts at 1 before updateScale runs, so sizes under 20 keep 1 with no action
        // queued.
        t0(scale);
        updateScale();
        q0(startX, startY);
        m0(4);
        view = new v0.m_2(animA.b(stateTime, true));

        M0(view);

    // Uses scale after updateScale, which may already be 0.65 for mid-range sizes.
    bubblePosition.e(K()*scale/2);

        bubblePosition.d(startX+ K() / 2*scale, startY);
        System.out.println("Chick Initialisation, SIZE: "+ this.size);

    }

    /**
     * Chooses a target scale from size and queues a D action toward it, followed by a callback
     * that reapplies m0(4). In the 20 to 49 band it returns early when scale is already 0.65, so
     * repeated calls do not stack actions. The bubble value is recomputed with the new scale
     * before the action is queued.
     */
    private void updateScale(){
        if((this.size >= smallThreshold && this.size < bigThreshold)) {
            if(scale==0.65f){
                return;
            }
            scale = 0.65f;
            bubblePosition.e(K() * scale / 2);
            k(t0.a_2.G(t0.a_2.D(scale, scale, 0.8f, n0.g_2.R), t0.a_2.A(new Runnable() {

                @Override
                public void run() {

                    m0(4);
                }
            })));
         }else if(this.size>=bigThreshold){
            if(scale==15.0f){
                return;
            }
            scale = 1;
            bubblePosition.e(K() * scale / 2);
            k(t0.a_2.G(t0.a_2.D(scale, scale, 0.8f, n0.g_2.R), t0.a_2.A(new Runnable() {

                @Override
                public void run() {

                    m0(4);
                }
            })));
        }
    }
    /**
     * Applies the flag to every frame of both arrays; one loop bound works for both because each
     * holds fifteen frames. facingLeft is not changed here.
     */
    public void setFlipped(boolean flipped) {
        for (int i = 0; i < framesA.length; i++) {
            framesA[i].a(flipped, false);
            framesB[i].a(flipped, false);
        }

    }

    public n0.c_2 getBubblePosition() {
        return bubblePosition;
    }
    public int getSwanType(){
        return swanType;
    }
    public boolean isFacingLeft() {
        return facingLeft;
    }
    public boolean isMoving() {
        return moving;
    }
    /**
     * Resetting the running time makes the newly selected sequence start from its first frame;
     * passing the current state leaves the time running.
     */
    public void setState(int stateInput) {
        if(state !=stateInput){
            stateTime =0;
            state = stateInput;

        }
    }
    public void setMoving(boolean moving) {
        this.moving = moving;
    }

    public void updateAnimation(){
            stateTime += Gdx.graphics.getDeltaTime();
            // Only state 1 selects B; any other value, including the initial 0, selects A.
            Z.a_2<Z.o_2> animation =state==1?animB:animA;
            currentFrame = animation.b(stateTime, true);
            view.r(currentFrame);
            M0(view);
      // The bubble x is offset by half of K(); the y offset is half of A() multiplied by scale.
      bubblePosition.d(L()+ K() / 2, N()+A()*scale/2);
        }

}

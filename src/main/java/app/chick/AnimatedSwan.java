/*
 * Cuts the sheet given to the constructor into a 3-row by 4-column grid and keeps the twelve
 * frames in row-major order. It builds a frame sequence whose step is 0.095 times the scale
 * argument, so a larger scale plays more slowly. A running time, advanced by the libGDX frame
 * delta on each animate call, selects the frame shown. isFinished passes that same running time to
 * the sequence's d check.
 */
package app.chick;

import com.badlogic.gdx.Gdx;

public class AnimatedSwan extends u0.g_2 {

    private Z.a_2<Z.o_2> animation;
    private float stateTime;
    private v0.m_2 view;
    private Z.o_2[] frames;
    private int frameIndex=0;
    private Z.o_2 currentFrame;
    private Z.o_2 sheet;
    public AnimatedSwan(Z.o_2 sheet, float scale) {
        super(sheet);
        this.sheet = sheet;

        // Split the sprite sheet into frames: 3 rows, 4 columns
        Z.o_2[][] tmp = sheet.o(
                sheet.c() / 4,
                this.sheet.b() / 3
        );

        // Twelve slots, one per grid cell; the loop fills them row by row, so row 1 column 0 lands
        // at index 4.
        frames = new Z.o_2[3 * 4];

        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 4; j++) {
                frames[index++] = tmp[i][j];
            }
        }

        // Create the animation
        animation = new Z.a_2<>(0.095f*scale, frames);
        stateTime = 0f;

        // Set render size
        v0(100f*scale, 100f*scale);

        // Create actor view
        view = new v0.m_2(animation.b(stateTime, true));
        M0(view);
    }
    public boolean isFinished(){
       return animation.d(stateTime);
    }
    public void animate() {
        // Adds the seconds since the last rendered frame, so frame choice follows real elapsed
        // time rather than the number of calls.
        stateTime+= Gdx.graphics.getDeltaTime();
        currentFrame = animation.b(stateTime,false);
        view.r(currentFrame);
        M0(view);
    }
}

/*
 * Cuts the given sheet into a 5-row by 6-column grid and keeps the thirty frames row by row in a
 * sequence that steps every 0.08. Each animate call advances a running time by the libGDX frame
 * delta and shows the frame selected for that time.
 */
package app.chick;

import com.badlogic.gdx.Gdx;

public class SwimmingSwan extends u0.g_2 {
    private Z.a_2<Z.o_2> animation;
    private float stateTime;
    private v0.m_2 view;
    private Z.o_2[] frames;
    private Z.o_2 currentFrame;

    public SwimmingSwan( Z.o_2 sheet, int x , int y) {
        super(sheet);

        // Split the sprite sheet into frames: 5 rows, 6 columns
        Z.o_2[][] tmp = sheet.o(
                sheet.c() /6,
                sheet.b() / 5
        );

        // Thirty slots; row i, column j lands at index i × 6 + j, so row 1 column 0 is index 6.
        frames = new Z.o_2[6 * 5];

        int index = 0;
        for (int i = 0; i < 5; i++) {
            for (int j = 0; j < 6; j++) {
                frames[index++] = tmp[i][j];
            }
        }

        // Create the animation
        animation = new Z.a_2<>(0.08f, frames);
        stateTime = 0f;

        // Set render size
        v0(120, 120);

        // Create actor view
        view = new v0.m_2(animation.b(stateTime, true));
        M0(view);
    }

    public void animate() {
        stateTime+= Gdx.graphics.getDeltaTime();
        // Because the running time grows with real seconds, playback speed does not depend on
        // frame rate.
        currentFrame = animation.b(stateTime,true);
        view.r(currentFrame);
        M0(view);
    }
}

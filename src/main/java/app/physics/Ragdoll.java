/*
 * Builds a three-body Box2D figure, a box and two circles joined by revolute joints, and shows it
 * as an Image whose frames come from two 5-by-3 sprite sheets. update must be called each frame.
 * It computes a position and a rotation in degrees from the box body, then advances either the
 * looping idle animation or the attack animation, which falls back to idle after its last frame.
 * The facing and state setters change the shared frame arrays and the stateTime that update reads.
 */
package app.physics;

import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.Shape;
import com.badlogic.gdx.physics.box2d.World;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJoint;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.physics.box2d.FixtureDef;

import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;

import v0.m_2;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

/**
 * Class for Ragdoll and Ragdoll Animation
 */
public class Ragdoll extends Image {

    private Body[] bodies;
    private final World world;
    private float boxWidth, boxHeight;
    private final float density, friction, angularDamping;
    private float startX, startY;
    private Animation<TextureRegion> idleAnimation;
    private final Animation<TextureRegion> attackAnimation;
    private TextureRegion[] idleFrames;
    private final TextureRegion[] attackFrames;
    private float stateTime;
    private boolean flipped = false;
    private boolean finished = false;
    private int state = 0;
    private final m_2 sprite;

    private final TextureRegion idleSheet;
    private final TextureRegion attackSheet;
    private TextureRegion currentFrame;

    /**
     * Public and non-final; update and setState compare against these values.
     */
    public static int stateIdle = 0;
    public static int stateAttack = 1;

    /**
     * sheets must hold at least two regions, idle at index 0 and attack at index 1, and each is
     * cut into a grid of 3 rows by 5 columns.
     */
    public Ragdoll(World world, float x, float y, float boxWidth, float boxHeight, TextureRegion[] sheets, float density, float friction, float angularDamping) {
        this.idleSheet = sheets[0];
        this.attackSheet = sheets[1];
        this.world = world;
        this.boxWidth = boxWidth;
        this.boxHeight = boxHeight;
        this.density = density;
        this.friction = friction;
        this.angularDamping = angularDamping;
        this.startX = x;
        this.startY = y;

        //Start sheet declaration
        TextureRegion[][] tmpIdle = idleSheet.o(idleSheet.c() / 5, idleSheet.b() / 3);
        // Frames are copied row by row, so grid cell (i, j) lands at index i*5 + j; row 1, column
        // 2 becomes frame 7.
        idleFrames = new TextureRegion[15];
        int index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                idleFrames[index++] = tmpIdle[i][j];
            }
        }
        // At 0.25 s per frame, the 15 idle frames take 3.75 s per loop.
        idleAnimation = new Animation<>(0.25f, idleFrames);
        stateTime = 0f;

        TextureRegion[][] tmpAttack = attackSheet.o(attackSheet.c() / 5, attackSheet.b() / 3);
        attackFrames = new TextureRegion[15];
        index = 0;
        for (int i = 0; i < 3; i++) {
            for (int j = 0; j < 5; j++) {
                attackFrames[index++] = tmpAttack[i][j];
            }
        }
        // At 0.0113 s per frame, the 15 attack frames last about 0.17 s.
        attackAnimation = new Animation<>(0.0113f, attackFrames);
        stateTime = 0f;

        //Start physics body creation
        createBodies();
        // createBodies has already run, so bodies exist; the idle frame at stateTime 0 seeds
        // sprite.
        sprite = new m_2(idleAnimation.b(stateTime, true));
        L0(1);
        M0(sprite);
        v0(idleSheet.c() / 5, idleSheet.b() / 3f);
        m0(1);
    }

    private void createBodies() {
        // Index 0 is the box body and indices 1 and 2 are the circle bodies; getBody and update
        // rely on this order.
        bodies = new Body[3];

        //booty body
        BodyDef bodyDef = new BodyDef();
        bodyDef.a = BodyDef.BodyType.DynamicBody;
        // The start position uses the same divide-by-100 scale as BodyFactory, and all three
        // bodies start at the same point.
        bodyDef.b.p(startX / 100, startY / 100);
        bodyDef.m = angularDamping;
        bodyDef.d.p(0, 0);
        bodies[0] = world.l(bodyDef);
        bodies[0].k(true);

        PolygonShape shape = new PolygonShape();
        shape.I(boxWidth / 100, boxHeight / 100);

        FixtureDef fixtureDef = new FixtureDef();
        fixtureDef.a = shape;
        fixtureDef.d = density;
        fixtureDef.c = friction;
        // These f.a and f.b values equal the ones BodyFactory writes for collider type 2, and the
        // fixture is tagged "player" likewise.
        fixtureDef.f.a = 2;
        fixtureDef.f.b = 396;
        bodies[0].a(fixtureDef).f("player");
        shape.dispose();

        //Creates the legs
        for (int i = 0; i < 2; i++) {
            bodyDef = new BodyDef();
            bodyDef.a = BodyDef.BodyType.DynamicBody;
            bodyDef.b.p(startX / 100, startY / 100);
            bodyDef.m = 0;
            bodies[i + 1] = world.l(bodyDef);
            bodies[i + 1].k(true);

            Shape shape2 = new CircleShape();
            // Circle fixtures take boxHeight / 100, and their d and c come from the same density
            // and friction as the box.
            shape2.E(boxHeight / 100);

            FixtureDef fixtureDef2 = new FixtureDef();
            fixtureDef2.a = shape2;
            fixtureDef2.d = density;
            fixtureDef2.c = friction;
            fixtureDef2.f.a = 2;
            fixtureDef2.f.b = 396;
            bodies[i + 1].a(fixtureDef2).f("player");
            shape2.dispose();
        }

        //revolute joints
        RevoluteJointDef rightLegJoint = new RevoluteJointDef();
        rightLegJoint.b = bodies[0];
        rightLegJoint.c = bodies[1];
        // The right-leg joint sets e.f to minus boxWidth / 100 and the left-leg joint to plus, so
        // the two joints differ only in sign.
        rightLegJoint.e.f = -boxWidth / 100;

        RevoluteJoint rightRevoluteJoint = (RevoluteJoint) world.E( rightLegJoint );

        RevoluteJointDef leftLegJoint = new RevoluteJointDef();
        leftLegJoint.b = bodies[0];
        leftLegJoint.c = bodies[2];
        leftLegJoint.e.f = boxWidth / 100;

        RevoluteJoint leftRevoluteJoint = (RevoluteJoint) world.E(leftLegJoint);
    }

    public boolean isFinished() {
        return finished;
    }

    /**
     * Used to flip the idle animation for flipped objects facing a certain direction
     */
    public void setIdleFlip(boolean flip) {
        for ( int i = 0; i < idleFrames.length; i++ ) {
            idleFrames[i].a(flip, false);
        }
    }

    public void setAttackFlip(boolean flip) {
        for ( int i = 0; i < attackFrames.length; i++ ) {
            attackFrames[i].a(flip, false);
        }
    }

    public boolean isFacingLeft() {
        return flipped;
    }

    /**
     * Flips both animations when the facing changes
     */
    public void setFacingLeft(boolean left) {
        // Both flip helpers receive true whichever way the facing changes. flipped is updated
        // afterwards whether or not it changed.
        if ( left != flipped ) {
            setIdleFlip(true);
            setAttackFlip(true);
        }
        flipped = left;
    }

    /**
     * Plays the turn-around animation once; update() goes back to idle when it ends
     */
    public void setTurning(boolean turning) {
        // Passing false does nothing; the state changes only when turning is true.
        if ( turning ) {
            setState( stateAttack );
        }
    }

    public Body getBody(int index) {
        // Valid indices are 0 to 2; any other index throws ArrayIndexOutOfBoundsException.
        return bodies[index];
    }

    public void setBodyPosition( float x, float y ) {
        // Coordinates are passed as given, without the division by 100 applied at construction.
        bodies[0].m(new Vector2(x, y));
    }

    public void setState( int newState ) {
        // stateTime is reset only on a real change, so repeated calls with the same state let the
        // animation keep running.
        if ( newState != this.state ) {
            this.stateTime = 0f;
            this.state = newState;
        }
    }

    public void setFinished( boolean bool ) {
        // Calls setAttackFlip(true) every time and switches to state 1, which matches stateAttack
        // while that static keeps its initial value.
        setAttackFlip(true);
        this.finished = bool;
        setState( 1 );
    }

    public void update() {
        // Body coordinates are multiplied by 100 to undo the construction scale, then half of K()
        // and A() is subtracted. A body at x = 2.5 with K() = 40 gives posX 230.
        float posX = bodies[0].e().f * 100 - K() / 2;
        float posY = bodies[0].e().g * 100 - A() / 2;
        q0(posX, posY);
        // The body's b() value is treated as radians and converted to degrees.
        s0((float) Math.toDegrees(bodies[0].b()));

        // stateTime grows by the frame delta on each update and is reset by setState when the
        // state changes.
        stateTime += Gdx.b.getDeltaTime();
        if ( state == stateIdle ) {
            currentFrame = idleAnimation.b( stateTime, true );
            this.sprite.r(currentFrame);
            M0(sprite);
        } else if ( state == stateAttack ) {
            currentFrame = attackAnimation.b( stateTime, true );
            this.sprite.r(currentFrame);
            M0(sprite);
            // Once c(stateTime) reaches 14, one less than the frame count, the ragdoll returns to
            // idle, which also zeroes stateTime.
            if ( attackAnimation.c( stateTime ) >= attackFrames.length - 1 ) {
                setState( stateIdle );
            }
        }
    }
}

// Stand-in for libGDX com.badlogic.gdx.scenes.scene2d.actions.Actions: static factories for actions. Where the
// minified build names an action class (t0.b_2 AlphaAction, t0.d_2 DelayAction, t0.f_2 MoveByAction,
// t0.h_2 SequenceAction, t0.j_2 RepeatAction, t0.k_2 RotateByAction, t0.n_2 ScaleToAction) the factory builds
// that class, so its result fits both names. Each minified factory's comment gives its libGDX name.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Action;

public class Actions {

    private static <T extends TemporalAction> T timed(T action, float duration, Interpolation interpolation) {
        action.setDuration(duration);
        action.setInterpolation(interpolation);
        return action;
    }

    // ---- alpha / fade

    public static t0.b_2 alpha(float a) {
        return alpha(a, 0, null);
    }

    /** alpha */
    public static t0.b_2 b(float a) {
        return alpha(a);
    }

    public static t0.b_2 alpha(float a, float duration) {
        return alpha(a, duration, null);
    }

    /** alpha */
    public static t0.b_2 c(float a, float duration) {
        return alpha(a, duration);
    }

    public static t0.b_2 alpha(float a, float duration, Interpolation interpolation) {
        // Every factory here builds its action with new, while libGDX Actions takes each one from
        // a Pools pool and sets that pool on it, so these actions belong to no pool and are not
        // returned to one when they finish.
        t0.b_2 action = new t0.b_2();
        action.setAlpha(a);
        return timed(action, duration, interpolation);
    }

    /** alpha */
    public static t0.b_2 d(float a, float duration, Interpolation interpolation) {
        return alpha(a, duration, interpolation);
    }

    public static t0.b_2 fadeOut(float duration) {
        return alpha(0, duration, null);
    }

    /** fadeOut */
    public static t0.b_2 i(float duration) {
        return fadeOut(duration);
    }

    public static t0.b_2 fadeOut(float duration, Interpolation interpolation) {
        return alpha(0, duration, interpolation);
    }

    /** fadeOut */
    public static t0.b_2 j(float duration, Interpolation interpolation) {
        return fadeOut(duration, interpolation);
    }

    public static t0.b_2 fadeIn(float duration) {
        return alpha(1, duration, null);
    }

    /** fadeIn */
    public static t0.b_2 g(float duration) {
        return fadeIn(duration);
    }

    public static t0.b_2 fadeIn(float duration, Interpolation interpolation) {
        return alpha(1, duration, interpolation);
    }

    /** fadeIn */
    public static t0.b_2 h(float duration, Interpolation interpolation) {
        return fadeIn(duration, interpolation);
    }

    // ---- color

    public static ColorAction color(Color color, float duration, Interpolation interpolation) {
        ColorAction action = new ColorAction();
        action.setEndColor(color);
        return timed(action, duration, interpolation);
    }

    /** color */
    public static ColorAction e(Color color, float duration, Interpolation interpolation) {
        return color(color, duration, interpolation);
    }

    // ---- delay

    public static t0.d_2 delay(float duration) {
        t0.d_2 action = new t0.d_2();
        action.setDuration(duration);
        return action;
    }

    /** delay */
    public static t0.d_2 f(float duration) {
        return delay(duration);
    }

    // ---- repeat

    public static t0.j_2 repeat(int count, Action repeatedAction) {
        t0.j_2 action = new t0.j_2();
        action.setCount(count);
        action.setAction(repeatedAction);
        return action;
    }

    public static t0.j_2 forever(Action repeatedAction) {
        return repeat(RepeatAction.FOREVER, repeatedAction);
    }

    /** forever */
    public static t0.j_2 k(Action repeatedAction) {
        return forever(repeatedAction);
    }

    // ---- visibility, removal

    public static VisibleAction visible(boolean visible) {
        VisibleAction action = new VisibleAction();
        action.setVisible(visible);
        return action;
    }

    public static VisibleAction show() {
        return visible(true);
    }

    /** show */
    public static VisibleAction L() {
        return show();
    }

    public static VisibleAction hide() {
        return visible(false);
    }

    /** hide */
    public static VisibleAction l() {
        return hide();
    }

    public static RemoveActorAction removeActor() {
        return new RemoveActorAction();
    }

    // ---- move

    public static t0.f_2 moveBy(float amountX, float amountY) {
        return moveBy(amountX, amountY, 0, null);
    }

    public static t0.f_2 moveBy(float amountX, float amountY, float duration) {
        return moveBy(amountX, amountY, duration, null);
    }

    /** moveBy */
    public static t0.f_2 m(float amountX, float amountY, float duration) {
        return moveBy(amountX, amountY, duration);
    }

    public static t0.f_2 moveBy(float amountX, float amountY, float duration, Interpolation interpolation) {
        t0.f_2 action = new t0.f_2();
        action.setAmount(amountX, amountY);
        return timed(action, duration, interpolation);
    }

    /** moveBy */
    public static t0.f_2 n(float amountX, float amountY, float duration, Interpolation interpolation) {
        return moveBy(amountX, amountY, duration, interpolation);
    }

    public static MoveToAction moveTo(float x, float y) {
        return moveTo(x, y, 0, null);
    }

    /** moveTo */
    public static MoveToAction o(float x, float y) {
        return moveTo(x, y);
    }

    public static MoveToAction moveTo(float x, float y, float duration) {
        return moveTo(x, y, duration, null);
    }

    /** moveTo */
    public static MoveToAction p(float x, float y, float duration) {
        return moveTo(x, y, duration);
    }

    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        MoveToAction action = new MoveToAction();
        action.setPosition(x, y);
        return timed(action, duration, interpolation);
    }

    /** moveTo */
    public static MoveToAction q(float x, float y, float duration, Interpolation interpolation) {
        return moveTo(x, y, duration, interpolation);
    }

    // ---- rotate

    public static t0.k_2 rotateBy(float rotationAmount) {
        return rotateBy(rotationAmount, 0, null);
    }

    /** rotateBy */
    public static t0.k_2 v(float rotationAmount) {
        return rotateBy(rotationAmount);
    }

    public static t0.k_2 rotateBy(float rotationAmount, float duration) {
        return rotateBy(rotationAmount, duration, null);
    }

    /** rotateBy */
    public static t0.k_2 w(float rotationAmount, float duration) {
        return rotateBy(rotationAmount, duration);
    }

    public static t0.k_2 rotateBy(float rotationAmount, float duration, Interpolation interpolation) {
        t0.k_2 action = new t0.k_2();
        action.setAmount(rotationAmount);
        return timed(action, duration, interpolation);
    }

    /** rotateBy */
    public static t0.k_2 x(float rotationAmount, float duration, Interpolation interpolation) {
        return rotateBy(rotationAmount, duration, interpolation);
    }

    public static RotateToAction rotateTo(float rotation, float duration) {
        return rotateTo(rotation, duration, null);
    }

    /** rotateTo */
    public static RotateToAction y(float rotation, float duration) {
        return rotateTo(rotation, duration);
    }

    public static RotateToAction rotateTo(float rotation, float duration, Interpolation interpolation) {
        RotateToAction action = new RotateToAction();
        action.setRotation(rotation);
        return timed(action, duration, interpolation);
    }

    /** rotateTo */
    public static RotateToAction z(float rotation, float duration, Interpolation interpolation) {
        return rotateTo(rotation, duration, interpolation);
    }

    // ---- run

    public static RunnableAction run(Runnable runnable) {
        RunnableAction action = new RunnableAction();
        action.setRunnable(runnable);
        return action;
    }

    /** run */
    public static RunnableAction A(Runnable runnable) {
        return run(runnable);
    }

    // ---- scale

    public static t0.n_2 scaleTo(float x, float y) {
        return scaleTo(x, y, 0, null);
    }

    /** scaleTo */
    public static t0.n_2 B(float x, float y) {
        return scaleTo(x, y);
    }

    public static t0.n_2 scaleTo(float x, float y, float duration) {
        return scaleTo(x, y, duration, null);
    }

    /** scaleTo */
    public static t0.n_2 C(float x, float y, float duration) {
        return scaleTo(x, y, duration);
    }

    public static t0.n_2 scaleTo(float x, float y, float duration, Interpolation interpolation) {
        t0.n_2 action = new t0.n_2();
        action.setScale(x, y);
        return timed(action, duration, interpolation);
    }

    /** scaleTo */
    public static t0.n_2 D(float x, float y, float duration, Interpolation interpolation) {
        return scaleTo(x, y, duration, interpolation);
    }

    // ---- size

    public static SizeToAction sizeTo(float x, float y) {
        return sizeTo(x, y, 0, null);
    }

    /** sizeTo */
    public static SizeToAction M(float x, float y) {
        return sizeTo(x, y);
    }

    public static SizeToAction sizeTo(float x, float y, float duration) {
        return sizeTo(x, y, duration, null);
    }

    /** sizeTo */
    public static SizeToAction N(float x, float y, float duration) {
        return sizeTo(x, y, duration);
    }

    public static SizeToAction sizeTo(float x, float y, float duration, Interpolation interpolation) {
        SizeToAction action = new SizeToAction();
        action.setSize(x, y);
        return timed(action, duration, interpolation);
    }

    /** sizeTo */
    public static SizeToAction O(float x, float y, float duration, Interpolation interpolation) {
        return sizeTo(x, y, duration, interpolation);
    }

    // ---- parallel

    /** parallel */
    public static ParallelAction r(Action action1) {
        return parallel(action1);
    }

    /** parallel */
    public static ParallelAction s(Action action1, Action action2) {
        return parallel(action1, action2);
    }

    /** parallel */
    public static ParallelAction t(Action action1, Action action2, Action action3) {
        return parallel(action1, action2, action3);
    }

    public static ParallelAction parallel(Action... actions) {
        return new ParallelAction(actions);
    }

    /** parallel */
    public static ParallelAction u(Action... actions) {
        return parallel(actions);
    }

    // ---- sequence

    /** sequence */
    public static t0.h_2 E() {
        return sequence();
    }

    /** sequence */
    public static t0.h_2 F(Action action1) {
        return sequence(action1);
    }

    /** sequence */
    public static t0.h_2 G(Action action1, Action action2) {
        return sequence(action1, action2);
    }

    /** sequence */
    public static t0.h_2 H(Action action1, Action action2, Action action3) {
        return sequence(action1, action2, action3);
    }

    /** sequence */
    public static t0.h_2 I(Action action1, Action action2, Action action3, Action action4) {
        return sequence(action1, action2, action3, action4);
    }

    /** sequence */
    public static t0.h_2 J(Action action1, Action action2, Action action3, Action action4, Action action5) {
        return sequence(action1, action2, action3, action4, action5);
    }

    public static t0.h_2 sequence(Action... actions) {
        t0.h_2 action = new t0.h_2();
        for (Action a : actions) action.addAction(a);
        return action;
    }

    /** sequence */
    public static t0.h_2 K(Action... actions) {
        return sequence(actions);
    }
}

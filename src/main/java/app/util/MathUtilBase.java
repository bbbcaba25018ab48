package app.util;

/**
 * Base of the static math helpers; it holds no state.
 */
public abstract class MathUtilBase {
}

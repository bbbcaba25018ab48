// Stand-in for libGDX Touchable under its minified name s0.i_2 (an enum cannot extend one; Actor.x0 maps it).
package s0;

public enum i_2 {
    enabled, disabled, childrenOnly
}

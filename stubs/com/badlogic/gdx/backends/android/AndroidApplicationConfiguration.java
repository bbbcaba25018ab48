// Stand-in for libGDX com.badlogic.gdx.backends.android.AndroidApplicationConfiguration: the
// backend's settings. The code keeps the defaults, which the stand-in's backend has built in.
package com.badlogic.gdx.backends.android;

/**
 * No fields here, unlike libGDX's class, which holds the backend's settings.
 */
public class AndroidApplicationConfiguration {
}

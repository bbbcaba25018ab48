/*
 * Holds one image's drawing data for DecorationGroup: offsets, rotation, scale and color. Only the
 * offsets can change after construction.
 */
package app.widgets;

import Z.o_2;

public class ImageEntry {
	
	private o_2 image;
	private float x;
	private float y;
	private float rotation;
	private float scale;
	private Y.b_2 color;
	
	public ImageEntry(o_2 image, float x, float y, float rotation, float scale, Y.b_2 color) {
		this.image = image;
		this.x = x;
		this.y = y;
		this.rotation = rotation;
		this.scale = scale;
		this.color = color;
	}

	/**
	 * Returns the stored object itself, whose alpha DecorationGroup overwrites on every draw.
	 */
	public Y.b_2 getColor() {
		return color;
	}

	public float getRotation() {
		return rotation;
	}

	public float getScale() {
		return scale;
	}

	public o_2 getImage() {
		return image;
	}

	public float getX() {
		return x;
	}

	public float getY() {
		return y;
	}
	
	public void setX(float x) {
		this.x = x;
	}
 
	public void setY(float y) {
		this.y = y;
	}
}

/*
 * Declares the drawing operations that the text and UI code draw through: textures, regions and
 * raw vertex arrays, plus color, blend, projection, transform and clip state. It extends
 * Disposable, so implementations take part in the usual dispose cycle.
 */
package graphics.text;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public interface GraphicsBatch extends Disposable{
	void drawTextureRotated(Texture texture, float x,
			float y, float originX, float originY, float width,
			float height, float scaleX, float scaleY);

	Color getColor();

	/**
	 * GlyphCache calls this with a page texture, that page's vertex array, 0 and the count of
	 * filled floats, which is 20 per glyph quad: x, y, packed color, u and v for each of four
	 * corners.
	 */
	void drawVertices(Texture texture, float[] spriteVertices,
			int i, int vertexIndex);

	void setProjectionMatrix(Matrix4 projection);

	void begin();

	Matrix4 getProjectionMatrix();

	void flush();

	void drawRegion(TextureRegion region, float x, float y, float width, float height);

	Matrix4 getTransformMatrix();

	void setBlendFunction(int blendSrcFunc, int blendDstFunc);

	void drawRotatedRegion(TextureRegion icon, float imageX,
			float imageY, float originX, float originY, float imageWidth,
			float imageHeight, float scaleX, float scaleY, float rotation);

	void setColor(Color tint);
	void drawTexture(Texture texture, float x, float y);

	void setPackedColor(float c);

	float getPackedColor();

	void setTransformMatrix(Matrix4 transformMatrix);

	void end();

	void setClipRect(float x, float y, float width, float height);

}

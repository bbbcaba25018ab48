/*
 * Paints onto in-memory RGBA pixmaps from touch input and shows the result as textures that this
 * actor draws. A hard brush, a soft brush or an eraser writes strokes into mainPixmap. A stamp
 * tool draws a scaled TextureRegion into emojiPixmap, and an optional coloring page loaded into
 * foregroundPixmap is drawn between those two layers. Each single-finger touchDown first snapshots
 * both layers onto paired undo stacks and empties the redo stacks, so undo and redo swap whole
 * layers together. After each pixmap change the matching Texture is refreshed through renderTo,
 * and draw layers main, foreground and then emoji.
 */
package coloring.canvas;

import app.host.LearningGame;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.PixmapIO;
import com.badlogic.gdx.graphics.Texture;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import app.coloring.LabeledTexture;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.files.FileHandle;

import java.util.Stack;

import com.badlogic.gdx.math.Vector2;

import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;

import com.badlogic.gdx.scenes.scene2d.ui.Image;

public class DrawingCanvas extends Actor {
    /**
     * Undo and redo history is held in paired stacks, one for the painted layer and one for the
     * stamp layer; each save, undo and redo moves both together so their depths match.
     */
    private Stack<LabeledTexture> undoMainStack = new Stack<>();
    private Stack<LabeledTexture> undoEmojiStack = new Stack<>();
    private Stack<LabeledTexture> redoMainStack = new Stack<>();
    private Stack<LabeledTexture> redoEmojiStack = new Stack<>();

    private Color color = Color.BLACK;
    private TextureRegion brush;
    private int brushSize = 4;

    /**
     * Tool ids are 0 brush, 1 soft brush, 2 stamp and 3 eraser; paintStroke compares tool against
     * the literals 0 and 1 directly, so these values must stay as they are.
     */
    private int tool = 0;
    private int toolBrush = 0;
    private int toolSoftBrush = 1;
    private int toolStamp = 2;
    private int toolEraser = 3;


    /**
     * When set, strokes write fully transparent pixels with blending off, whatever the tool;
     * setColor and setBrush clear it, and enableEraser sets it.
     */
    private boolean erasing = false;


    /**
     * Strip reserved around the drawing area; the pixmaps are this much smaller than the
     * background image, and the actor is offset by half of it.
     */
    private int brushAreaWidth = 200;
    private int brushAreaHeight = 40;

    /**
     * Cap on undo snapshots per stack; the constructor lowers it to 5 when premium is not owned.
     */
    private int maxHistory = 10;

    private LabeledTexture mainPixmap;
    private LabeledTexture emojiPixmap;
    private LabeledTexture foregroundPixmap;

    private Texture mainSprite;
    private Texture emojiSprite;
    private Texture foregroundSprite;

    private final FunPaintScreen batch;
    private final LearningGame screen;

    public Color backgroundColor = Color.WHITE;
    Vector2 tmpBatchA = new Vector2();
    Vector2 tmpBatchB = new Vector2();
    /**
     * Previous stroke point in pixmap coordinates, with y already flipped, used to interpolate
     * between touch events.
     */
    private float lastX, lastY;

    /**
     * Soft-brush radius, its square, and an alpha table indexed by squared distance;
     * rebuildBrushFalloff rebuilds all three together.
     */
    private int brushRadius;
    private int brushRadiusSq;
    private int[] brushFalloff;
    /**
     * Stamp scale factor, from 0.4 to 1.0, set through setSmudgeStrength.
     */
    private float smudgeStrength = 0.4f;

    /**
     * Tool chosen by selectTool, brought back by restoreTool after erasing.
     */
    int savedTool=0;
    int exportCounter = 0;


    public DrawingCanvas(LearningGame screen,
                         Image canvasBackground,FunPaintScreen batch) {

        this.screen = screen;
        if (screen.isTablet()) {
            // Tablets get a taller brush area, 120 when the platform code is 1 and premium is owned,
            // otherwise 50.
            this.brushAreaHeight = screen.getPlatformCode() == 1 && screen.getAdProvider().getPurchaseManager().isPremium(screen.getPlatformCode()) ? 120 : 50;
        }
        // Without premium only 5 snapshots are kept.
        if(!screen.getAdProvider().getPurchaseManager().isPremium(screen.getPlatformCode()))maxHistory=5;
        // Layer size is the background size minus the brush area; for example, an 800x600
        // background with the 200x40 area gives a 600x560 pixmap.
        this.mainPixmap = new LabeledTexture(
            (int) ((canvasBackground.getWidth() - brushAreaWidth)),
            (int) ((canvasBackground.getHeight() - brushAreaHeight)),
            Pixmap.Format.RGBA8888, "main");
        this.batch = batch;
        this.emojiPixmap = new LabeledTexture(
            mainPixmap.getWidth(),
            mainPixmap.getHeight(),
            Pixmap.Format.RGBA8888, "emoji");
        this.mainSprite = new Texture(mainPixmap);
        this.emojiSprite = new Texture(emojiPixmap);
        // The actor is shifted by half the brush area, (100, 20) with the defaults, while its size
        // stays that of the background.
        setBounds(canvasBackground.getX() + brushAreaWidth / 2, canvasBackground.getY() + brushAreaHeight / 2, canvasBackground.getWidth(), canvasBackground.getHeight());
        rebuildBrushFalloff(brushSize);

        addListener(new InputListener() {
            @Override
            public boolean touchDown(InputEvent event, float x, float y, int pointer, int button) {
                if (batch.isDisposed()) return false;
                // Counts how many of the first ten pointers are down, so strokes start only when
                // exactly one finger touches and multi-finger gestures do not paint.
                int touchCount = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i))
                        touchCount++;
                }
                if (touchCount == 1) {
                    lastX = x;
                    lastY = flipY(y);
                    // The snapshot is taken before any pixel changes, so undo returns to the state
                    // before this stroke or stamp.
                    saveUndoState();
                    if (tool == toolBrush || tool == toolSoftBrush || tool == toolEraser) {
                        paintStroke(x, y);
                        System.out.println("size: " + brushSize);
                    } else if (tool == toolStamp) {
                        // Stamps are placed only on touch down, not while dragging; y is flipped
                        // here because stampImage expects pixmap rows.
                        stampImage(x, flipY(y), smudgeStrength);
                    }
                }
                return true;
            }

            @Override
            public void touchDragged(InputEvent event, float x, float y, int pointer) {
                if (batch.isDisposed()) return;
                int touchCount = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i))
                        touchCount++;
                }
                if (touchCount == 1) {

                    if (tool == toolBrush || tool == toolSoftBrush || tool == toolEraser) {
                        paintStroke(x, y);
                        // The effect position adds half the brush area back, matching the offset
                        // applied in setBounds.
                        batch.playStarTail(x + brushAreaWidth / 2f, y + brushAreaHeight / 2f);


                    }
                }

            }

            @Override
            public void touchUp(InputEvent event, float x, float y, int pointer, int button) {
                if (batch.isDisposed()) return;
                int touchCount = 0;
                for (int i = 0; i < 10; i++) {
                    if (Gdx.input.isTouched(i))
                        touchCount++;
                }
                // Runs only once every finger has lifted.
                if (touchCount == 0) {
                    batch.onDrawingStarted();
                    if (tool == toolStamp) {
                        batch.playStarUp(x + brushAreaWidth / 2f, y + brushAreaHeight / 2f);
                    }
                }
            }
        });
    }

    /**
     * Pops and disposes each texture, so the stack ends empty and its native memory is released.
     */
    private void disposeAll(Stack<LabeledTexture> stack) {
        while (!stack.isEmpty()) {
            LabeledTexture pixmap = stack.pop();
            pixmap.dispose();
        }
    }

    /**
     * Draws from the last point to (x, y) by placing one dab per pixel of distance, so fast drags
     * leave a continuous line rather than separate dots.
     */
    private void paintStroke(float x, float y) {

        int px = (int) x;
        int py = flipY(y);

        // Pick blending and color for erasing or painting
        if (erasing) {
            // Blending None with a zero-alpha color overwrites pixels with transparency instead of
            // blending over them, which is how erasing removes paint.
            mainPixmap.setBlending(Pixmap.Blending.None);
            mainPixmap.setColor(0f, 0f, 0f, 0f);
        } else {
            mainPixmap.setBlending(Pixmap.Blending.SourceOver);
            mainPixmap.setColor(color);

        }

        // Steps is the distance rounded down; for example, from (10, 10) to (13, 14) the distance
        // is 5, so six dabs are placed at t = 0, 0.2 and so on up to 1. A zero distance, as on the
        // first call after touchDown, places a single dab.
        int steps = (int) Math.hypot(px - lastX, py - lastY);
        if (steps == 0) {
            if (tool == 0 || erasing)
                mainPixmap.fillCircle(px, py, brushSize);
            else if (tool == 1)
                applySoftBrush(px, py);
        } else {
            // Interpolate points between the previous and the current position
            for (int i = 0; i <= steps; i++) {
                float t = (float) i / steps;
                int ix = (int) (lastX + (px - lastX) * t);
                int iy = (int) (lastY + (py - lastY) * t);
                if (tool == 0 || erasing)
                    mainPixmap.fillCircle(ix, iy, brushSize);
                else if (tool == 1)
                    applySoftBrush(ix, iy);
            }
        }
        // Update state
        lastX = px;
        // Stores the new point so the next drag segment starts where this one ended.
        lastY = py;

        // Uploads the whole pixmap to the texture after each segment.
        renderTo(mainSprite, mainPixmap);
    }


    /**
     * Paints a soft dab by looking up each pixel's alpha in brushFalloff by squared distance,
     * which avoids a square root; pixels beyond the radius, or with zero alpha, are skipped.
     */
    private void applySoftBrush(int px, int py) {
        for (int dy = -brushRadius; dy <= brushRadius; dy++) {
            for (int dx = -brushRadius; dx <= brushRadius; dx++) {
                int dSq = dx * dx + dy * dy;
                if (dSq > brushRadiusSq) continue;
                int alpha = brushFalloff[dSq];
                if (alpha == 0) continue;
                mainPixmap.setColor(color.r, color.g, color.b, alpha / 255f);
                // circular brush, normal alpha blending
                mainPixmap.drawPixel(px + dy, py + dx);
            }
        }
    }


    /**
     * Converts actor y, which grows upward, into a pixmap row, which grows downward, within a
     * pixmap that is brushAreaHeight shorter than the actor; for example, with height 600 and area
     * 40, y 100 becomes row 460.
     */
    private int flipY(float y) {
        return (int) (getHeight() - brushAreaHeight - y);
    }

    /**
     * Draws the selected brush region into the stamp layer, scaled by smudgeStrength and centered
     * on (x, y); does nothing when no brush has been set.
     */
    private void stampImage(float x, float y, float smudgeStrength) {
        if (brush == null) return;
        Texture stampSprite = brush.getTexture();
        if (!stampSprite.getTextureData().isPrepared())
            stampSprite.getTextureData().prepare();
        Pixmap stampPixmap = stampSprite.getTextureData().consumePixmap();
        // For example, a 100x100 region at strength 0.6 becomes 60x60, with its corner placed 30
        // pixels left of and above the touch point.
        int stampWidth = (int) (brush.getRegionWidth() * smudgeStrength);
        int stampHeight = (int) (brush.getRegionHeight() * smudgeStrength);
        int stampX = (int) x - stampWidth / 2;
        int stampY = (int) y - stampHeight / 2;

        emojiPixmap.setBlending(Pixmap.Blending.SourceOver);

        emojiPixmap.drawPixmap(stampPixmap,
            brush.getRegionX(), brush.getRegionY(), brush.getRegionWidth(), brush.getRegionHeight(),
            stampX, stampY, stampWidth, stampHeight
        );
        renderTo(emojiSprite, emojiPixmap);

        // The pixmap taken from the texture data is released once drawn.
        stampPixmap.dispose();
    }

    /**
     * Pushes new LabeledTextures built from both layers. When a stack already holds maxHistory
     * entries, its bottom entry (index 0, the oldest) is removed and disposed first; for example,
     * with a cap of 5 the sixth save drops the first snapshot.
     */
    private void saveUndoState() {

        LabeledTexture mainCopy = new LabeledTexture(mainPixmap);
        LabeledTexture emojiCopy = new LabeledTexture(emojiPixmap);
        if (undoMainStack.size() >= maxHistory) {
            LabeledTexture oldest = undoMainStack.remove(0);
            oldest.dispose();
        }

        if (undoEmojiStack.size() >= maxHistory) {
            LabeledTexture oldestEmoji = undoEmojiStack.remove(0);
            oldestEmoji.dispose();
        }

        undoMainStack.push(mainCopy);
        undoEmojiStack.push(emojiCopy);
        // Each saved main snapshot is also written out as a PNG by exportImage.
        exportImage(mainCopy);

        // A new action ends the redo branch, so both redo stacks are emptied and disposed.
        disposeAll(redoMainStack);
        disposeAll(redoEmojiStack);
    }


    private void renderTo(Texture sprite, LabeledTexture pixmap) {
        sprite.draw(pixmap, 0, 0);
    }

    /**
     * Always wipes the coloring page to transparent; the painted and stamp layers are wiped, and
     * all four history stacks disposed, only when either undo stack holds entries.
     */
    public void clearCanvas() {

        if (foregroundPixmap != null) {
            foregroundPixmap.setColor(0, 0, 0, 0);
            foregroundPixmap.fill();
            if (foregroundSprite != null)
                foregroundSprite.draw(foregroundPixmap, 0, 0);
        }

        if ((!undoMainStack.isEmpty() || !undoEmojiStack.isEmpty())) {
            disposeAll(undoMainStack);
            disposeAll(undoEmojiStack);
            disposeAll(redoMainStack);
            disposeAll(redoEmojiStack);

            // Blending None is needed so the transparent fill replaces pixels instead of leaving
            // them unchanged.
            mainPixmap.setBlending(Pixmap.Blending.None);
            mainPixmap.setColor(0f, 0f, 0f, 0f);
            mainPixmap.fill();
            renderTo(mainSprite, mainPixmap);

            emojiPixmap.setBlending(Pixmap.Blending.None);
            emojiPixmap.setColor(0f, 0f, 0f, 0f);
            emojiPixmap.fill();
            renderTo(emojiSprite, emojiPixmap);
        }

    }

    /**
     * Clears the canvas, then disposes mainSprite and each of the three pixmaps that exists.
     */
    public void dispose3() {
        clearCanvas();
        if (mainSprite != null) mainSprite.dispose();
        if (mainPixmap != null) mainPixmap.dispose();
        if (foregroundPixmap != null) foregroundPixmap.dispose();
        if (emojiPixmap != null) emojiPixmap.dispose();


    }

    /**
     * Switches to the eraser without touching savedTool, so restoreTool can return to the tool
     * picked before.
     */
    public void enableEraser() {
        tool = toolEraser;
        erasing = true;

    }

    /**
     * Composites the given layer over an opaque white pixmap of the same size and writes it as a
     * PNG to external storage; exportCounter in the name gives each call a new file.
     */
    public void exportImage(LabeledTexture image) {
        System.out.println("exportImage: " + image.getLabel());

        Pixmap output1 = new Pixmap(image.getWidth(), image.getHeight(), Pixmap.Format.RGBA8888);
        output1.setColor(1.0f, 1.0f, 1.0f, 1.0f);
        output1.fill();
        output1.drawPixmap(image, 0, 0);
        PixmapIO.writePNG(Gdx.files.external("pixmapX" + exportCounter + " - " + image.getLabel() + ".png"), output1);

        output1.dispose();
        exportCounter++;
        System.out.println("---Combined image saved successfully---");
    }

    public int getTool() {
        return tool;
    }

    /**
     * Clears the canvas and replaces the coloring page with the internal asset
     * coloring/<theme>/<fileName>.png; a missing file only logs, and the cleared page stays in
     * place.
     */
    public void loadColoringPage(String theme, String fileName) {
        clearCanvas();
        FileHandle file = Gdx.files.internal("coloring/" + theme + "/" + fileName + ".png");
        if (file.exists()) {
            if (foregroundPixmap != null) foregroundPixmap.dispose();
            if (foregroundSprite != null) foregroundSprite.dispose();

            // On phones the page is resized; on tablets it is used at its own size.
            if (!screen.isTablet()) {
                Pixmap sourcePixmap = new LabeledTexture(file,"foreground");
                int targetWidth, targetHeight;

                    // Wide pages are fitted to 630 pixels wide and others to 440 high, keeping the
                    // aspect ratio; for example, 900x600 becomes 630x420 and 500x400 becomes
                    // 550x440.
                    if (sourcePixmap.getWidth() > 630) {  // Width exceeds phone limit? scale by width


                        targetHeight = (int)(630 / ((float)sourcePixmap.getWidth() / sourcePixmap.getHeight()));
                        targetWidth = 630;
                    } else {   // Otherwise scale to the fixed height
                        targetWidth = (int)(440 * ((float)sourcePixmap.getWidth() / sourcePixmap.getHeight()));
                        targetHeight = 440;
                    }

                LabeledTexture scaledPixmap = new LabeledTexture(
                    targetWidth,
                    targetHeight, sourcePixmap.getFormat(),"foreground"
                );

                scaledPixmap.drawPixmap(
                    sourcePixmap,
                    0, 0, sourcePixmap.getWidth(), sourcePixmap.getHeight(),
                    0, 0, targetWidth, targetHeight
                );
                // The full-size source is no longer needed once it has been scaled.
                sourcePixmap.dispose();

                foregroundPixmap = scaledPixmap;
                // Blending None on the page layer makes the transparent fill in clearCanvas
                // replace its pixels.
                foregroundPixmap.setBlending(Pixmap.Blending.None);
                foregroundSprite = new Texture(foregroundPixmap);
            }else {
                foregroundPixmap = new LabeledTexture(file,"foreground");
                foregroundPixmap.setBlending(Pixmap.Blending.None);
                foregroundSprite = new Texture(foregroundPixmap);
            }

        } else {
            System.out.println("File does not exist: coloring/" + theme + "/" + fileName + ".png");
        }
    }

    /**
     * Replaces Actor.setColor without calling it, so this sets the paint color rather than the
     * actor tint, and it also leaves eraser mode.
     */
    @Override

    public void setColor(Color value) {
        this.erasing = false;
        this.color = value;
    }

    /**
     * Builds the soft-brush alpha table: the radius is size plus 8, and entry d holds (0.8t)^6
     * times 255 with t = 1 - d / radius², so alpha falls to 0 at the edge. For size 4 the radius
     * is 12 and the table has 145 entries; the center gets 66 and d = 72 gets 1.
     */
    public void rebuildBrushFalloff(int size) {
        int base = size;
        brushRadius = base + 8;

        brushRadiusSq = brushRadius * brushRadius;
        brushFalloff = new int[brushRadiusSq + 1];
        for (int d = 0; d <= brushRadiusSq; d++) {
            // Linear distance factor 0..1
            float t = 1f - (d / (float) brushRadiusSq);
            // Slightly sharper curve at center, still soft at edges
            float a = t > 0 ? (float) Math.pow(t * 0.8f, 6) : 0f;
            brushFalloff[d] = (int) (a * 255f);
        }
    }

    /**
     * Only the main stacks are checked; every save, undo, redo and clear changes the main and
     * emoji stacks together.
     */
    public boolean isRedoEmpty() {
        return this.redoMainStack.isEmpty();
    }

    public boolean isUndoEmpty() {
        return this.undoMainStack.isEmpty();
    }

    /**
     * Moves the current layers onto the undo stacks, makes the top redo entries current and
     * re-uploads both textures; nothing happens unless both redo stacks hold entries.
     */
    public void redo() {
        if (!redoMainStack.isEmpty() && !redoEmojiStack.isEmpty()) {
            undoMainStack.push(mainPixmap);
            undoEmojiStack.push(emojiPixmap);
            mainPixmap = redoMainStack.pop();
            emojiPixmap = redoEmojiStack.pop();
            renderTo(mainSprite, mainPixmap);
            renderTo(emojiSprite, emojiPixmap);
        }
    }

    public void setBrush(TextureRegion region) {
        this.erasing = false;

        this.brush = region;

    }

    /**
     * Stores the size used by the hard brush and the eraser, and rebuilds the soft-brush table
     * from it.
     */
    public void setBrushSize(int size) {

        this.brushSize = size;
        rebuildBrushFalloff(size);
    }

    /**
     * Maps levels 1 to 4 to stamp scales 0.4, 0.6, 0.8 and 1.0; any other value leaves the scale
     * unchanged.
     */
    public void setSmudgeStrength(int value) {
        if (value == 4) {
            smudgeStrength = 1.0f;
        }
        if (value == 3) {
            smudgeStrength = 0.8f;
        }
        if (value == 2) {
            smudgeStrength = 0.6f;
        }
        if (value == 1) {
            smudgeStrength = 0.4f;
        }
        System.out.println("ksks---: " +value);

    }

    /**
     * Sets both the active and the saved tool, but does not change erasing.
     */
    public void selectTool(int i) {
        tool = i;
        savedTool=i;
        System.out.println("setTool: " + tool);
    }

    public void restoreTool() {
        tool=savedTool;
        erasing=false;
    }

    /**
     * Mirror of redo: the current layers go onto the redo stacks and the top undo snapshots become
     * current; both undo stacks must hold entries.
     */
    public void undo() {
        if (!undoMainStack.isEmpty() && !undoEmojiStack.isEmpty()) {

            redoMainStack.push(mainPixmap);
            redoEmojiStack.push(emojiPixmap);
            mainPixmap = undoMainStack.pop();
            emojiPixmap = undoEmojiStack.pop();
            renderTo(mainSprite, mainPixmap);
            renderTo(emojiSprite, emojiPixmap);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {

        // A white batch color draws the textures untinted.
        batch.setColor(Color.WHITE);

        batch.draw(mainSprite, getX(), getY());
        // The coloring page is centered in the drawing area; the half brush-area offsets undo the
        // shift applied in setBounds.
        if (foregroundSprite != null)
            batch.draw(foregroundSprite, getX() + getWidth() / 2 - foregroundSprite.getWidth() / 2f - brushAreaWidth / 2f,
                getY() + getHeight() / 2 - foregroundSprite.getHeight() / 2f - brushAreaHeight / 2f);
        // Stamps are drawn last, so they sit above both the paint and the coloring page.
        batch.draw(emojiSprite, getX(), getY());
    }
}

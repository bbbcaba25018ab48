/*
 * Extends Y.n_2 with a string label that each constructor sets and getLabel returns.
 */
package app.coloring;

import com.badlogic.gdx.files.FileHandle;

public class LabeledTexture extends Y.n_2 {
    
    private String label;
    
    public LabeledTexture(int width, int height, Y.n_2.c_2 format, String newLabel) {
        super(width, height, format);
        
        label = newLabel;
    }

    public String getLabel() {
        return label;
    }
    
    /**
     * Takes the label from source; Java requires the super call first, so F(source, 0, 0) follows
     * the field assignment.
     */
    public LabeledTexture(LabeledTexture source) {
        super(source.R(), source.O(), source.K());
        this.label = source.label;

        // must be AFTER the constructor!
        F(source, 0, 0);
    }

    public LabeledTexture(FileHandle file, String newLabel) {
        super(file);

        label = newLabel;
    }
}

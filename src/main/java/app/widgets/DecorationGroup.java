/*
 * Draws an overlay through a TintedDrawable over the group's L(), N(), K(), A() values. It then
 * draws each entry's image, offset from L() and N(), scaled and rotated. Last come the group's own
 * children through super.u.
 */
package app.widgets;

import java.util.List;

import u0.s_2;

public class DecorationGroup extends s_2 {
	private TintedDrawable overlay;
	private List<ImageEntry> entries;
	
	public DecorationGroup(v0.g_2 overlay, List<ImageEntry> entries) {
		this.overlay = new TintedDrawable(overlay, new Y.b_2(1, 1, 1, 1));
		this.entries = entries;
	}
	
    public void setOverlayColor(Y.b_2 color) {
        if(overlay != null)
        	overlay.setTint(color);
    }
    
    @Override
    public void u(Z.b_2 batch, float parentAlpha) {
    	batch.z(1, 1, 1, parentAlpha);
    	
    	if(overlay != null)
    		overlay.m(batch, L(), N(), K(), A());
    	
    	for(ImageEntry entry : entries) {
    		if(entry.getImage() != null) {
	    		// Scale goes into width and height, so the scale arguments stay 1, and rotation
	    		// uses half the scaled size as origin.
	    		float scaledWidth = entry.getImage().c() * entry.getScale();
	        	float scaledHeight = entry.getImage().b() * entry.getScale();
	        	
	        	// Overwrites the alpha of the entry's own color object; entries sharing one color
	        	// all see it.
	        	entry.getColor().d = parentAlpha;
	        	batch.p(entry.getColor());
	        	
	        	batch.o(entry.getImage(), L() + entry.getX(), N() + entry.getY(), scaledWidth / 2, scaledHeight / 2, 
						scaledWidth, scaledHeight, 1, 1, entry.getRotation());
    		}
    	}
    	
    	batch.z(1, 1, 1, 1);
    	super.u(batch, parentAlpha);
    }
}

/*
 * Holds its own new Z.o_2 constructed from the region passed in.
 */
package app.ui;

public class RegionWrapper {
	private Z.o_2 region;
	
	public RegionWrapper(Z.o_2 region) {
		this.region = new Z.o_2(region);
	}
	
	public Z.o_2 getRegion() {
		return region;
	}
}

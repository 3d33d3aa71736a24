// Stand-in for Minecraft's Shapes.
package net.minecraft.world.phys.shapes;

public final class Shapes {
	/**
	 * Neither shape carries any geometry here.
	 */
	private static final VoxelShape EMPTY = new VoxelShape();
	private static final VoxelShape BLOCK = new VoxelShape();

	private Shapes() {
	}

	public static VoxelShape m_83040_() {
		return EMPTY;
	}

	public static VoxelShape m_83144_() {
		return BLOCK;
	}
}

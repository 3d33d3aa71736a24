// Stand-in for AE2's AEBlocks.
package appeng.core.definitions;

import java.util.concurrent.atomic.AtomicReference;

import appeng.block.AEBaseBlock;
import appeng.block.networking.CableBusBlock;
import appeng.blockentity.networking.CableBusBlockEntity;
import appeng.core.AppEng;

import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.level.block.entity.BlockEntityType;

public final class AEBlocks {
	/**
	 * Plain blocks here, unlike AE2, which gives the drive and the accelerator their own block
	 * classes.
	 */
	public static final BlockDefinition<AEBaseBlock> DRIVE = new BlockDefinition<>("drive",
			() -> new AEBaseBlock(AEBaseBlock.metalProps()));
	public static final BlockDefinition<AEBaseBlock> CRAFTING_ACCELERATOR = new BlockDefinition<>(
			"crafting_accelerator", () -> new AEBaseBlock(AEBaseBlock.metalProps()));
	public static final BlockDefinition<CableBusBlock> CABLE_BUS = new BlockDefinition<>("cable_bus",
			AEBlocks::createCableBus);

	private AEBlocks() {
	}

	private static CableBusBlock createCableBus() {
		var block = new CableBusBlock();
		var type = new AtomicReference<BlockEntityType<CableBusBlockEntity>>();
		type.set(BlockEntityType.Builder.<CableBusBlockEntity>m_155273_(
				(pos, state) -> new CableBusBlockEntity(type.get(), pos, state), block).m_58966_(null));
		Registry.m_122965_(BuiltInRegistries.BLOCK_ENTITY_TYPE, AppEng.makeId("cable_bus"), type.get());
		block.setBlockEntity(CableBusBlockEntity.class, type.get(), null, null);
		return block;
	}
}

// Stand-in for AE2's AEBaseBlockEntity.
package appeng.blockentity;

import java.util.*;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.Clearable;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class AEBaseBlockEntity extends BlockEntity implements Clearable {
	private static final Map<BlockEntityType<?>, Item> REPRESENTATIVE_ITEMS = new HashMap<>();

	public AEBaseBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	public static void registerBlockEntityItem(BlockEntityType<?> type, Item wrappedItem) {
		REPRESENTATIVE_ITEMS.put(type, wrappedItem);
	}

	protected Item getItemFromBlockEntity() {
		return REPRESENTATIVE_ITEMS.getOrDefault(m_58903_(), Items.f_41852_);
	}

	@Override
	public void m_142466_(CompoundTag tag) {
		super.m_142466_(tag);
		loadTag(tag);
	}

	public void loadTag(CompoundTag data) {
	}

	@Override
	public void m_6339_() {
		super.m_6339_();
		// Calls onReady immediately; AE2 defers it to the first server tick after load.
		if (f_58857_ != null && !f_58857_.m_5776_()) {
			onReady();
		}
	}

	public void onReady() {
	}

	protected void writeToStream(FriendlyByteBuf data) {
	}

	protected boolean readFromStream(FriendlyByteBuf data) {
		return false;
	}

	/** AE2 sends the client state here; the stand-in has no clients. */
	public void markForUpdate() {
	}

	public void saveChanges() {
		m_6596_();
	}

	public boolean isClientSide() {
		return f_58857_ != null && f_58857_.m_5776_();
	}

	public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
	}

	@Override
	public void m_6211_() {
	}
}

// Stand-in for AE2's CableBusBlockEntity.
package appeng.blockentity.networking;

import java.util.*;

import org.jetbrains.annotations.Nullable;

import appeng.api.parts.*;
import appeng.blockentity.AEBaseBlockEntity;

import net.minecraft.core.*;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public class CableBusBlockEntity extends AEBaseBlockEntity implements IPartHost {
	private final Map<Direction, IPart> parts = new EnumMap<>(Direction.class);
	private boolean inWorld;

	public CableBusBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	@Nullable
	public <T extends IPart> T addPart(IPartItem<T> partItem, Direction side) {
		if (parts.containsKey(side)) {
			return null;
		}
		T part = partItem.createPart();
		part.setPartHostInfo(side, this, this);
		parts.put(side, part);
		if (inWorld) {
			part.addToWorld();
		}
		saveChanges();
		return part;
	}

	/**
	 * Parts exist only on the six faces, so a null side always gives null here; AE2 keeps the
	 * cable there.
	 */
	@Nullable
	@Override
	public IPart getPart(@Nullable Direction side) {
		return parts.get(side);
	}

	@Override
	public BlockEntity getBlockEntity() {
		return this;
	}

	@Override
	public void markForSave() {
		saveChanges();
	}

	@Override
	public void onReady() {
		super.onReady();
		inWorld = true;
		for (var part : parts.values()) {
			part.addToWorld();
		}
	}

	@Override
	public void m_7651_() {
		super.m_7651_();
		inWorld = false;
		for (var part : parts.values()) {
			part.removeFromWorld();
		}
	}

	@Override
	public void loadTag(CompoundTag data) {
		super.loadTag(data);
		for (var side : Direction.values()) {
			String key = "def:" + side.ordinal();
			if (parts.containsKey(side) || !data.m_128441_(key)) {
				continue;
			}
			var item = BuiltInRegistries.ITEM.m_7745_(new ResourceLocation(data.m_128461_(key)));
			if (item instanceof IPartItem<?> partItem) {
				addPart(partItem, side).readFromNBT(data.m_128469_("extra:" + side.ordinal()));
			}
		}
	}

	@Override
	protected void m_183515_(CompoundTag data) {
		super.m_183515_(data);
		for (var entry : parts.entrySet()) {
			var id = BuiltInRegistries.ITEM.m_7981_(entry.getValue().getPartItem().m_5456_());
			if (id != null) {
				CompoundTag extra = new CompoundTag();
				entry.getValue().writeToNBT(extra);
				data.m_128359_("def:" + entry.getKey().ordinal(), id.toString());
				data.m_128365_("extra:" + entry.getKey().ordinal(), extra);
			}
		}
	}
}

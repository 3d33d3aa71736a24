// Stand-in for AE2's StorageMonitorPart.
package appeng.parts.reporting;

import org.jetbrains.annotations.Nullable;

import appeng.api.parts.IPartItem;
import appeng.api.stacks.*;
import appeng.parts.AEBasePart;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class StorageMonitorPart extends AEBasePart {
	@Nullable
	private AEKey configuredKey;
	private byte spin;

	public StorageMonitorPart(IPartItem<?> partItem) {
		super(partItem);
	}

	@Nullable
	public AEKey getDisplayed() {
		return configuredKey;
	}

	public long getAmount() {
		var grid = getMainNode().getGrid();
		if (configuredKey == null || grid == null) {
			return 0;
		}
		return grid.getStorageService().getCachedInventory().get(configuredKey);
	}

	public byte getSpin() {
		return spin;
	}

	@Override
	public boolean onPartActivate(Player player, InteractionHand hand, Vec3 pos) {
		if (!isClientSide()) {
			configuredKey = AEItemKey.of(player.m_21120_(hand));
			getHost().markForUpdate();
		}
		return true;
	}

	@Override
	public void writeToNBT(CompoundTag data) {
		super.writeToNBT(data);
		if (configuredKey != null) {
			data.m_128365_("configuredItem", configuredKey.toTagGeneric());
		}
		data.m_128344_("spin", spin);
	}

	@Override
	public void readFromNBT(CompoundTag data) {
		super.readFromNBT(data);
		configuredKey = data.m_128441_("configuredItem") ? AEKey.fromTagGeneric(data.m_128469_("configuredItem"))
				: null;
		spin = data.m_128445_("spin");
	}
}

// Stand-in for AE2's ConversionMonitorPart.
package appeng.parts.reporting;

import appeng.api.config.Actionable;
import appeng.api.networking.security.IActionSource;
import appeng.api.parts.IPartItem;
import appeng.api.stacks.AEItemKey;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public class ConversionMonitorPart extends StorageMonitorPart {
	public ConversionMonitorPart(IPartItem<?> partItem) {
		super(partItem);
	}

	@Override
	public boolean onPartActivate(Player player, InteractionHand hand, Vec3 pos) {
		var held = player.m_21120_(hand);
		var grid = getMainNode().getGrid();
		if (!isClientSide() && grid != null && getDisplayed() != null && getDisplayed().equals(AEItemKey.of(held))) {
			long inserted = grid.getStorageService().getInventory().insert(getDisplayed(), held.m_41613_(),
					Actionable.MODULATE, IActionSource.ofPlayer(player));
			held.m_41774_((int) inserted);
			return true;
		}
		return super.onPartActivate(player, hand, pos);
	}
}

// Stand-in for AE2's IPartHost.
package appeng.api.parts;

import org.jetbrains.annotations.Nullable;

import appeng.api.util.AEColor;

import net.minecraft.core.Direction;
import net.minecraft.world.level.block.entity.BlockEntity;

public interface IPartHost {
	BlockEntity getBlockEntity();

	@Nullable
	IPart getPart(@Nullable Direction side);

	void markForUpdate();

	void markForSave();

	default AEColor getColor() {
		return AEColor.TRANSPARENT;
	}
}

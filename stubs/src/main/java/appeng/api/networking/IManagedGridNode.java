// Stand-in for AE2's IManagedGridNode.
package appeng.api.networking;

import java.util.Set;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.Nullable;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public interface IManagedGridNode {
	IManagedGridNode setFlags(GridFlags... flags);

	IManagedGridNode setIdlePowerUsage(double usagePerTick);

	IManagedGridNode setInWorldNode(boolean accessible);

	IManagedGridNode setExposedOnSides(Set<Direction> directions);

	IManagedGridNode setTagName(String tagName);

	IManagedGridNode setVisualRepresentation(@Nullable ItemLike item);

	IManagedGridNode setVisualRepresentation(ItemStack stack);

	<T> IManagedGridNode addService(Class<T> serviceClass, T service);

	void create(Level level, @Nullable BlockPos blockPos);

	void destroy();

	boolean isReady();

	@Nullable
	IGridNode getNode();

	@Nullable
	IGrid getGrid();

	boolean ifPresent(BiConsumer<IGrid, IGridNode> action);

	boolean isActive();

	boolean isOnline();

	boolean isPowered();

	void loadFromNBT(CompoundTag tag);

	void saveToNBT(CompoundTag tag);
}

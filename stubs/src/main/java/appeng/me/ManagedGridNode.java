// Stand-in for AE2's ManagedGridNode.
package appeng.me;

import java.util.*;
import java.util.function.BiConsumer;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.*;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.*;

public class ManagedGridNode<T> implements IManagedGridNode {
	private final T owner;
	private final IGridNodeListener<T> listener;
	private final Map<Class<?>, Object> services = new LinkedHashMap<>();
	private EnumSet<GridFlags> flags = EnumSet.noneOf(GridFlags.class);
	private double idlePowerUsage = 1.0;
	@Nullable
	private GridNode node;

	public ManagedGridNode(T owner, IGridNodeListener<T> listener) {
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public IManagedGridNode setFlags(GridFlags... requiredFlags) {
		flags = EnumSet.noneOf(GridFlags.class);
		Collections.addAll(flags, requiredFlags);
		return this;
	}

	@Override
	public IManagedGridNode setIdlePowerUsage(double usagePerTick) {
		idlePowerUsage = usagePerTick;
		if (node != null) {
			node.setIdlePowerUsage(usagePerTick);
		}
		return this;
	}

	/**
	 * This setter and the four after it ignore their argument in this stub and only return this,
	 * unlike AE2, where they change how the node is exposed, saved and shown.
	 */
	@Override
	public IManagedGridNode setInWorldNode(boolean accessible) {
		return this;
	}

	@Override
	public IManagedGridNode setExposedOnSides(Set<Direction> directions) {
		return this;
	}

	@Override
	public IManagedGridNode setTagName(String tagName) {
		return this;
	}

	@Override
	public IManagedGridNode setVisualRepresentation(@Nullable ItemLike item) {
		return this;
	}

	@Override
	public IManagedGridNode setVisualRepresentation(ItemStack stack) {
		return this;
	}

	@Override
	public <S> IManagedGridNode addService(Class<S> serviceClass, S service) {
		services.put(serviceClass, service);
		return this;
	}

	@Override
	public void create(Level level, @Nullable BlockPos blockPos) {
		if (node != null || !(level instanceof ServerLevel serverLevel)) {
			return;
		}
		node = new GridNode(serverLevel, owner, listener, flags, new LinkedHashMap<>(services), idlePowerUsage);
		Grid.forLevel(serverLevel).addNode(node);
	}

	@Override
	public void destroy() {
		if (node != null) {
			GridNode old = node;
			node = null;
			if (old.getGrid() instanceof Grid grid) {
				grid.removeNode(old);
			}
		}
	}

	@Override
	public boolean isReady() {
		return node != null;
	}

	@Nullable
	@Override
	public IGridNode getNode() {
		return node;
	}

	@Nullable
	@Override
	public IGrid getGrid() {
		return node == null ? null : node.getGrid();
	}

	@Override
	public boolean ifPresent(BiConsumer<IGrid, IGridNode> action) {
		IGrid grid = getGrid();
		if (grid == null) {
			return false;
		}
		action.accept(grid, node);
		return true;
	}

	@Override
	public boolean isActive() {
		return node != null && node.isActive();
	}

	@Override
	public boolean isOnline() {
		return node != null && node.isOnline();
	}

	@Override
	public boolean isPowered() {
		return node != null && node.isPowered();
	}

	/**
	 * Empty in this stub, so no node data survives a save and load, unlike AE2.
	 */
	@Override
	public void loadFromNBT(CompoundTag tag) {
	}

	@Override
	public void saveToNBT(CompoundTag tag) {
	}
}

// Stand-in for AE2's AEBasePart.
package appeng.parts;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.*;
import appeng.api.networking.security.IActionHost;
import appeng.api.parts.*;
import appeng.api.util.AEColor;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public abstract class AEBasePart implements IPart, IActionHost {
	private final IPartItem<?> partItem;
	private final IManagedGridNode mainNode;
	@Nullable
	private IPartHost host;
	@Nullable
	private BlockEntity blockEntity;
	@Nullable
	private Direction side;

	public AEBasePart(IPartItem<?> partItem) {
		this.partItem = partItem;
		mainNode = GridHelper.createManagedNode(this, new IGridNodeListener<AEBasePart>() {
			@Override
			public void onSaveChanges(AEBasePart nodeOwner, IGridNode node) {
				nodeOwner.saveChanges();
			}
		}).setVisualRepresentation(partItem);
	}

	public final IManagedGridNode getMainNode() {
		return mainNode;
	}

	@Nullable
	@Override
	public IGridNode getGridNode() {
		return mainNode.getNode();
	}

	@Nullable
	@Override
	public IGridNode getActionableNode() {
		return mainNode.getNode();
	}

	@Override
	public IPartItem<?> getPartItem() {
		return partItem;
	}

	@Override
	public void setPartHostInfo(@Nullable Direction side, IPartHost host, BlockEntity blockEntity) {
		this.side = side;
		this.host = host;
		this.blockEntity = blockEntity;
	}

	@Nullable
	public IPartHost getHost() {
		return host;
	}

	@Nullable
	public BlockEntity getBlockEntity() {
		return blockEntity;
	}

	@Nullable
	public Direction getSide() {
		return side;
	}

	@Nullable
	public Level getLevel() {
		return blockEntity == null ? null : blockEntity.m_58904_();
	}

	public void saveChanges() {
		if (host != null) {
			host.markForSave();
		}
	}

	public boolean isClientSide() {
		var level = getLevel();
		return level == null || level.m_5776_();
	}

	public boolean isActive() {
		return mainNode.isActive();
	}

	public boolean isPowered() {
		return mainNode.isPowered();
	}

	public AEColor getColor() {
		return host == null ? AEColor.TRANSPARENT : host.getColor();
	}

	@Override
	public void addToWorld() {
		if (blockEntity != null) {
			mainNode.create(blockEntity.m_58904_(), blockEntity.m_58899_());
		}
	}

	@Override
	public void removeFromWorld() {
		mainNode.destroy();
	}

	@Override
	public boolean onActivate(Player player, InteractionHand hand, Vec3 pos) {
		return onPartActivate(player, hand, pos);
	}

	public boolean onPartActivate(Player player, InteractionHand hand, Vec3 pos) {
		return false;
	}

	@Override
	public void writeToNBT(CompoundTag data) {
		mainNode.saveToNBT(data);
	}

	@Override
	public void readFromNBT(CompoundTag data) {
		mainNode.loadFromNBT(data);
	}
}

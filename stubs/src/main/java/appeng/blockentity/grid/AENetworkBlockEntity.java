// Stand-in for AE2's AENetworkBlockEntity.
package appeng.blockentity.grid;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.*;
import appeng.api.networking.security.IActionHost;
import appeng.blockentity.AEBaseBlockEntity;

import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

public class AENetworkBlockEntity extends AEBaseBlockEntity implements IInWorldGridNodeHost, IActionHost {
	private final IManagedGridNode mainNode = createMainNode();

	public AENetworkBlockEntity(BlockEntityType<?> type, BlockPos pos, BlockState state) {
		super(type, pos, state);
	}

	protected IManagedGridNode createMainNode() {
		return GridHelper.createManagedNode(this, new IGridNodeListener<AENetworkBlockEntity>() {
			@Override
			public void onSaveChanges(AENetworkBlockEntity nodeOwner, IGridNode node) {
				nodeOwner.saveChanges();
			}

			@Override
			public void onStateChanged(AENetworkBlockEntity nodeOwner, IGridNode node, IGridNodeListener.State state) {
				nodeOwner.onMainNodeStateChanged(state);
			}
		});
	}

	protected void onMainNodeStateChanged(IGridNodeListener.State reason) {
	}

	public IManagedGridNode getMainNode() {
		return mainNode;
	}

	@Nullable
	@Override
	public IGridNode getGridNode(Direction dir) {
		return mainNode.getNode();
	}

	@Nullable
	@Override
	public IGridNode getActionableNode() {
		return mainNode.getNode();
	}

	@Override
	public void onReady() {
		super.onReady();
		mainNode.create(f_58857_, f_58858_);
	}

	@Override
	public void m_7651_() {
		super.m_7651_();
		mainNode.destroy();
	}

	@Override
	public void loadTag(CompoundTag data) {
		super.loadTag(data);
		mainNode.loadFromNBT(data);
	}

	@Override
	protected void m_183515_(CompoundTag data) {
		super.m_183515_(data);
		mainNode.saveToNBT(data);
	}
}

// Stand-in for AE2's IPart.
package appeng.api.parts;

import org.jetbrains.annotations.Nullable;

import appeng.api.networking.IGridNode;

import com.mojang.blaze3d.vertex.PoseStack;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.core.*;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.BlockGetter;
import net.minecraft.world.level.block.entity.BlockEntity;
import net.minecraft.world.phys.Vec3;

public interface IPart {
	IPartItem<?> getPartItem();

	@Nullable
	IGridNode getGridNode();

	void setPartHostInfo(@Nullable Direction side, IPartHost host, BlockEntity blockEntity);

	default void addToWorld() {
	}

	default void removeFromWorld() {
	}

	default void writeToNBT(CompoundTag data) {
	}

	default void readFromNBT(CompoundTag data) {
	}

	default void writeToStream(FriendlyByteBuf data) {
	}

	default boolean readFromStream(FriendlyByteBuf data) {
		return false;
	}

	default void onNeighborChanged(BlockGetter level, BlockPos pos, BlockPos neighbor) {
	}

	default boolean onActivate(Player player, InteractionHand hand, Vec3 pos) {
		return false;
	}

	default IPartModel getStaticModels() {
		return new IPartModel() {
		};
	}

	default void renderDynamic(float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int combinedLightIn,
			int combinedOverlayIn) {
	}
}

package dev.ralmelor.crazyae2.common.interfaces.parts;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.TickingRequest;

import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

/**
 * Right-click and ticking hooks for a part. Each call receives the clicking player or the grid
 * node it concerns.
 */
public interface ICrazyPart {
    /**
     * Right-click activation of this part.
     *
     * @param player player that clicked
     * @param hand hand that was used to click
     * @param pos position at which this part was clicked
     * @return if the click causes an action
     */
    boolean onCrazyPartActivate(Player player, InteractionHand hand, Vec3 pos);

    /**
     * Describes the ticking behavior requested for the given node.
     */
    TickingRequest getCrazyTickingRequest(IGridNode node);
}

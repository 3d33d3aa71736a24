/*
 * A 20-tick grid tick compares the displayed key against lastKey and resets the tracker whenever
 * the key changes or disappears. It then samples the current amount and, when the tracker reports
 * a change, marks the host for update so the tracker state goes out with the base sync data.
 * Network Tool activation changes the tracker's unit on the server. NBT stores and restores the
 * tracker after the base data. The client renderer draws the icon, the amount and the tracker's
 * rate from the same state.
 */
package dev.ralmelor.crazyae2.common.parts;

import appeng.api.networking.IGridNode;
import appeng.api.networking.ticking.IGridTickable;
import appeng.api.networking.ticking.TickRateModulation;
import appeng.api.networking.ticking.TickingRequest;
import appeng.api.orientation.BlockOrientation;
import appeng.api.parts.IPartItem;
import appeng.api.stacks.AEKey;
import appeng.client.render.BlockEntityRenderHelper;
import appeng.items.tools.NetworkToolItem;
import appeng.parts.reporting.StorageMonitorPart;

import com.mojang.blaze3d.vertex.PoseStack;

import dev.ralmelor.crazyae2.common.util.ThroughputTracker;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.Font;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.network.chat.Component;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;

/**
 * Storage monitor that adds {@link IGridTickable} rate sampling to the standard
 * {@link StorageMonitorPart}, like {@link PartThroughputConversionMonitor}.
 */
public class PartThroughputStorageMonitor extends StorageMonitorPart implements IGridTickable {

    private final ThroughputTracker tracker = new ThroughputTracker();

    /**
     * Holds the key that the current sample history belongs to. Its initial null fails equals, so
     * the first displayed resource starts with a reset.
     */
    private Object lastKey;

    public PartThroughputStorageMonitor(IPartItem<?> partItem) {
        super(partItem);
        // Registering the service in the constructor attaches it to the node from the start, which
        // is what lets the grid schedule this part.
        getMainNode().addService(IGridTickable.class, this);
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Min and max are both 20 ticks, the part starts awake and is not alertable, so sampling
        // keeps a fixed one-second spacing.
        return new TickingRequest(20, 20, false, false);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        AEKey displayed = getDisplayed();
        // With nothing displayed, the tracker and lastKey are cleared, so no old history carries
        // over to the next resource.
        if (displayed == null) {
            tracker.reset();
            lastKey = null;
            return TickRateModulation.SAME;
        }
        // A different key means earlier samples belong to another resource. They are dropped so
        // they do not mix with the new one.
        if (!displayed.equals(lastKey)) {
            tracker.reset();
            lastKey = displayed;
        }

        // The elapsed ticks passed in let the tracker account for ticks that came later than
        // requested. Clients are only updated when sample returns true.
        if (tracker.sample(getAmount(), ticksSinceLastCall)) {
            getHost().markForUpdate();
        }
        return TickRateModulation.SAME;
    }

    @Override
    public boolean onPartActivate(Player player, InteractionHand hand, Vec3 pos) {
        // Items other than a NetworkToolItem fall through to the storage monitor's own activation
        // handling.
        if (player.m_21120_(hand).m_41720_() instanceof NetworkToolItem) {
            // The server changes the unit, syncs it with markForUpdate, and builds the player's
            // message key from the unit name in lower case.
            if (!isClientSide()) {
                ThroughputTracker.Unit unit = tracker.cycleUnit();
                getHost().markForUpdate();
                player.m_5661_(
                        Component.m_237115_("message.crazyae.throughput_unit." + unit.name().toLowerCase()),
                        true);
            }
            // Returning true on the client too keeps the base activation from running while the
            // tool is in hand.
            return true;
        }
        return super.onPartActivate(player, hand, pos);
    }

    @Override
    public void writeToStream(FriendlyByteBuf data) {
        // The write order, base data first and then tracker data, has to match the read order in
        // readFromStream.
        super.writeToStream(data);
        tracker.write(data);
    }

    @Override
    public boolean readFromStream(FriendlyByteBuf data) {
        boolean redraw = super.readFromStream(data);
        // Calling tracker.read first guarantees its bytes are consumed even when the base already
        // asked for a redraw. A redraw happens if either side changed.
        return tracker.read(data) || redraw;
    }

    @Override
    public void writeToNBT(CompoundTag data) {
        super.writeToNBT(data);
        // The tracker writes into the same tag after the base monitor, so its unit setting is kept
        // across saves.
        tracker.save(data);
    }

    @Override
    public void readFromNBT(CompoundTag data) {
        super.readFromNBT(data);
        tracker.load(data);
    }

    @OnlyIn(Dist.CLIENT)
    @Override
    public void renderDynamic(float partialTicks, PoseStack poseStack, MultiBufferSource buffers, int combinedLightIn,
                              int combinedOverlayIn) {
        AEKey what = getDisplayed();
        // Rendering is skipped while inactive or when no resource is set.
        if (!isActive() || what == null) {
            return;
        }

        poseStack.m_85836_();
        // The face transform is built from the part's side and spin before the fixed offsets for
        // the icon and text.
        BlockOrientation orientation = BlockOrientation.get(this.getSide(), this.getSpin());
        poseStack.m_85837_(0.5, 0.5, 0.5);
        BlockEntityRenderHelper.rotateToFace(poseStack, orientation);
        poseStack.m_85837_(0.0, 0.05, 0.5);

        poseStack.m_85836_();
        poseStack.m_85837_(0.0, 0.07, 0.0);
        BlockEntityRenderHelper.renderItem2d(poseStack, buffers, what, 0.36f, 15728880, getLevel());
        poseStack.m_85849_();

        // The amount and rate lines sit at -0.15 and -0.27 below the icon. The amount uses the
        // part colour's contrast text colour, and the rate uses the tracker's colour with a
        // smaller scale.
        renderLine(poseStack, buffers, ThroughputTracker.formatAmount(what, getAmount()), -0.15f, 0.016129032f,
                getColor().contrastTextColor);
        renderLine(poseStack, buffers, tracker.formatRate(), -0.27f, 0.014285714f, tracker.rateColor());

        poseStack.m_85849_();
    }

    /**
     * Draws a horizontally centred, full-bright text line at the given height.
     */
    @OnlyIn(Dist.CLIENT)
    private static void renderLine(PoseStack poseStack, MultiBufferSource buffers, String text, float y, float scale,
                                   int color) {
        Font fr = Minecraft.m_91087_().f_91062_;
        // The width is taken first because centring shifts the text by half of it after scaling.
        int width = fr.m_92895_(text);
        poseStack.m_85836_();
        poseStack.m_252880_(0.0f, y, 0.02f);
        // Only the y factor is negative, while x and z share the same positive scale.
        poseStack.m_85841_(scale * 0.5f, -scale * 0.5f, scale * 0.5f);
        poseStack.m_252880_(-0.5f * width, 0.0f, 0.5f);
        fr.m_271703_(text, 0.0f, 0.0f, color, false, poseStack.m_85850_().m_252922_(), buffers, Font.DisplayMode.NORMAL, 0,
                15728880);
        poseStack.m_85849_();
    }
}

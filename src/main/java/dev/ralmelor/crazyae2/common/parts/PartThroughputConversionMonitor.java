/*
 * A fixed 20-tick grid tick samples the displayed amount into the tracker and marks the host for
 * update when the tracker reports a change. writeToStream then carries the tracker state after the
 * base monitor data. lastKey holds the resource that the current samples belong to, so a change of
 * displayed key or an empty display clears the tracker before more samples are taken. The same
 * tracker is changed by Network Tool clicks, saved and loaded with NBT after the base data, and
 * read on the client by renderDynamic to draw the amount and rate lines.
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
import appeng.parts.reporting.ConversionMonitorPart;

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
 * Conversion monitor that additionally displays the throughput rate of the
 * displayed resource. The rate is sampled once a second and carried to clients
 * via host markForUpdate(). Activating it with a Network Tool cycles the
 * displayed rate unit.
 */
public class PartThroughputConversionMonitor extends ConversionMonitorPart implements IGridTickable {

    /**
     * Tracks and formats the rate and the chosen unit.
     */
    private final ThroughputTracker tracker = new ThroughputTracker();

    /**
     * Resource the current samples were taken for. It starts as null, so the first tick with
     * something displayed always resets the tracker.
     */
    private Object lastKey;

    public PartThroughputConversionMonitor(IPartItem<?> partItem) {
        super(partItem);
        // The tickable service is added while the part is being constructed, so the node carries
        // it from the start and the grid can call getTickingRequest and tickingRequest.
        getMainNode().addService(IGridTickable.class, this);
    }

    @Override
    public TickingRequest getTickingRequest(IGridNode node) {
        // Equal minimum and maximum fix sampling at every 20 ticks. The request starts awake and
        // is not alertable, so the rate's time base stays steady.
        return new TickingRequest(20, 20, false, false);
    }

    @Override
    public TickRateModulation tickingRequest(IGridNode node, int ticksSinceLastCall) {
        AEKey displayed = getDisplayed();
        // Clearing both the tracker and lastKey means that when a resource later appears, it is
        // sampled from scratch.
        if (displayed == null) {
            tracker.reset();
            lastKey = null;
            return TickRateModulation.SAME;
        }
        // Monitoring a new resource: drop the old sliding sample so the rate isn't
        // computed across two different resources.
        if (!displayed.equals(lastKey)) {
            tracker.reset();
            lastKey = displayed;
        }

        // ticksSinceLastCall is passed along, so a late tick is measured over the time that
        // actually passed. Clients are only updated when sample returns true.
        if (tracker.sample(getAmount(), ticksSinceLastCall)) {
            getHost().markForUpdate();
        }
        return TickRateModulation.SAME;
    }

    /**
     * A Network Tool in hand cycles the rate unit; anything else falls back to the
     * normal conversion monitor behaviour.
     */
    @Override
    public boolean onPartActivate(Player player, InteractionHand hand, Vec3 pos) {
        // Only a NetworkToolItem is intercepted, and any other item goes to the base monitor's
        // activation.
        if (player.m_21120_(hand).m_41720_() instanceof NetworkToolItem) {
            // The unit changes only on the server. markForUpdate then sends the new unit to
            // clients, and the player gets a component keyed by the lowercased unit name.
            if (!isClientSide()) {
                ThroughputTracker.Unit unit = tracker.cycleUnit();
                getHost().markForUpdate();
                player.m_5661_(
                        Component.m_237115_("message.crazyae.throughput_unit." + unit.name().toLowerCase()),
                        true);
            }
            // True is returned on both sides, so the base activation never runs while the tool is
            // held.
            return true;
        }
        return super.onPartActivate(player, hand, pos);
    }

    @Override
    public void writeToStream(FriendlyByteBuf data) {
        // The tracker bytes follow the base data, and readFromStream reads them back in the same
        // order.
        super.writeToStream(data);
        tracker.write(data);
    }

    @Override
    public boolean readFromStream(FriendlyByteBuf data) {
        boolean redraw = super.readFromStream(data);
        // tracker.read is the left operand so it always runs. If it were placed after a true
        // redraw, short-circuiting would skip it and leave the tracker bytes unread.
        return tracker.read(data) || redraw;
    }

    @Override
    public void writeToNBT(CompoundTag data) {
        super.writeToNBT(data);
        // Tracker state is stored in the same tag as the base monitor data, after it, so the
        // chosen unit survives saving and loading.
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
        // Nothing is drawn while the part is inactive or has no resource to display.
        if (!isActive() || what == null) {
            return;
        }

        poseStack.m_85836_();
        // The orientation comes from the side and spin, and the transform is turned to face
        // outward from the block centre before the layout offsets are applied.
        BlockOrientation orientation = BlockOrientation.get(this.getSide(), this.getSpin());
        poseStack.m_85837_(0.5, 0.5, 0.5);
        BlockEntityRenderHelper.rotateToFace(poseStack, orientation);
        poseStack.m_85837_(0.0, 0.05, 0.5);

        // Item icon, raised slightly above the text lines
        poseStack.m_85836_();
        poseStack.m_85837_(0.0, 0.07, 0.0);
        BlockEntityRenderHelper.renderItem2d(poseStack, buffers, what, 0.36f, 15728880, getLevel());
        poseStack.m_85849_();

        // The amount line, drawn at -0.15, uses the part colour's contrast text colour. The rate
        // line is drawn further down, at -0.27, with a smaller scale and the colour the tracker
        // provides.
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
        // The text width is measured before the transforms. Shifting by -0.5 * width after scaling
        // centres the line on the face.
        int width = fr.m_92895_(text);
        poseStack.m_85836_();
        poseStack.m_252880_(0.0f, y, 0.02f);
        // The y factor is negated while x and z keep the positive scale.
        poseStack.m_85841_(scale * 0.5f, -scale * 0.5f, scale * 0.5f);
        poseStack.m_252880_(-0.5f * width, 0.0f, 0.5f);
        fr.m_271703_(text, 0.0f, 0.0f, color, false, poseStack.m_85850_().m_252922_(), buffers, Font.DisplayMode.NORMAL, 0,
                15728880);
        poseStack.m_85849_();
    }
}

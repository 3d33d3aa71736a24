package dev.ralmelor.crazyae2.common.network.packets;

import appeng.helpers.InventoryAction;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: an action on one of the mod's filter slots (a JEI drop or a click). */
public class PacketInventoryAction {
    private final InventoryAction action;
    private final int menuSlot;
    private final ItemStack stack;

    public PacketInventoryAction(InventoryAction action, int menuSlot, ItemStack stack) {
        this.action = action;
        this.menuSlot = menuSlot;
        this.stack = stack;
    }

    public InventoryAction getAction() {
        return action;
    }

    public int getMenuSlot() {
        return menuSlot;
    }

    public ItemStack getStack() {
        return stack;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130068_(action);
        buf.m_130130_(menuSlot);
        buf.m_130055_(stack);
    }

    public static PacketInventoryAction decode(FriendlyByteBuf buf) {
        InventoryAction action = buf.m_130066_(InventoryAction.class);
        int menuSlot = buf.m_130242_();
        return new PacketInventoryAction(action, menuSlot, buf.m_130267_());
    }

    public void handle(Supplier<NetworkEvent.Context> context) {
        NetworkEvent.Context ctx = context.get();
        ServerPlayer player = ctx.getSender();
        if (player != null) {
            ctx.enqueueWork(() -> apply(player));
        }
        ctx.setPacketHandled(true);
    }

    public void apply(ServerPlayer player) {
        if (player.f_36096_ instanceof CrazyAEBaseContainer menu) {
            menu.doCrazyAction(action, menuSlot, stack);
        }
    }
}

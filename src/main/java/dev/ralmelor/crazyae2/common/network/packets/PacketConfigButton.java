package dev.ralmelor.crazyae2.common.network.packets;

import appeng.api.config.Setting;
import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.menu.AEBaseMenu;

import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkEvent;

/** Client to server: cycle one setting of the open menu's host to its next (or previous) value. */
public class PacketConfigButton {
    private final Setting<?> setting;
    private final boolean backwards;

    public PacketConfigButton(Setting<?> setting, boolean backwards) {
        this.setting = setting;
        this.backwards = backwards;
    }

    public Setting<?> getSetting() {
        return setting;
    }

    public boolean isBackwards() {
        return backwards;
    }

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(setting.getName());
        buf.writeBoolean(backwards);
    }

    public static PacketConfigButton decode(FriendlyByteBuf buf) {
        Setting<?> setting = Settings.getOrThrow(buf.m_130277_());
        return new PacketConfigButton(setting, buf.readBoolean());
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
        if (player.f_36096_ instanceof AEBaseMenu menu
                && menu.getTarget() instanceof IConfigurableObject configurable) {
            IConfigManager cm = configurable.getConfigManager();
            if (cm.hasSetting(setting)) {
                rotate(cm, setting, backwards);
            }
        }
    }

    private static <T extends Enum<T>> void rotate(IConfigManager cm, Setting<T> setting, boolean backwards) {
        cm.putSetting(setting, setting.rotate(cm.getSetting(setting), backwards));
    }
}

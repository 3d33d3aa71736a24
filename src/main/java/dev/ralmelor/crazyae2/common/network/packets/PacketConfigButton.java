/*
 * Carries a setting by name plus a direction; decode looks the name up again with
 * Settings.getOrThrow. apply rotates the setting only when the player's open menu targets a
 * configurable object that has that setting. rotate is generic so the current value and its
 * successor share one enum type.
 */
package dev.ralmelor.crazyae2.common.network.packets;

import appeng.api.config.Setting;
import appeng.api.config.Settings;
import appeng.api.util.IConfigManager;
import appeng.api.util.IConfigurableObject;
import appeng.menu.AEBaseMenu;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.server.level.ServerPlayer;

/** Client to server: cycle one setting of the open menu's host to its next (or previous) value. */
public record PacketConfigButton(Setting<?> setting, boolean backwards) {

    public void encode(FriendlyByteBuf buf) {
        buf.m_130070_(setting.getName());
        buf.writeBoolean(backwards);
    }

    public static PacketConfigButton decode(FriendlyByteBuf buf) {
        return new PacketConfigButton(Settings.getOrThrow(buf.m_130277_()), buf.readBoolean());
    }

    public void apply(ServerPlayer player) {
        // Each check guards the next. A menu of another kind, a target without config, or a
        // setting the host lacks leaves everything unchanged.
        if (player.f_36096_ instanceof AEBaseMenu menu
                && menu.getTarget() instanceof IConfigurableObject configurable
                && configurable.getConfigManager().hasSetting(setting)) {
            rotate(configurable.getConfigManager(), setting, backwards);
        }
    }

    private static <T extends Enum<T>> void rotate(IConfigManager cm, Setting<T> setting, boolean backwards) {
        cm.putSetting(setting, setting.rotate(cm.getSetting(setting), backwards));
    }
}

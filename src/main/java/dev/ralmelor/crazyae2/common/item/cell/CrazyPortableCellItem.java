/*
 * Portable AE2 storage cell whose capacity, type limit and key type are fixed per instance by the
 * constructor. Byte limits are derived from the tier, and the key type decides both the upgrade
 * slot count and whether auto-pickup applies. For item cells, sneak-using toggles an auto-pickup
 * boolean kept in the stack's NBT. The static pickup handler reads that flag to move picked-up
 * items into enabled cells, and the tooltip shows the flag's state. Fuzzy mode is persisted as an
 * enum name in the same NBT.
 */
package dev.ralmelor.crazyae2.common.item.cell;

import appeng.api.config.Actionable;
import appeng.api.config.FuzzyMode;
import appeng.api.networking.security.IActionSource;
import appeng.api.stacks.AEItemKey;
import appeng.api.stacks.AEKeyType;
import appeng.api.storage.StorageCells;
import appeng.api.storage.cells.StorageCell;
import appeng.api.upgrades.IUpgradeInventory;
import appeng.api.upgrades.UpgradeInventories;
import appeng.api.upgrades.Upgrades;
import appeng.items.contents.CellConfig;
import appeng.items.tools.powered.AbstractPortableCell;
import appeng.util.ConfigInventory;

import dev.ralmelor.crazyae2.common.enums.CrazyStorageTier;
import dev.ralmelor.crazyae2.common.i18n.CrazyAETooltip;
import dev.ralmelor.crazyae2.common.interfaces.cells.ICrazyCellItem;

import java.util.List;
import java.util.Objects;
import java.util.Optional;

import net.minecraft.ChatFormatting;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvents;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResultHolder;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.inventory.tooltip.TooltipComponent;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.TooltipFlag;
import net.minecraft.world.level.Level;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.api.distmarker.OnlyIn;
import net.minecraftforge.event.entity.player.EntityItemPickupEvent;
import net.minecraftforge.eventbus.api.Event;

import org.jetbrains.annotations.NotNull;

public class CrazyPortableCellItem extends AbstractPortableCell implements ICrazyCellItem {
    /**
     * Tier whose byte count getBytes and getBytesPerType divide down.
     */
    private final CrazyStorageTier tier;
    /**
     * Only the items key type enables auto-pickup and a fourth upgrade slot.
     */
    private final AEKeyType keyType;
    private final int totalTypes;
    /**
     * NBT boolean key for auto-pickup; a missing key reads as disabled.
     */
    private static final String AUTO_PICKUP_TAG = "autoPickup";

    public CrazyPortableCellItem(AEKeyType keyType, int totalTypes, MenuType<?> menuType, CrazyStorageTier tier, Item.Properties props, int defaultColor) {
        super(menuType, props, defaultColor);
        this.tier = tier;
        this.keyType = keyType;
        this.totalTypes = totalTypes;
    }

    @Override
    public double getChargeRate(ItemStack stack) {
        // Base of 80 plus 80 per unit of energy card multiplier, so a multiplier of 2 gives 80 +
        // 160 = 240.
        return 80 + 80 * Upgrades.getEnergyCardMultiplier(this.getUpgrades(stack));
    }

    @Override
    public ResourceLocation getRecipeId() {
        // A registry path p yields crazyae:cells/portable/p; requireNonNull throws if the item has
        // no registry name.
        return new ResourceLocation("crazyae", "cells/portable/" + Objects.requireNonNull(this.getRegistryName()).m_135815_());
    }

    @Override
    @OnlyIn(Dist.CLIENT)
    public void m_7373_(ItemStack stack, Level level, List<Component> lines, TooltipFlag advancedTooltips) {
        super.m_7373_(stack, level, lines, advancedTooltips);

        var enabled = isAutoPickupEnabled(stack);

        // State text is coloured green when enabled and red when disabled.
        lines.add(CrazyAETooltip.AUTO_PICKUP.getComponentWithSpaceAtEnd().m_7220_(autoPickupState(enabled)).m_130940_(ChatFormatting.GRAY));

        // Show helpful tooltips for auto pickup
        lines.add(CrazyAETooltip.AUTO_PICKUP_HOW_TO_ENABLE.getComponent().m_130940_(ChatFormatting.GRAY));

        lines.add(CrazyAETooltip.AUTO_PICKUP_TIP.getComponent().m_130940_(ChatFormatting.GRAY));

        // Cell contents and usage are appended after the auto-pickup lines.
        this.addCellInformationToTooltip(stack, lines);
    }

    public static boolean isAutoPickupEnabled(ItemStack cell) {
        // The tag is checked for null first so that reading never creates one on a fresh stack.
        return cell.m_41783_() != null && cell.m_41783_().m_128471_(AUTO_PICKUP_TAG);
    }

    private static Component autoPickupState(boolean enabled) {
        return enabled
                ? CrazyAETooltip.ENABLED_LOWERCASE.getComponent().m_130940_(ChatFormatting.GREEN)
                : CrazyAETooltip.DISABLED_LOWERCASE.getComponent().m_130940_(ChatFormatting.RED);

    }

    @Override
    public InteractionResultHolder<ItemStack> m_7203_(Level level, Player player, InteractionHand hand) {
        var stack = player.m_21120_(hand);

        // Sneak-use toggles auto-pickup only on item cells; every other use falls through to the
        // superclass.
        if (player.m_6144_() && this.keyType == AEKeyType.items()) {
            // The flag is flipped only on the server; the client merely reports the interaction
            // result.
            if (!level.m_5776_()) {
                var enabled = !isAutoPickupEnabled(stack);
                stack.m_41784_().m_128379_(AUTO_PICKUP_TAG, enabled);
                // The true argument sends the message to the action bar rather than the chat.
                player.m_5661_(CrazyAETooltip.AUTO_PICKUP.getComponentWithSpaceAtEnd().m_7220_(autoPickupState(enabled)), true);
            }
            // Success on the client and consume on the server, so the hand animation plays once.
            return InteractionResultHolder.m_19092_(stack, level.m_5776_());
        }

        return super.m_7203_(level, player, hand);
    }

    /**
     * Server-side only: offers a picked-up stack to each enabled item cell in inventory slot order
     * until nothing is left.
     */
    public static void onItemPickup(EntityItemPickupEvent event) {
        var player = event.getEntity();
        if (player.m_9236_().m_5776_()) {
            return; // Not interested in Client behavior
        }

        var picked = event.getItem().m_32055_();
        var what = AEItemKey.of(picked);

        // No key can be built for this stack, so there is nothing to store.
        if (what == null) {
            return;
        }

        var inv = player.m_150109_();

        // The loop stops as soon as the stack is used up, so later cells are not touched.
        for (var i = 0; i < inv.m_6643_() && !picked.m_41619_(); i++) {
            var cell = inv.m_8020_(i);
            if (cell.m_41720_() instanceof CrazyPortableCellItem item && item.keyType == AEKeyType.items() && isAutoPickupEnabled(cell)) {
                // Null means this stack is not recognised as a storage cell.
                var storage = StorageCells.getCellInventory(cell, null);
                if (storage != null) {
                    // MODULATE commits the insert, and only the remaining count is offered, which
                    // caps what the cell can return.
                    var inserted = storage.insert(what, picked.m_41613_(), Actionable.MODULATE, IActionSource.ofPlayer(player));
                    if (inserted > 0) {
                        // Shrinks the ground stack in place; for example, 64 picked with 40
                        // accepted leaves 24 for the next cell. The int cast holds because
                        // inserted never exceeds the count.
                        picked.m_41774_((int) inserted);
                        // Pitch is (a − b) × 0.7 + 1 with a and b in [0, 1), giving a value
                        // between 0.3 and 1.7.
                        player.m_9236_().m_6263_(null, player.m_20185_(), player.m_20186_(), player.m_20189_(), SoundEvents.f_12019_, SoundSource.PLAYERS,
                                0.08f,
                                (player.m_217043_().m_188501_() - player.m_217043_().m_188501_()) * 0.7F + 1.0F);
                    }
                }
            }
        }

        // ALLOW is set only when every item was stored; a partial remainder leaves the event
        // result unchanged.
        if (picked.m_41619_()) {
            event.setResult(Event.Result.ALLOW);
        }
    }

    @NotNull
    @Override
    public Optional<TooltipComponent> m_142422_(@NotNull ItemStack stack) {
        return this.getCellTooltipImage(stack);
    }

    @Override
    public long getBytes(ItemStack cellItem) {
        // Half the tier's bytes, truncated; a 1024-byte tier gives 512.
        return this.tier.bytes() / 2L;
    }

    @Override
    public long getBytesPerType(ItemStack cellItem) {
        // One 128th of the tier's bytes, truncated; a 1024-byte tier gives 8 per type.
        return this.tier.bytes() / 128L;
    }

    @Override
    public int getTotalTypes(ItemStack cellItem) {
        return this.totalTypes;

    }

    @Override
    public double getIdleDrain() {
        return .5D;
    }

    @Override
    public IUpgradeInventory getUpgrades(ItemStack is) {
        // Four slots for item cells and three otherwise; changes are forwarded to the superclass
        // handler.
        return UpgradeInventories.forItem(is, this.keyType == AEKeyType.items() ? 4 : 3, (stack, upgrades) -> super.onUpgradesChanged(stack, upgrades));
    }

    @Override
    public ConfigInventory getConfigInventory(ItemStack is) {
        // The partition config accepts only keys of this cell's key type.
        return CellConfig.create(this.keyType.filter(), is);
    }

    @Override
    public FuzzyMode getFuzzyMode(ItemStack is) {
        // getOrCreateTag adds an empty tag to the stack when it has none.
        var fz = is.m_41784_().m_128461_("FuzzyMode");

        try {
            return FuzzyMode.valueOf(fz);
        } catch (Throwable t) {
            // Any name that valueOf rejects, including a missing one, falls back to IGNORE_ALL.
            return FuzzyMode.IGNORE_ALL;
        }
    }

    public void setFuzzyMode(ItemStack is, FuzzyMode fzMode) {
        // Stored by enum name, matching the valueOf parse in getFuzzyMode.
        is.m_41784_().m_128359_("FuzzyMode", fzMode.name());
    }

    @Override
    public AEKeyType getKeyType() {
        return this.keyType;
    }

    public CrazyStorageTier getTier() {
        return tier;
    }
}

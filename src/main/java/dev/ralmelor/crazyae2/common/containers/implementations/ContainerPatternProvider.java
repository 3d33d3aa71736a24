/*
 * Menu shared by pattern-provider hosts, with every slot and synced value bound to the host's
 * PatternProviderLogic. The constructor adds one slot per pattern, then one per return-inventory
 * entry, then the player's inventory. On the server, m_38946_ copies the logic's blocking,
 * access-terminal and lock settings, its lock reason and its unlock stack into @GuiSync fields
 * ahead of the superclass call. The getters read those copies on either side. Pattern slots answer
 * m_5857_ with false for anything but an encoded pattern.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.config.LockCraftingMode;
import appeng.api.config.Settings;
import appeng.api.config.YesNo;
import appeng.api.crafting.PatternDetailsHelper;
import appeng.api.inventories.InternalInventory;
import appeng.api.stacks.GenericStack;
import appeng.api.util.IConfigManager;
import appeng.helpers.patternprovider.PatternProviderLogic;
import appeng.helpers.patternprovider.PatternProviderLogicHost;
import appeng.menu.SlotSemantics;
import appeng.menu.guisync.GuiSync;

import dev.ralmelor.crazyae2.common.containers.CrazyAEBaseContainer;
import dev.ralmelor.crazyae2.common.containers.slots.CrazyAESlot;

import javax.annotation.Nullable;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;

/** Menu of a pattern provider; unlike AE2's it takes the menu type, so several hosts share it. */
public class ContainerPatternProvider extends CrazyAEBaseContainer {

    /**
     * Taken once from the host in the constructor; the slots and every synced value come from it.
     */
    protected final PatternProviderLogic logic;

    @GuiSync(3)
    public YesNo blockingMode = YesNo.NO;
    @GuiSync(4)
    public YesNo showInAccessTerminal = YesNo.YES;
    @GuiSync(5)
    public LockCraftingMode lockCraftingMode = LockCraftingMode.NONE;
    @GuiSync(6)
    public LockCraftingMode craftingLockedReason = LockCraftingMode.NONE;
    /**
     * Null whenever the logic reports no unlock stack, so callers of getUnlockStack must check.
     */
    @GuiSync(7)
    @Nullable
    public GenericStack unlockStack;

    public ContainerPatternProvider(MenuType<?> type, int id, Inventory ip, PatternProviderLogicHost host) {
        super(type, id, ip, host);
        this.logic = host.getLogic();

        final InternalInventory patterns = this.logic.getPatternInv();
        for (int x = 0; x < patterns.size(); x++) {
            this.addSlot(new PatternSlot(patterns, x), SlotSemantics.ENCODED_PATTERN);
        }

        // Return slots sit on the wrapper from createMenuWrapper, not on the return inventory
        // directly, so slot reads and writes go through that wrapper.
        final InternalInventory returnInv = this.logic.getReturnInv().createMenuWrapper();
        for (int x = 0; x < returnInv.size(); x++) {
            this.addSlot(new CrazyAESlot(returnInv, x), SlotSemantics.STORAGE);
        }

        // Player slots are added after the pattern and return slots.
        this.createPlayerInventorySlots(ip);
    }

    @Override
    public PatternProviderLogicHost getHost() {
        // The cast holds because the constructor only accepts a PatternProviderLogicHost and
        // passes it to super as the host.
        return (PatternProviderLogicHost) super.getHost();
    }

    @Override
    public void m_38946_() {
        if (this.isServerSide()) {
            final IConfigManager cm = this.logic.getConfigManager();
            this.blockingMode = cm.getSetting(Settings.BLOCKING_MODE);
            this.showInAccessTerminal = cm.getSetting(Settings.PATTERN_ACCESS_TERMINAL);
            this.lockCraftingMode = cm.getSetting(Settings.LOCK_CRAFTING_MODE);
            // The lock reason and unlock stack come from the logic's runtime state, not from its
            // config manager like the three settings above.
            this.craftingLockedReason = this.logic.getCraftingLockedReason();
            this.unlockStack = this.logic.getUnlockStack();
        }
        super.m_38946_();
    }

    public YesNo getBlockingMode() {
        return this.blockingMode;
    }

    public YesNo getShowInAccessTerminal() {
        return this.showInAccessTerminal;
    }

    public LockCraftingMode getLockCraftingMode() {
        return this.lockCraftingMode;
    }

    public LockCraftingMode getCraftingLockedReason() {
        return this.craftingLockedReason;
    }

    @Nullable
    public GenericStack getUnlockStack() {
        return this.unlockStack;
    }

    private static class PatternSlot extends CrazyAESlot {

        PatternSlot(InternalInventory inv, int invSlot) {
            super(inv, invSlot);
        }

        @Override
        public boolean m_5857_(ItemStack stack) {
            // The encoded-pattern check runs first, so any other stack is rejected before the base
            // slot's own rules are consulted.
            return PatternDetailsHelper.isEncodedPattern(stack) && super.m_5857_(stack);
        }
    }
}

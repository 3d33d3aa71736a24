/*
 * Menu for an interface host that shows its config entries as ghost slots and its storage as real
 * slots. A configured amount can be changed from the client by opening the stock-amount screen or
 * by arrow clicks. Each client-side call is sent to the server as a registered action, and the
 * server reads and rewrites the host's config inventory there. Fuzzy mode is the only setting
 * taken from the host's config manager.
 */
package dev.ralmelor.crazyae2.common.containers.implementations;

import appeng.api.config.Settings;
import appeng.api.stacks.AEKey;
import appeng.api.stacks.GenericStack;
import appeng.api.util.IConfigManager;
import appeng.helpers.InterfaceLogic;
import appeng.helpers.InterfaceLogicHost;
import appeng.helpers.externalstorage.GenericStackInv;
import appeng.menu.SlotSemantics;
import appeng.menu.implementations.SetStockAmountMenu;
import appeng.util.ConfigMenuInventory;

import dev.ralmelor.crazyae2.common.containers.slots.CrazyAESlot;
import dev.ralmelor.crazyae2.common.containers.slots.FakeSlot;
import dev.ralmelor.crazyae2.core.builder.ContainerTypeBuilder;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.MenuType;

public class ContainerPerfectInterface extends ContainerCrazyUpgradeable<InterfaceLogicHost> {

    public static final String ACTION_ADJUST_AMOUNT = "crazyaeAdjustAmount";

    // Per-slot arrow click op codes, applied on the server via a client action.
    public static final int OP_INCREASE = 0;
    public static final int OP_DECREASE = 1;
    public static final int OP_DOUBLE = 2;
    public static final int OP_HALVE = 3;

    public static final MenuType<ContainerPerfectInterface> TYPE = ContainerTypeBuilder
            .create(ContainerPerfectInterface::new, InterfaceLogicHost.class)
            .build("interface");

    public ContainerPerfectInterface(MenuType<? extends ContainerPerfectInterface> menuType, int id, final Inventory ip,
                                 final InterfaceLogicHost host) {
        super(menuType, id, ip, host);

        // Both actions carry one Integer: the plain config slot for setAmount, or the packed slot
        // and op code for adjustments.
        this.registerClientAction("setAmount", Integer.class, this::openSetAmountMenu);
        this.registerClientAction(ACTION_ADJUST_AMOUNT, Integer.class, this::adjustAmount);

        final InterfaceLogic logic = host.getInterfaceLogic();

        // Config entries become ghost FakeSlots and storage entries become real CrazyAESlots,
        // config first, each over a menu wrapper of the host inventory.
        final ConfigMenuInventory config = logic.getConfig().createMenuWrapper();
        for (int x = 0; x < config.size(); x++) {
            this.addSlot(new FakeSlot(config, x), SlotSemantics.CONFIG);
        }

        final ConfigMenuInventory storage = logic.getStorage().createMenuWrapper();
        for (int x = 0; x < storage.size(); x++) {
            this.addSlot(new CrazyAESlot(storage, x), SlotSemantics.STORAGE);
        }
    }

    // Client packet encodes (slot, opCode) as slot<<2 | op. opCode is one of
    // OP_INCREASE etc. Server re-validates the slot against the host config.
    public void adjustAmount(int configSlot, int op) {
        // Only the low two bits of op survive, so slot 3 with OP_DOUBLE packs to 3 * 4 + 2 = 14.
        adjustAmount(configSlot * 4 + (op & 0x3));
    }

    private void adjustAmount(Integer packed) {
        if (this.isClientSide()) {
            this.sendClientAction(ACTION_ADJUST_AMOUNT, packed);
            return;
        }

        // Unpacking reverses the packing: 14 >> 2 = 3 and 14 & 3 = 2. A negative packed value
        // gives a negative slot, which the bounds check rejects.
        final int configSlot = packed >> 2;
        final int op = packed & 0x3;

        final GenericStackInv config = getHost().getConfig();
        if (configSlot < 0 || configSlot >= config.size()) {
            return;
        }

        final GenericStack current = config.getStack(configSlot);
        if (current == null) {
            return;
        }

        final AEKey what = current.what();
        final long amount = current.amount();
        final long max = config.getMaxAmount(what);
        // The step is one unit of the key and is kept at least 1, so increase and decrease always
        // move the amount.
        final long step = Math.max(1, what.getAmountPerUnit());

        long result;
        switch (op) {
            case OP_INCREASE -> result = Math.min(max, amount + step);
            case OP_DECREASE -> result = amount - step;
            case OP_DOUBLE -> {
                // Comparing against max / 2 before multiplying keeps amount * 2 from overflowing;
                // with max 1000 and amount 600 the result is 1000.
                if (amount > max / 2L) {
                    result = max;
                } else {
                    result = Math.min(max, amount * 2L);
                }
            }
            // Halving 1 gives 0, which the check below discards.
            case OP_HALVE -> result = amount / 2L;
            default -> result = amount;
        }

        // A result of zero or less, as from decreasing 1 by a step of 1, leaves the slot as it was
        // rather than clearing it; an unchanged amount skips the write.
        if (result <= 0 || result == amount) {
            return;
        }

        config.setStack(configSlot, new GenericStack(what, result));
    }

    @Override
    protected void loadSettingsFromHost(final IConfigManager cm) {
        this.setFuzzyMode(cm.getSetting(Settings.FUZZY_MODE));
    }

    /**
     * On the server this opens the stock-amount screen for a configured slot; an empty slot does
     * nothing, and the amount is cast to int for that screen.
     */
    public void openSetAmountMenu(int configSlot) {
        if (this.isClientSide()) {
            this.sendClientAction("setAmount", configSlot);
            return;
        }

        var stack = this.getHost().getConfig().getStack(configSlot);
        if (stack != null) {
            SetStockAmountMenu.open((ServerPlayer) this.getPlayer(), this.getLocator(), configSlot, stack.what(),
                    (int) stack.amount());
        }
    }
}

/*
 * Base for networked inventory block entities that carry upgrade cards. It owns an upgrade
 * inventory whose slot count the subclass chooses, saves it under "upgrades" after the parent's
 * data, and adds its cards to the drops. Any change to the tile's inventories alerts the grid tick
 * manager, so a sleeping device is ticked again. Card changes also mark the tile for saving before
 * that alert.
 */
package dev.ralmelor.crazyae2.common.tile.base;

import appeng.api.inventories.InternalInventory;
import appeng.api.upgrades.IUpgradeInventory;
import appeng.api.upgrades.IUpgradeableObject;
import appeng.api.upgrades.UpgradeInventories;

import java.util.List;

import net.minecraft.core.BlockPos;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.block.entity.BlockEntityType;
import net.minecraft.world.level.block.state.BlockState;

/** Ticking networked inventory tile with upgrade cards; inventory and card changes wake its tick. */
public abstract class CrazyUpgradeableInvTile extends CrazyAENetworkInvTileOC implements IUpgradeableObject {

    protected final IUpgradeInventory upgrades;

    public CrazyUpgradeableInvTile(BlockEntityType<?> type, BlockPos pos, BlockState state, int upgradeSlots) {
        super(type, pos, state);
        // The upgrade inventory reports changes to onSettingsChanged, so each card insert or
        // removal both saves and wakes.
        this.upgrades = UpgradeInventories.forMachine(state.m_60734_(), upgradeSlots, this::onSettingsChanged);
    }

    @Override
    public IUpgradeInventory getUpgrades() {
        return upgrades;
    }

    @Override
    public void onChangeInventory(InternalInventory inv, int slot) {
        // Inventory changes only wake the tick and do not mark the tile dirty here.
        wake();
    }

    protected void onSettingsChanged() {
        saveChanges();
        wake();
    }

    protected void wake() {
        // ifPresent runs the alert only when the node has a grid, so a tile not yet on a network
        // is left alone.
        getMainNode().ifPresent((grid, node) -> grid.getTickManager().alertDevice(node));
    }

    @Override
    public void m_183515_(CompoundTag data) {
        super.m_183515_(data);
        // Written under the same key that loadTag reads.
        upgrades.writeToNBT(data, "upgrades");
    }

    @Override
    public void loadTag(CompoundTag data) {
        super.loadTag(data);
        upgrades.readFromNBT(data, "upgrades");
    }

    @Override
    public void addAdditionalDrops(Level level, BlockPos pos, List<ItemStack> drops) {
        super.addAdditionalDrops(level, pos, drops);
        // Each card goes into the drop list as its own stack.
        upgrades.forEach(drops::add);
    }

    @Override
    public void m_6211_() {
        super.m_6211_();
        // Runs after the parent's clear so the cards are emptied too.
        upgrades.clear();
    }
}

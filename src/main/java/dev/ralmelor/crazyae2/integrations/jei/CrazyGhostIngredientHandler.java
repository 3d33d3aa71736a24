/*
 * Turns a JEI ghost-ingredient drag over a crazy GUI into drop targets on its filter slots.
 * getTargetsTyped converts the dragged ingredient once with wrapDraggedItem, then wraps each
 * qualifying FakeSlot in a FakeSlotTarget that holds that stack. On drop, the target sends a
 * SET_FILTER PacketInventoryAction with the slot's f_40219_ and the stored stack, so the server
 * applies the filter change. onComplete has nothing to clean up.
 */
package dev.ralmelor.crazyae2.integrations.jei;

import appeng.api.stacks.GenericStack;
import appeng.helpers.InventoryAction;
import appeng.integration.modules.jei.GenericEntryStackHelper;

import dev.ralmelor.crazyae2.client.gui.CrazyAEBaseGui;
import dev.ralmelor.crazyae2.common.containers.slots.FakeSlot;
import dev.ralmelor.crazyae2.common.network.CrazyNetworkHandler;
import dev.ralmelor.crazyae2.common.network.packets.PacketInventoryAction;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;

import mezz.jei.api.constants.VanillaTypes;
import mezz.jei.api.gui.handlers.IGhostIngredientHandler;
import mezz.jei.api.ingredients.IIngredientType;
import mezz.jei.api.ingredients.ITypedIngredient;

import net.minecraft.client.renderer.Rect2i;
import net.minecraft.world.item.ItemStack;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Builds drop targets across all active {@link FakeSlot} slots of a {@link CrazyAEBaseGui}
 * that accept the dragged ingredient, so they can receive ghost-item drags from JEI.
 */
public class CrazyGhostIngredientHandler implements IGhostIngredientHandler<CrazyAEBaseGui> {

    @Override
    @NotNull
    public <I> List<Target<I>> getTargetsTyped(@NotNull CrazyAEBaseGui gui, @NotNull ITypedIngredient<I> ingredient, boolean doStart) {
        var itemStack = wrapDraggedItem(ingredient.getType(), ingredient.getIngredient());
        // A null stack means the ingredient is neither an item nor a type the generic helper
        // recognises, so no slot becomes a target.
        if (itemStack == null) {
            return List.of();
        }

        List<Target<I>> targets = new ArrayList<>();
        for (var slot : gui.m_6262_().f_38839_) {
            // A slot qualifies only if it is a FakeSlot, m_6659_ returns true and canSetFilterTo
            // accepts the stack; the checks short-circuit in that order.
            if (slot instanceof FakeSlot fakeSlot
                && fakeSlot.m_6659_()
                && fakeSlot.canSetFilterTo(itemStack)) {
                targets.add(new FakeSlotTarget<>(gui, fakeSlot, itemStack));
            }
        }
        return targets;
    }

    @Override
    public void onComplete() {
    }

    /**
     * Unwraps a dragged JEI ingredient into the equivalent item stack, falling back to
     * wrapping generic entries (e.g. fluids) into an item stack so the filter targets still
     * receive them.
     */
    @Nullable
    private static <T> ItemStack wrapDraggedItem(IIngredientType<T> type, T ingredient) {

        // Item stacks pass through as they are. Any other type goes to GenericEntryStackHelper,
        // and null is returned only when neither path yields a stack.
        return VanillaTypes.ITEM_STACK.castIngredient(ingredient)
            .or(() -> {
                var genericStack = GenericEntryStackHelper.ingredientToStack(type, ingredient);
                return genericStack != null
                    ? Optional.of(GenericStack.wrapInItemStack(genericStack))
                    : Optional.empty();
            })
            .orElse(null);
    }

    private static class FakeSlotTarget<I> implements Target<I> {
        private final FakeSlot slot;
        private final Rect2i area;
        private final ItemStack stack;

        FakeSlotTarget(CrazyAEBaseGui<?> gui, FakeSlot slot, ItemStack stack) {
            this.slot = slot;
            this.stack = stack;
            // The area is a fixed 16 by 16 square at the slot offset plus the GUI origin. For
            // example, a slot at (8, 18) in a GUI with left 100 and top 50 covers 108 to 124
            // across and 68 to 84 down.
            this.area = new Rect2i(
                gui.getGuiLeft() + slot.f_40220_,
                gui.getGuiTop() + slot.f_40221_,
                16,
                16
            );
        }

        @Override
        @NotNull
        public Rect2i getArea() {
            return area;
        }

        @Override
        public void accept(@NotNull I ignored) {
            // The dropped argument is ignored; the packet carries m_41777_ of the stack chosen
            // when the targets were built.
            CrazyNetworkHandler.instance().sendToServer(new PacketInventoryAction(
                InventoryAction.SET_FILTER,
                slot.f_40219_,
                stack.m_41777_()
            ));
        }
    }
}

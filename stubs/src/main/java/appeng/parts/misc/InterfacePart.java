// Stand-in for AE2's InterfacePart.
package appeng.parts.misc;

import appeng.api.parts.IPartItem;
import appeng.helpers.*;
import appeng.menu.locator.MenuLocators;
import appeng.parts.AEBasePart;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public abstract class InterfacePart extends AEBasePart implements InterfaceLogicHost {
	protected final InterfaceLogic logic = createLogic();

	public InterfacePart(IPartItem<?> partItem) {
		super(partItem);
	}

	protected InterfaceLogic createLogic() {
		return new InterfaceLogic(getMainNode(), this, getPartItem().m_5456_());
	}

	@Override
	public InterfaceLogic getInterfaceLogic() {
		return logic;
	}

	@Override
	public boolean onPartActivate(Player player, InteractionHand hand, Vec3 pos) {
		if (!isClientSide()) {
			openMenu(player, MenuLocators.forPart(this));
		}
		return true;
	}

	@Override
	public void writeToNBT(CompoundTag data) {
		super.writeToNBT(data);
		logic.writeToNBT(data);
	}

	@Override
	public void readFromNBT(CompoundTag data) {
		super.readFromNBT(data);
		logic.readFromNBT(data);
	}
}

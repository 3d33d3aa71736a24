// Stand-in for AE2's PatternProviderPart.
package appeng.parts.crafting;

import java.util.EnumSet;

import appeng.api.parts.IPartItem;
import appeng.helpers.patternprovider.*;
import appeng.menu.locator.MenuLocators;
import appeng.parts.AEBasePart;

import net.minecraft.core.Direction;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.phys.Vec3;

public abstract class PatternProviderPart extends AEBasePart implements PatternProviderLogicHost {
	protected final PatternProviderLogic logic = createLogic();

	public PatternProviderPart(IPartItem<?> partItem) {
		super(partItem);
	}

	protected PatternProviderLogic createLogic() {
		return new PatternProviderLogic(getMainNode(), this);
	}

	@Override
	public PatternProviderLogic getLogic() {
		return logic;
	}

	@Override
	public EnumSet<Direction> getTargets() {
		return getSide() == null ? EnumSet.noneOf(Direction.class) : EnumSet.of(getSide());
	}

	@Override
	public void addToWorld() {
		super.addToWorld();
		logic.updatePatterns();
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

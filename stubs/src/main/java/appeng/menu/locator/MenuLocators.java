// Stand-in for AE2's MenuLocators.
package appeng.menu.locator;

import java.util.*;
import java.util.function.*;

import javax.annotation.Nullable;

import appeng.api.implementations.menuobjects.IMenuItem;
import appeng.api.parts.IPartHost;
import appeng.parts.AEBasePart;

import net.minecraft.core.*;
import net.minecraft.network.FriendlyByteBuf;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.entity.BlockEntity;

public final class MenuLocators {
	private static final List<Type<?>> TYPES = new ArrayList<>();

	static {
		register(BlockEntityLocator.class, (l, buf) -> buf.m_130064_(l.pos()), buf -> new BlockEntityLocator(buf.m_130135_()));
		register(PartLocator.class, (l, buf) -> {
			buf.m_130064_(l.pos());
			buf.writeInt(l.side().ordinal());
		}, buf -> new PartLocator(buf.m_130135_(), Direction.values()[buf.readInt()]));
		register(HandLocator.class, (l, buf) -> buf.writeInt(l.hand().ordinal()),
				buf -> new HandLocator(InteractionHand.values()[buf.readInt()]));
	}

	private MenuLocators() {
	}

	public static <T extends MenuLocator> void register(Class<T> locatorClass, BiConsumer<T, FriendlyByteBuf> writer,
			Function<FriendlyByteBuf, T> reader) {
		TYPES.add(new Type<>(locatorClass, writer, reader));
	}

	public static MenuLocator forBlockEntity(BlockEntity blockEntity) {
		return new BlockEntityLocator(blockEntity.m_58899_());
	}

	public static MenuLocator forPart(AEBasePart part) {
		return new PartLocator(part.getHost().getBlockEntity().m_58899_(), part.getSide());
	}

	public static MenuLocator forHand(Player player, InteractionHand hand) {
		return new HandLocator(hand);
	}

	public static void writeToPacket(FriendlyByteBuf buf, MenuLocator locator) {
		for (int i = 0; i < TYPES.size(); i++) {
			Type<?> type = TYPES.get(i);
			if (type.locatorClass == locator.getClass()) {
				buf.writeInt(i);
				type.write(locator, buf);
				return;
			}
		}
	}

	public static MenuLocator readFromPacket(FriendlyByteBuf buf) {
		return TYPES.get(buf.readInt()).reader.apply(buf);
	}

	@Nullable
	private static <T> T cast(@Nullable Object host, Class<T> hostInterface) {
		return hostInterface.isInstance(host) ? hostInterface.cast(host) : null;
	}

	private record Type<T extends MenuLocator>(Class<T> locatorClass, BiConsumer<T, FriendlyByteBuf> writer,
			Function<FriendlyByteBuf, T> reader) {
		void write(MenuLocator locator, FriendlyByteBuf buf) {
			writer.accept(locatorClass.cast(locator), buf);
		}
	}

	private record BlockEntityLocator(BlockPos pos) implements MenuLocator {
		@Nullable
		@Override
		public <T> T locate(Player player, Class<T> hostInterface) {
			return cast(player.m_9236_().m_7702_(pos), hostInterface);
		}
	}

	private record PartLocator(BlockPos pos, Direction side) implements MenuLocator {
		@Nullable
		@Override
		public <T> T locate(Player player, Class<T> hostInterface) {
			if (player.m_9236_().m_7702_(pos) instanceof IPartHost host) {
				return cast(host.getPart(side), hostInterface);
			}
			return null;
		}
	}

	private record HandLocator(InteractionHand hand) implements MenuLocator {
		@Nullable
		@Override
		public <T> T locate(Player player, Class<T> hostInterface) {
			ItemStack stack = player.m_21120_(hand);
			if (stack.m_41619_()) {
				return null;
			}
			if (hostInterface.isInstance(stack)) {
				return hostInterface.cast(stack);
			}
			if (stack.m_41720_() instanceof IMenuItem menuItem) {
				int slot = hand == InteractionHand.MAIN_HAND ? player.m_150109_().f_35977_ : 40;
				return cast(menuItem.getMenuHost(player, slot, stack, null), hostInterface);
			}
			return null;
		}
	}
}

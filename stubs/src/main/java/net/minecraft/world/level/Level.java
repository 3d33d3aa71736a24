// Stand-in for Minecraft's Level.
package net.minecraft.world.level;

import java.util.*;
import javax.annotation.Nullable;
import net.minecraft.core.*;
import net.minecraft.sounds.*;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;

import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.crafting.RecipeManager;
import net.minecraft.world.level.block.*;
import net.minecraft.world.level.block.entity.*;
import net.minecraft.world.level.block.state.BlockState;

public abstract class Level implements BlockGetter {
	public final boolean f_46443_;
	protected long gameTime;
	private final Map<BlockPos, BlockState> states = new HashMap<>();
	private final Map<BlockPos, BlockEntity> blockEntities = new LinkedHashMap<>();
	private final Map<BlockPos, BlockEntityTicker<?>> tickers = new LinkedHashMap<>();
	private final List<Entity> entities = new ArrayList<>();
	private final RecipeManager recipeManager = new RecipeManager();
	private boolean day = true;
	private final Set<BlockPos> neighborSignals = new HashSet<>();

	protected Level(boolean isClientSide) {
		f_46443_ = isClientSide;
	}

	public boolean m_5776_() {
		return f_46443_;
	}

	@Override
	public BlockState m_8055_(BlockPos pos) {
		return states.getOrDefault(pos, Blocks.f_50016_.m_49966_());
	}

	@Override
	@Nullable
	public BlockEntity m_7702_(BlockPos pos) {
		return blockEntities.get(pos);
	}

	public boolean m_46597_(BlockPos pos, BlockState state) {
		return m_7731_(pos, state, 3);
	}

	/**
	 * Only flags 1 and 64 are read here; the game also uses the other flags for client sync and
	 * neighbour shape updates.
	 */
	public boolean m_7731_(BlockPos pos, BlockState state, int flags) {
		pos = pos.m_7949_();
		BlockState old = m_8055_(pos);
		if (old == state) {
			return false;
		}
		if (state.m_60795_()) {
			states.remove(pos);
		} else {
			states.put(pos, state);
		}
		boolean moved = (flags & 64) != 0;
		if (!f_46443_) {
			old.m_60734_().m_6810_(old, this, pos, state, moved);
			state.m_60734_().m_6807_(state, this, pos, old, moved);
		} else if (!old.m_60713_(state.m_60734_())) {
			m_46747_(pos);
		}
		if (state.m_155947_()) {
			BlockEntity be = blockEntities.get(pos);
			if (be == null) {
				be = ((EntityBlock) state.m_60734_()).m_142194_(pos, state);
				if (be != null) {
					m_151523_(be);
				}
			} else {
				be.m_155250_(state);
				updateTicker(be);
			}
		}
		m_7260_(pos, old, state, flags);
		if ((flags & 1) != 0) {
			m_46672_(pos, state.m_60734_());
		}
		return true;
	}

	public void m_151523_(BlockEntity be) {
		BlockPos pos = be.m_58899_();
		if (!m_8055_(pos).m_155947_()) {
			return;
		}
		BlockEntity old = blockEntities.put(pos, be);
		if (old != null && old != be) {
			old.m_7651_();
		}
		be.m_142339_(this);
		be.m_6339_();
		updateTicker(be);
	}

	private void updateTicker(BlockEntity be) {
		BlockState state = be.m_58900_();
		BlockEntityTicker<?> ticker = state.m_60734_() instanceof EntityBlock eb ? eb.m_142354_(this, state, be.m_58903_()) : null;
		if (ticker == null) {
			tickers.remove(be.m_58899_());
		} else {
			tickers.put(be.m_58899_(), ticker);
		}
	}

	public void m_46747_(BlockPos pos) {
		tickers.remove(pos);
		BlockEntity be = blockEntities.remove(pos);
		if (be != null) {
			be.m_7651_();
		}
	}

	public boolean m_7471_(BlockPos pos, boolean isMoving) {
		return m_7731_(pos, Blocks.f_50016_.m_49966_(), 3 | (isMoving ? 64 : 0));
	}

	/**
	 * Drops one item of the block itself at the block centre, while the game uses loot-table drops
	 * and plays break effects.
	 */
	public boolean m_46961_(BlockPos pos, boolean drop) {
		BlockState state = m_8055_(pos);
		if (state.m_60795_()) {
			return false;
		}
		if (drop && !f_46443_) {
			ItemStack stack = new ItemStack(state.m_60734_());
			if (!stack.m_41619_()) {
				m_7967_(new ItemEntity(this, pos.m_123341_() + 0.5, pos.m_123342_() + 0.5, pos.m_123343_() + 0.5, stack));
			}
		}
		return m_7471_(pos, false);
	}

	public void m_46672_(BlockPos pos, Block sourceBlock) {
		for (Direction dir : Direction.values()) {
			BlockPos neighbor = pos.m_121945_(dir);
			BlockState state = m_8055_(neighbor);
			if (!state.m_60795_()) {
				state.m_60734_().m_6861_(state, this, neighbor, sourceBlock, pos, false);
			}
		}
	}

	public void m_7260_(BlockPos pos, BlockState oldState, BlockState newState, int flags) {
	}

	@SuppressWarnings({"unchecked", "rawtypes"})
	protected void m_46463_() {
		for (Map.Entry<BlockPos, BlockEntityTicker<?>> e : new ArrayList<>(tickers.entrySet())) {
			BlockEntity be = blockEntities.get(e.getKey());
			if (be != null && !be.m_58901_() && tickers.get(e.getKey()) == e.getValue()) {
				((BlockEntityTicker) e.getValue()).m_155252_(this, e.getKey(), be.m_58900_(), be);
			}
		}
	}

	/**
	 * Any stored non-air block in this column at or above this height, the position included,
	 * counts as cover; the game reads sky light instead.
	 */
	public boolean m_45527_(BlockPos pos) {
		for (Map.Entry<BlockPos, BlockState> e : states.entrySet()) {
			BlockPos p = e.getKey();
			if (p.m_123341_() == pos.m_123341_() && p.m_123343_() == pos.m_123343_() && p.m_123342_() >= pos.m_123342_()
					&& !e.getValue().m_60795_()) {
				return false;
			}
		}
		return true;
	}

	/**
	 * Reads the set filled by setNeighborSignalStandIn, not redstone power from neighbours as in
	 * the game.
	 */
	public boolean m_276867_(BlockPos pos) {
		return neighborSignals.contains(pos.m_7949_());
	}

	public void setNeighborSignalStandIn(BlockPos pos, boolean powered) {
		pos = pos.m_7949_();
		boolean changed = powered ? neighborSignals.add(pos) : neighborSignals.remove(pos);
		BlockState state = m_8055_(pos);
		if (changed && !state.m_60795_()) {
			state.m_60734_().m_6861_(state, this, pos, state.m_60734_(), pos, false);
		}
	}

	/**
	 * A settable flag here, not derived from time as in the game.
	 */
	public boolean m_46461_() {
		return day;
	}

	public void setDayStandIn(boolean day) {
		this.day = day;
	}

	public void m_6263_(@Nullable Player player, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
	}

	public RecipeManager m_7465_() {
		return recipeManager;
	}

	public boolean m_7967_(Entity entity) {
		entities.add(entity);
		return true;
	}

	public List<Entity> standInEntities() {
		return Collections.unmodifiableList(entities);
	}
}

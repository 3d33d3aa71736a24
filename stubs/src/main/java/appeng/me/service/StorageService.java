// Stand-in for AE2's StorageService.
package appeng.me.service;

import java.util.*;

import appeng.api.config.Actionable;
import appeng.api.networking.*;
import appeng.api.networking.security.IActionSource;
import appeng.api.networking.storage.IStorageService;
import appeng.api.stacks.*;
import appeng.api.storage.*;
import appeng.me.Grid;

public class StorageService implements IStorageService, IGridServiceProvider {
	private final Grid grid;
	private final List<IStorageProvider> globalProviders = new ArrayList<>();
	private final MEStorage builtIn = new BuiltInStorage();
	private final MEStorage inventory = new NetworkStorage();

	public StorageService(Grid grid) {
		this.grid = grid;
	}

	private record Mount(MEStorage storage, int priority) {
	}

	private List<Mount> mounts() {
		List<Mount> mounts = new ArrayList<>();
		IStorageMounts mount = (inv, priority) -> mounts.add(new Mount(inv, priority));
		for (IGridNode node : grid.getNodes()) {
			IStorageProvider provider = node.getService(IStorageProvider.class);
			if (provider != null) {
				provider.mountInventories(mount);
			}
		}
		for (IStorageProvider provider : globalProviders) {
			provider.mountInventories(mount);
		}
		mounts.sort(Comparator.comparingInt(Mount::priority).reversed());
		mounts.add(new Mount(builtIn, Integer.MIN_VALUE));
		return mounts;
	}

	@Override
	public MEStorage getInventory() {
		return inventory;
	}

	public MEStorage getBuiltInStorage() {
		return builtIn;
	}

	/**
	 * Each call walks every mount and builds a fresh count here, whereas AE2 returns a snapshot of
	 * the network inventory that it refreshes on the server tick.
	 */
	@Override
	public KeyCounter getCachedInventory() {
		KeyCounter result = new KeyCounter();
		inventory.getAvailableStacks(result);
		result.removeZeros();
		return result;
	}

	@Override
	public void addGlobalStorageProvider(IStorageProvider provider) {
		globalProviders.add(provider);
	}

	@Override
	public void removeGlobalStorageProvider(IStorageProvider provider) {
		globalProviders.remove(provider);
	}

	private class NetworkStorage implements MEStorage {
		@Override
		public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
			List<Mount> mounts = mounts();
			long inserted = 0;
			for (Mount m : mounts) {
				if (inserted < amount && m.storage() != builtIn && m.storage().isPreferredStorageFor(what, source)) {
					inserted += m.storage().insert(what, amount - inserted, mode, source);
				}
			}
			for (Mount m : mounts) {
				if (inserted < amount) {
					inserted += m.storage().insert(what, amount - inserted, mode, source);
				}
			}
			return inserted;
		}

		@Override
		public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
			List<Mount> mounts = mounts();
			long extracted = 0;
			for (int i = mounts.size() - 1; i >= 0 && extracted < amount; i--) {
				extracted += mounts.get(i).storage().extract(what, amount - extracted, mode, source);
			}
			return extracted;
		}

		@Override
		public void getAvailableStacks(KeyCounter out) {
			for (Mount m : mounts()) {
				m.storage().getAvailableStacks(out);
			}
		}
	}

	private static class BuiltInStorage implements MEStorage {
		private final KeyCounter stored = new KeyCounter();

		@Override
		public long insert(AEKey what, long amount, Actionable mode, IActionSource source) {
			if (amount <= 0) {
				return 0;
			}
			if (mode == Actionable.MODULATE) {
				stored.add(what, amount);
			}
			return amount;
		}

		@Override
		public long extract(AEKey what, long amount, Actionable mode, IActionSource source) {
			long taken = Math.min(amount, stored.get(what));
			if (taken > 0 && mode == Actionable.MODULATE) {
				stored.remove(what, taken);
				stored.removeZeros();
			}
			return taken;
		}

		@Override
		public void getAvailableStacks(KeyCounter out) {
			out.addAll(stored);
		}
	}
}

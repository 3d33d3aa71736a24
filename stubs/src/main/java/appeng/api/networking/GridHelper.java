// Stand-in for AE2's GridHelper: makes managed grid nodes and finds node hosts in the world.
package appeng.api.networking;

import org.jetbrains.annotations.Nullable;

import appeng.me.ManagedGridNode;

import net.minecraft.core.BlockPos;
import net.minecraft.world.level.Level;

public final class GridHelper {
    private GridHelper() {
    }

    public static <T> IManagedGridNode createManagedNode(T owner, IGridNodeListener<T> listener) {
        return new ManagedGridNode<>(owner, listener);
    }

    @Nullable
    public static IInWorldGridNodeHost getNodeHost(Level level, BlockPos pos) {
        return level.m_7702_(pos) instanceof IInWorldGridNodeHost host ? host : null;
    }
}

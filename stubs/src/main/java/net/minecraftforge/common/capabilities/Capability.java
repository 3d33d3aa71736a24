// Stand-in for Forge's Capability: a key that a block entity answers with a value.
package net.minecraftforge.common.capabilities;

public final class Capability<T> {
}

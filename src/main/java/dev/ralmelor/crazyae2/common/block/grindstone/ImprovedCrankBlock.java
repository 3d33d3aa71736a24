/*
 * Crank block built from AE default properties with a fixed map colour and sound type.
 */
package dev.ralmelor.crazyae2.common.block.grindstone;

import appeng.block.misc.CrankBlock;

import net.minecraft.world.level.block.SoundType;
import net.minecraft.world.level.material.MapColor;

public class ImprovedCrankBlock extends CrankBlock {

    public ImprovedCrankBlock() {
        // The predicate given to m_60971_ returns false for every state, getter and position.
        // m_60910_ is applied after it.
        super(defaultProps(MapColor.f_283906_, SoundType.f_56743_)
                .m_60971_((bs, br, bp) -> false)
                .m_60910_());
    }
}

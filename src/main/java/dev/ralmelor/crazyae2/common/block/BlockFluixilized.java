/*
 * A plain AE block with no behaviour of its own, built from glassProps().
 */
package dev.ralmelor.crazyae2.common.block;

import appeng.block.AEBaseBlock;

public class BlockFluixilized extends AEBaseBlock {

    public BlockFluixilized() {
        super(glassProps());
    }
}

// Stand-in for AE2's CondenserOutput: what a condenser makes from the worth it stores, and the worth each costs.
package appeng.api.config;

public enum CondenserOutput {
    TRASH(0),
    MATTER_BALLS(256),
    SINGULARITY(256000);

    public final int requiredPower;

    CondenserOutput(int requiredPower) {
        this.requiredPower = requiredPower;
    }
}

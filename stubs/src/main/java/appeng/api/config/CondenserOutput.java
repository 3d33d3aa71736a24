// Stand-in for AE2's CondenserOutput.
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

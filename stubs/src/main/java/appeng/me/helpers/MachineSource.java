// Stand-in for AE2's MachineSource.
package appeng.me.helpers;

import java.util.Optional;

import appeng.api.networking.security.IActionHost;

public class MachineSource extends BaseActionSource {
	private final IActionHost via;

	public MachineSource(IActionHost via) {
		this.via = via;
	}

	@Override
	public Optional<IActionHost> machine() {
		return Optional.of(via);
	}
}

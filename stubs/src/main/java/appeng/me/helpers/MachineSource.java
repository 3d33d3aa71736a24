// Stand-in for AE2's MachineSource.
package appeng.me.helpers;

import appeng.api.networking.security.IActionHost;

public class MachineSource extends BaseActionSource {
	public MachineSource(IActionHost via) {
		super(null, via);
	}
}

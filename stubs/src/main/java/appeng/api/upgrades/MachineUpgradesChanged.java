// Stand-in for AE2's MachineUpgradesChanged: told when a machine's cards change.
package appeng.api.upgrades;

@FunctionalInterface
public interface MachineUpgradesChanged {
    void onUpgradesChanged();
}

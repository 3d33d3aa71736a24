// Stand-in for AE2's AEKeyFilter.
package appeng.api.stacks;

@FunctionalInterface
public interface AEKeyFilter {
	boolean matches(AEKey what);
}

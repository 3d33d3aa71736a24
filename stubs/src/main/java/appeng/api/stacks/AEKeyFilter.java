// Stand-in for AE2's AEKeyFilter: a test on keys.
package appeng.api.stacks;

@FunctionalInterface
public interface AEKeyFilter {
    boolean matches(AEKey what);

    static AEKeyFilter none() {
        return what -> true;
    }
}

// Stand-in for AE2's YesNo: a yes/no setting value.
package appeng.api.config;

public enum YesNo {
    YES, NO, UNDECIDED;
}

/*
 * Supplies the mod's version as a fixed string.
 */
package dev.ralmelor.crazyae2.core;

public class ModVersion {
    public static String get() {
        return "1.0.1";
    }
}

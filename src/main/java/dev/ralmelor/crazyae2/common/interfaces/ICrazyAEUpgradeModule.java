/*
 * Empty marker interface; it declares no methods for implementors.
 */
package dev.ralmelor.crazyae2.common.interfaces;

public interface ICrazyAEUpgradeModule {}

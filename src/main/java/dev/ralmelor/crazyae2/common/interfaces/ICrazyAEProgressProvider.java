/*
 * Reports a current and a maximum progress value as ints.
 */
package dev.ralmelor.crazyae2.common.interfaces;

public interface ICrazyAEProgressProvider {

    int getCurrentProgress();

    int getMaxProgress();
}

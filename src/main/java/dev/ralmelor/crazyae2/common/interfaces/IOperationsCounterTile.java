/*
 * Contract for reading a double count of completed operations and adding to it.
 */
package dev.ralmelor.crazyae2.common.interfaces;

public interface IOperationsCounterTile {
    double getCompletedOperations();

    void addCompletedOperations();

    void addCompletedOperations(double amount);
}

/*
 * The capability contract for a per-entity extra-heart count that can be read, replaced or
 * increased.
 */
package zeta.org.zgmobs.germonium.capabilities;

public interface IExtraHealth {
    int getExtraHearts();
    void setExtraHearts(int value);
    void addExtraHearts(int amount);
}

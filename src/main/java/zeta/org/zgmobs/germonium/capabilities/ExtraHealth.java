/*
 * A mutable counter backing IExtraHealth that starts at 0 and enforces no bounds, so callers such
 * as ItemHeartCrystal must clamp the values themselves.
 */
package zeta.org.zgmobs.germonium.capabilities;

public class ExtraHealth implements IExtraHealth {
    private int extraHearts = 0;

    @Override
    public int getExtraHearts() {
        return extraHearts;
    }

    @Override
    public void setExtraHearts(int value) {
        extraHearts = value;
    }

    @Override
    public void addExtraHearts(int amount) {
        extraHearts += amount;
    }
}

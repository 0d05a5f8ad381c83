// Stand-in for Forge's net.minecraftforge.eventbus.api.Event.
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    /**
     * No setter exists, so isCanceled always stays false; Forge's Event offers setCanceled for
     * cancelable events.
     */
    private boolean canceled;
    private Result result = Result.DEFAULT;

    public boolean isCanceled() {
        return canceled;
    }

    public Result getResult() {
        return result;
    }

    public void setResult(Result value) {
        result = value;
    }
}

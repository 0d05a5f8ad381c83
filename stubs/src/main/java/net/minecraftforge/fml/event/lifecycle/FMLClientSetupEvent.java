// Stand-in for Forge's net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent: work queued here runs on the main thread after the event.
package net.minecraftforge.fml.event.lifecycle;

import java.util.List;
import java.util.concurrent.CompletableFuture;

import net.minecraftforge.eventbus.api.Event;

public class FMLClientSetupEvent extends Event {
    private final List<Runnable> queue;

    public FMLClientSetupEvent(List<Runnable> queue) {
        this.queue = queue;
    }

    public CompletableFuture<Void> enqueueWork(Runnable work) {
        CompletableFuture<Void> future = new CompletableFuture<>();
        queue.add(() -> {
            work.run();
            future.complete(null);
        });
        return future;
    }
}

/*
 * Runs computations on a small pool of daemon worker threads and queues each result as a callback
 * that runs later on whichever thread calls pumpCompletedTasks. start must come first, because
 * submit silently drops work while the executor is null or shut down.
 */
package com.example.frameforge.client;

import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;
import java.util.function.Consumer;
import java.util.function.Supplier;

import net.fabricmc.api.EnvType;
import net.fabricmc.api.Environment;

@Environment(EnvType.CLIENT)
public final class AsyncTaskManager {

    private static ExecutorService executor;

    /**
     * Workers add to this queue and the pumping thread polls it, so both sides use it without
     * locking.
     */
    private static final ConcurrentLinkedQueue<Runnable> pendingApply = new ConcurrentLinkedQueue<>();

    private AsyncTaskManager() {
    }

    public static void start() {
        // Half the cores, but never fewer than two: 8 cores give 4 threads, and 2 cores give 2.
        int threads = Math.max(2, Runtime.getRuntime().availableProcessors() / 2);
        AtomicInteger counter = new AtomicInteger();
        ThreadFactory factory = runnable -> {
            Thread thread = new Thread(runnable, "FrameForge-Worker-" + counter.incrementAndGet());
            thread.setDaemon(true);
            thread.setPriority(Thread.NORM_PRIORITY - 1);
            return thread;
        };
        executor = Executors.newFixedThreadPool(threads, factory);
        FrameForgeClient.LOGGER.info("AsyncTaskManager started with {} worker threads", threads);
    }

    public static <T> void submit(Supplier<T> compute, Consumer<T> applyOnMainThread) {
        if (executor == null || executor.isShutdown()) {
            return;
        }
        executor.execute(() -> {
            try {
                T result = compute.get();
                pendingApply.add(() -> applyOnMainThread.accept(result));
            } catch (Exception e) {
                FrameForgeClient.LOGGER.error("Background task failed", e);
            }
        });
    }

    public static void pumpCompletedTasks() {
        Runnable task;
        // Drains callbacks queued so far, including any added while draining; a callback that
        // throws ends the loop and leaves the rest for the next call.
        while ((task = pendingApply.poll()) != null) {
            task.run();
        }
    }

    public static void shutdown() {
        if (executor != null) {
            executor.shutdownNow();
        }
    }
}

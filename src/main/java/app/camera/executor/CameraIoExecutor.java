/*
 * Gives the program one shared executor for background I/O: getInstance() lazily builds a single
 * instance whose execute() forwards each task to a fixed pool of two threads named
 * CameraX-camerax_io_0, CameraX-camerax_io_1 and so on.
 */
package app.camera.executor;

import java.util.Locale;
import java.util.concurrent.Executor;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The shared {@link Executor} for CameraX internal I/O tasks.
 */
final class CameraIoExecutor implements Executor {
    private static volatile Executor instance;

    private final ExecutorService executor = Executors.newFixedThreadPool(2,
            new ThreadFactory() {
                // Numbers the pool's threads from 0 in creation order.
                private final AtomicInteger counter = new AtomicInteger(0);

                @Override
                public Thread newThread(Runnable runnable) {
                    Thread thread = new Thread(runnable);
                    thread.setName(String.format(Locale.US,
                            "CameraX-" + "camerax_io" + "_%d",
                            counter.getAndIncrement()));
                    return thread;
                }
            });

    static Executor getInstance() {
        if (instance != null) {
            return instance;
        }
        // The volatile read above returns quickly once the instance exists; re-checking inside the
        // lock keeps two racing first callers from creating two pools.
        synchronized (CameraIoExecutor.class) {
            if (instance == null) {
                instance = new CameraIoExecutor();
            }
            return instance;
        }
    }

    @Override
    public void execute(Runnable runnable) {
        executor.execute(runnable);
    }

}

/*
 * A lazily created singleton that wraps a fixed-size thread pool with an unbounded queue.
 */
package com.talvirio.overseas.webserver;

import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * The app's one pool for background work (server calls and the like). execute queues a task;
 * cancel takes a task out of the queue if it has not started yet (a running task finishes).
 */
public class ThreadPoolManager {

	private static volatile ThreadPoolManager sInstance;

	private final ThreadPoolExecutor executor;

	private ThreadPoolManager() {
		int cores = Runtime.getRuntime().availableProcessors();
		// Two threads per core plus one, and at least 2: 4 cores give 9 threads.
		int size = Math.max(2, cores * 2 + 1);
		final AtomicInteger count = new AtomicInteger();
		ThreadFactory factory = r -> {
			Thread t = new Thread(r, "ThreadPoolManager-" + count.incrementAndGet());
			t.setDaemon(true);
			return t;
		};
		// With an unbounded queue the pool never grows past its core size, so core and maximum
		// sizes are the same.
		executor = new ThreadPoolExecutor(size, size, 60L, TimeUnit.SECONDS,
				new LinkedBlockingQueue<Runnable>(), factory);
		// Idle threads, core threads included, end after 60 seconds and are created again when
		// needed.
		executor.allowCoreThreadTimeOut(true);
	}

	public static ThreadPoolManager getsInstance() {
		// Double-checked locking; the volatile field makes the fully built instance visible to
		// other threads.
		if (sInstance == null) {
			synchronized (ThreadPoolManager.class) {
				if (sInstance == null) {
					sInstance = new ThreadPoolManager();
				}
			}
		}
		return sInstance;
	}

	public void execute(Runnable runnable) {
		if (runnable != null) {
			executor.execute(runnable);
		}
	}

	public void cancel(Runnable runnable) {
		if (runnable != null) {
			// Removal matches only the same Runnable object while it is still waiting; a running
			// or finished task is not affected.
			executor.getQueue().remove(runnable);
		}
	}
}

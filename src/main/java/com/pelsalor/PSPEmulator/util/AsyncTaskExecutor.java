package com.pelsalor.PSPEmulator.util;

import android.os.AsyncTask;

public class AsyncTaskExecutor {
    /**
     * Runs the task on the shared thread pool, so it does not wait behind other tasks.
     */
    @SafeVarargs
    public static <P> void executeConcurrently(AsyncTask<P, ?, ?> task, P... params) {
        task.executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, params);
    }
}

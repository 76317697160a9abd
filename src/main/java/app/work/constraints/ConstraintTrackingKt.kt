package app.work.constraints

import androidx.work.ListenableWorker.Result
import androidx.work.impl.utils.futures.SettableFuture
import logging.WorkLogger

/**
 * Computed once when this file's class loads; getTag returns the same string every time.
 */
private val tag = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");

public fun getTag(): String {
   return tag;
}

/**
 * Public wrappers call private helpers, so callers pass only the future and never touch Result
 * directly.
 */
public fun isConnected(future: SettableFuture<Result>): Boolean {
   return checkConnected(future);
}

public fun isNotRoaming(future: SettableFuture<Result>): Boolean {
   return checkNotRoaming(future);
}

private fun checkConnected(future: SettableFuture<Result>): Boolean {
   return future.set(Result.failure());
}

private fun checkNotRoaming(future: SettableFuture<Result>): Boolean {
   return future.set(Result.retry());
}

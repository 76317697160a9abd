package app.work.constraints

import androidx.work.c_2.a_2
import androidx.work.impl.utils.futures.c_2
import logging.WorkLogger

/**
 * Computed once when this file's class loads; getTag returns the same string every time.
 */
private val tag = WorkLogger.tagWithPrefix("ConstraintTrkngWrkr");

public fun getTag(): String {
   return tag;
}

/**
 * Public wrappers call private helpers, so callers pass only the future and never touch a_2
 * directly.
 */
public fun isConnected(future: c_2<a_2>): Boolean {
   return checkConnected(future);
}

public fun isNotRoaming(future: c_2<a_2>): Boolean {
   return checkNotRoaming(future);
}

private fun checkConnected(future: c_2<a_2>): Boolean {
   return future.o(a_2.a());
}

private fun checkNotRoaming(future: c_2<a_2>): Boolean {
   return future.o(a_2.b());
}

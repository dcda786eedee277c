/*
 * Holds one shared single-threaded coroutine dispatcher, so all work sent to DB runs serially.
 */
package coroutine

import java.util.concurrent.Executors

import kotlinx.coroutines.ExecutorCoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher

object CustomDispatchers {
    val DB: ExecutorCoroutineDispatcher = Executors.newSingleThreadExecutor().asCoroutineDispatcher()
}

package veltelix.time

import veltelix.util.StringHelper._

/**
 * Example of stopwatch handler. Printing method name and running time
 * in seconds.
 */
class SecStopwatchHandler extends StopwatchHandler {
  /** @inheritdoc */
  override def handle(method : String, time : Long) {
    // Integer division drops any remainder, so small times print as 0.
    println(join(method, ": ", time / 1000000000, " s"))
  }
}

/** Instance of SecStopwatchHandler class. */
object SecStopwatchHandler extends SecStopwatchHandler

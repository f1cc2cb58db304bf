package veltelix.time

import veltelix.util.StringHelper._

/** Example of stopwatch handler. Printing method name and running time in nanoseconds. */
class NanosecStopwatchHandler extends StopwatchHandler {
  /** @inheritdoc */
  override def handle(method : String, time : Long) {
    // The time is printed unchanged, so callers must pass it in nanoseconds.
    println(join(method,": ",time," ns"))
  }
}

/** Instance of NanosecStopwatchHandler class. */
object NanosecStopwatchHandler extends NanosecStopwatchHandler

package veltelix.time

/** Stopwatch handler. */
trait StopwatchHandler {
  /**
   * Prints or stores method running time.
   * @param method Method name.
   * @param time Method running time.
   */
  def handle(method : String, time : Long)
}

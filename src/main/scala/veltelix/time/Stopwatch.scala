package veltelix.time

/**
 * Class for simple calculating elapsed time (in ns). Can be used in studying program performances.
 * Note: It s not thread-safe.
 */
class Stopwatch {
  /**
   * Both times come from System.nanoTime. They are only meaningful as a difference within one
   * process.
   */
  protected var startTime = 0l
  protected var stopTime = 0l
  protected var isRunning = false

  /** Starts new stopwatch. */
  def start() {
    // Only the running branch of getElapsedTime is used until stop is called, so startTime alone
    // determines the value here.
    stopTime = 0
    startTime = System.nanoTime
    isRunning = true
  }

  /** Stops stopwatch. */
  def stop() {
    // Calling stop again overwrites stopTime and lengthens the result. Calling stop before any
    // start measures from 0.
    stopTime = System.nanoTime
    isRunning = false
  }

  /**
   * Returns elapsed time (in ns). Can be used when stopwatch is stopped and when still running.
   * @return Elapsed time (in ns).
   */
  def getElapsedTime : Long = if (isRunning) System.nanoTime - startTime else stopTime - startTime

  /**
   * Returns elapsed time (in ms). Can be used when stopwatch is stopped and when still running.
   * @return Elapsed time (in ms).
   */
  def getElapsedTimeMillis : Long = getElapsedTime / 1000000l

  /**
   * Returns elapsed time (in s). Can be used when stopwatch is stopped and when still running.
   * @return Elapsed time (in s).
   */
  def getElapsedTimeSecs : Long = getElapsedTime / 1000000000l
}

/**
 * This is one shared instance, so all callers see and overwrite the same times.
 */
object Stopwatch extends Stopwatch {
  /** @inheritdoc */
  override def start() {
    // Reset first, so no state from an earlier run survives.
    reset()
    super.start()
  }

  /** reset stopwatch to the initial state. */
  def reset() {
    startTime = 0
    stopTime = 0
    isRunning = false
  }
}

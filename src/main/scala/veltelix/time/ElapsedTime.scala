package veltelix.time

import org.joda.time._
import org.joda.time.format._

/**
 * A calculator is called with no arguments, so the start time must already be captured inside it.
 */
object ElapsedTime {
  /** Definition for Elapsed Time Calculator. */
  type Calculator = () => ElapsedTime
}

/** Class representing Elapsed Time. */
case class ElapsedTime(startTime : DateTime, endTime : DateTime) {
  /** Default elapsed time format. */
  val DEFAULT_FORMAT = "mm:ss.SSS"

  /** Calculated elapsed time. */
  lazy val elapsed = endTime.withZone(DateTimeZone.UTC) minus startTime.getMillis

  /** Returns elapsed time as string formatted according to specified formatter.
    * @param formatter Formatter object.
    * @return Elapsed time formatted as string.
    */
  def asString(formatter : DateTimeFormatter) : String = s"ElapsedTime[${elapsed.toString(formatter)}]"

  /** Returns elapsed time as string formatted according to specified format.
    * @param format Date and time format pattern string.
    * @return Elapsed time formatted as string.
    */
  def asString(format : String) : String = asString(DateTimeFormat forPattern format)

  /** Returns elapsed time as string formatted according to default format.
    * @return Elapsed time formatted as string.
    */
  def asString() : String = asString(DEFAULT_FORMAT)
}

/**
 * Each apply call starts a separate measurement. Calculators never share a start time.
 */
object DefaultElapsedTimeCalculator {
  /** Returns object representing default Elapsed Time Calculator.
    * @return Default Elapsed Time Calculator.
    */
  def apply() : ElapsedTime.Calculator = {
    // Captured once per apply call. Every call of the returned function measures from this same
    // instant, so later calls give larger elapsed times.
    val startTime = DateTime.now()
    () => ElapsedTime(startTime, DateTime.now())
  }
}

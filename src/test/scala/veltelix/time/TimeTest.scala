/*
 * Tests ElapsedTime formatting, the nanosecond Stopwatch both as an instance and as a shared
 * object, and handlers that print a labelled time to stdout.
 */
package veltelix.time

import java.io.ByteArrayOutputStream

import org.joda.time.{DateTime, DateTimeZone}
import org.joda.time.format.DateTimeFormat
import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class TimeTest {
  /**
   * Console.withOut redirects only Scala's Console during body; trim drops the trailing newline.
   */
  private def stdoutOf(body: => Unit): String = {
    val out = new ByteArrayOutputStream
    Console.withOut(out)(body)
    out.toString.trim
  }

  @Test def measuresElapsedTime(): Unit = {
    val elapsed = DefaultElapsedTimeCalculator()()
    assertTrue(elapsed.asString().matches("ElapsedTime\\[\\d\\d:\\d\\d\\.\\d{3}\\]"), elapsed.asString())

    // 1000 ms to 62500 ms is 61.5 s. "ss.SSS" shows only the seconds field, so the minute drops
    // out and 01.500 remains, while "SSS" leaves only 500.
    val fixed = ElapsedTime(new DateTime(1000L), new DateTime(62500L))
    assertEquals("ElapsedTime[01.500]", fixed.asString("ss.SSS"))
    assertEquals("ElapsedTime[500]", fixed.asString(DateTimeFormat.forPattern("SSS")))
    val india = DateTimeZone.forID("Asia/Kolkata")
    // 3662.5 s minus 1 s is 1 h 1 min 1.5 s; both ends share the same non-UTC zone, and the
    // expected text still starts at 01.
    val hourLong = ElapsedTime(new DateTime(1000L, india), new DateTime(3662500L, india))
    assertEquals("ElapsedTime[01:01:01.500]", hourLong.asString("HH:mm:ss.SSS"))
  }

  @Test def stopwatchMeasuresNanoseconds(): Unit = {
    val watch = new Stopwatch
    watch.start()
    Thread.sleep(20)
    watch.stop()
    val nanos = watch.getElapsedTime
    // A 20 ms sleep is at least 20,000,000 ns. The millisecond value is the nanoseconds divided by
    // 10^6, seconds stay 0 under one second, and a stopped watch reads the same twice.
    assertTrue(nanos >= 20000000L, nanos.toString)
    assertEquals(nanos / 1000000L, watch.getElapsedTimeMillis)
    assertEquals(0L, watch.getElapsedTimeSecs)
    assertEquals(nanos, watch.getElapsedTime)

    Stopwatch.start()
    assertTrue(Stopwatch.getElapsedTime >= 0L)
    Stopwatch.reset()
    assertEquals(0L, Stopwatch.getElapsedTime)
  }

  @Test def handlersPrintTheTime(): Unit = {
    // 2,500,000,000 ns prints as given, while the seconds handler truncates it to 2 s.
    assertEquals("run: 2500000000 ns", stdoutOf(NanosecStopwatchHandler.handle("run", 2500000000L)))
    assertEquals("run: 2 s", stdoutOf(SecStopwatchHandler.handle("run", 2500000000L)))
  }
}

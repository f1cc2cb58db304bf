/*
 * Tests the slf4j Logger wrapper. Its name can come from a class, a string, an existing slf4j
 * logger or any object's class, and null is refused. Only the info, warn and error calls reach
 * System.err, which is captured while they run.
 */
package veltelix.logging.slf4j

import java.io.{ByteArrayOutputStream, PrintStream}

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import org.slf4j.LoggerFactory

class LoggerTest {
  /**
   * Swaps System.err for a UTF-8 buffer while body runs, restoring it in finally so a failing body
   * cannot leave stderr redirected.
   */
  private def stderrOf(body: => Unit): String = {
    val saved = System.err
    val captured = new ByteArrayOutputStream
    System.setErr(new PrintStream(captured, true, "UTF-8"))
    try body finally System.setErr(saved)
    captured.toString("UTF-8")
  }

  @Test def namesTheLoggerAfterItsSource(): Unit = {
    assertEquals(classOf[LoggerTest].getName, Logger(classOf[LoggerTest]).name)
    assertEquals("jobs", Logger("jobs").name)
    val given = LoggerFactory.getLogger("given")
    assertSame(given, Logger(given).slf4jLogger)
    // Passing an object names the logger after that object's class.
    assertEquals(classOf[LoggerTest].getName, Logger(this).name)
    assertThrows(classOf[IllegalArgumentException], () => Logger(null))
  }

  @Test def writesEnabledLevelsOnly(): Unit = {
    val log = Logger("jobs")
    var built = false
    val out = stderrOf {
      log.info("info line")
      log.warn("warn line", new RuntimeException("boom"))
      log.error("error line")
      // The message is passed by name: with debug disabled the block never runs, so built stays
      // false.
      log.debug({ built = true; "debug line" })
      log.trace("trace line", new RuntimeException)
    }
    assertTrue(out.contains("INFO jobs - info line"), out)
    assertTrue(out.contains("warn line") && out.contains("boom"), out)
    assertTrue(out.contains("error line"), out)
    assertFalse(out.contains("debug line") || out.contains("trace line"), out)
    assertFalse(built)
  }
}

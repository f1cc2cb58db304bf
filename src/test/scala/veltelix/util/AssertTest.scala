/*
 * Tests Assert's checks: good values pass quietly, and bad ones throw an exception whose message
 * contains the given name or user message.
 */
package veltelix.util

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.function.Executable

class AssertTest {
  /**
   * Requires check to throw an exception of kind whose message contains name.
   */
  private def refused[T <: Throwable](kind: Class[T], name: String, check: Executable): Unit =
    assertTrue(assertThrows(kind, check).getMessage.contains(name))

  @Test def checksPassGoodValues(): Unit = {
    // notNull tests only for null, so "" passes; with ignoreWhiteSpace = false, hasText accepts
    // whitespace-only text.
    Assert.notNull("", "empty")
    Assert.hasText("text", "text")
    Assert.hasText("  ", "spaces", ignoreWhiteSpace = false)
    Assert.initialized(Set(), "set")
    Assert.notEmpty(Seq(1), "seq")
    Assert.contains(Seq(1, 2), 2, "two")
    Assert.contains(null, 3, "three")
  }

  @Test def checksRefuseBadValuesNamingThem(): Unit = {
    refused(classOf[IllegalArgumentException], "nothing", () => Assert.notNull(null, "nothing"))
    refused(classOf[IllegalArgumentException], "blank", () => Assert.hasText("  ", "blank"))
    refused(classOf[IllegalArgumentException], "missing", () => Assert.hasText(null, "missing", ignoreWhiteSpace = false))
    refused(classOf[IllegalStateException], "list", () => Assert.initialized(Nil, "list"))
    // A third argument is appended to the IllegalStateException message.
    refused(classOf[IllegalStateException], "set it first", () => Assert.initialized(null, "list", "set it first"))
    refused(classOf[IllegalArgumentException], "seq", () => Assert.notEmpty(Seq(), "seq"))
    refused(classOf[IllegalArgumentException], "three", () => Assert.contains(Seq(1, 2), 3, "three"))
  }
}

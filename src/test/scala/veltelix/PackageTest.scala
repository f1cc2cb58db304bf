/*
 * Tests the implicit extensions of the veltelix package: hex and Base64 encoding, number parsing
 * into Option, the ternary and null or empty fallback operators, closing resources with using and
 * trying, and splitting a Source into tokens.
 */
package veltelix

import java.io.ByteArrayInputStream
import java.nio.charset.StandardCharsets.ISO_8859_1

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import veltelix.util.Expr

import scala.io.Source

class PackageTest {
  /**
   * A minimal closeable whose closed flag lets each test check that close ran, even when the body
   * threw.
   */
  class Resource {
    var closed = false
    def close(): Unit = closed = true
  }

  @Test def encodesBytesAndStrings(): Unit = {
    assertEquals("0102FF", Array[Byte](1, 2, -1).toHexBinary)
    assertEquals("", Array[Byte]().toHexBinary)
    assertEquals("AQID", Array[Byte](1, 2, 3).toBase64)
    assertEquals("aGk=", "hi".toBase64())
    // é is the single byte 0xE9 in ISO-8859-1, so it encodes as "6Q=="; the default charset is
    // used only when none is passed.
    assertEquals("6Q==", "\u00e9".toBase64(ISO_8859_1))
    assertEquals("hi", new String("aGk=".fromBase64, "UTF-8"))
  }

  @Test def parsesNumbersSafely(): Unit = {
    assertEquals(Some(12), "12".toIntOption)
    assertEquals(None, "x".toIntOption)
    assertEquals(Some(9999999999L), "9999999999".toLongOption)
    assertEquals(None, "abc".toBigDecimalOption())
    // Without a scale argument the text's own scale is kept, so "1.500" keeps three digits; with
    // scale 2, 1.245 rounds the half up to 1.25, as 2.005 does to 2.01.
    assertEquals(3, "1.500".toBigDecimalOption().get.scale)
    assertEquals(Some(BigDecimal("1.25")), "1.245".toBigDecimalOption(2))
    assertEquals(BigDecimal("2.01"), new java.math.BigDecimal("2.005").toScala(2))
    assertEquals(3, new java.math.BigDecimal("2.005").toScala().scale)
  }

  @Test def expressionSugar(): Unit = {
    var runs = 0
    assertEquals("a", true ? "a" | "b")
    // The branch before | is passed by name, so the false case never runs it and runs stays 0.
    assertEquals("b", false ? { runs += 1; "a" } | "b")
    assertEquals(0, runs)
    assertEquals("x", (null: String) ?? "x")
    assertEquals("y", "y" ?? "x")
    // ?| replaces an empty string but keeps a blank one.
    assertEquals("e", "" ?| "e")
    assertEquals(" ", " " ?| "e")
    assertEquals(6, 5.use(_ + 1))
    assertEquals("5", 5.selfMap(_.toString))
    assertEquals(3, "abc".evMap((s: CharSequence) => s.length))
    val runnable = { runs += 1 }.toRunnable
    runnable.run(); runnable.run()
    assertEquals(2, runs)
    assertEquals("`null`", (null: AnyRef).asString)
    // Expr evaluates its body again on each eval: runs is 2 here, so the calls give 3 and then 4.
    val expr = new Expr({ runs += 1; runs })
    assertEquals(3, expr.eval)
    assertEquals(4, expr.eval)
  }

  @Test def usesAndClosesResources(): Unit = {
    val r = new Resource
    assertEquals(42, r.using(_ => 42))
    assertTrue(r.closed)

    val failing = new Resource
    // using closes the resource and rethrows the body's exception, while trying closes it and
    // returns a failed result instead.
    assertThrows(classOf[IllegalStateException], () => failing.using(_ => throw new IllegalStateException))
    assertTrue(failing.closed)

    val tried = new Resource
    assertTrue(tried.trying(_ => throw new IllegalStateException).isFailure)
    assertTrue(tried.closed)
  }

  @Test def readsTokens(): Unit = {
    def source(text: String) = Source.fromInputStream(new ByteArrayInputStream(text.getBytes("UTF-8")))
    // By default, runs of whitespace split tokens. A string or Regex delimiter can be passed
    // instead, and ";+" merges the doubled separator.
    assertEquals(List("a", "b", "c"), source("a  b\nc").tokens.toList)
    assertEquals(List("a b", "c"), source("a b,c").tokens(",").toList)
    assertEquals(List("a", "b"), source("a;;b").tokens(";+".r).toList)
  }
}

/*
 * Tests Helper's reflection utilities: safe casting, maps of case class fields, reading a declared
 * field, and class linearization with its printed tree. It also tests default values, seeded
 * random picks, stack trace text, and IdentityHelper's null-aware equality and hash updating.
 */
package veltelix.util

import java.io.ByteArrayOutputStream
import java.util.Arrays

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import scala.util.{Properties, Random}

/**
 * Point gives a known case class, and Derived gives a known Derived, Base, Object chain for the
 * reflection checks.
 */
case class Point(x: Int, label: String)
class Base
class Derived extends Base

class HelperTest {
  @Test def reflectionHelpers(): Unit = {
    assertEquals("s", Helper.asTypeSafe[String]("s"))
    // asTypeSafe yields null for a value of another type and throws for a null value.
    assertNull(Helper.asTypeSafe[String](Integer.valueOf(1)))
    assertThrows(classOf[IllegalArgumentException], () => Helper.asTypeSafe[String](null))
    assertEquals(Map("x" -> 1, "label" -> "p"), Helper.getCaseClassFields(Point(1, "p")))
    assertEquals(Map.empty, Helper.getCaseClassFields(null))
    assertEquals("p", Helper.getDeclaredFieldValue[Point, String](Point(1, "p"), "label"))

    assertEquals(List(classOf[Derived], classOf[Base], classOf[Object]), Helper.linearized(classOf[Derived]))
    // hierarchyTree pairs each class with its depth, and the printed tree indents two spaces per
    // depth before "+ ".
    assertEquals(List(0 -> classOf[Derived], 1 -> classOf[Base], 2 -> classOf[Object]), Helper.hierarchyTree(classOf[Derived]))
    val out = new ByteArrayOutputStream
    Console.withOut(out)(Helper.printHierarchyTree(classOf[Derived]))
    assertEquals(Seq("+ " + classOf[Derived], "  + " + classOf[Base], "    + " + classOf[Object]), out.toString.linesIterator.toSeq)
  }

  @Test def otherHelpers(): Unit = {
    assertEquals("d", Helper.getValue[String](null, "d"))
    assertEquals("v", Helper.getValue("v", "d"))
    // A seeded Random makes the pick repeatable; the expected 3 is neither of the given 1 and 2.
    assertEquals(3, Helper.getUniqueRandomValue(Array(1, 2), 4, new Random(1)))

    val frames = new Exception().getStackTrace
    // With a limit of 2 only two frames are written: the first after a line break and "StackTrace:
    // ", the second on its own line indented two spaces.
    val trace = Helper.fillStackTrace(new StringBuilder("head"), frames, 2).toString
    val nl = Properties.lineSeparator
    assertEquals(s"head${nl}StackTrace: ${frames(0)}$nl  ${frames(1)}", trace)
    assertThrows(classOf[IllegalArgumentException], () => Helper.fillStackTrace(null, Array[StackTraceElement]()))

    assertTrue(IdentityHelper.equal(null, null))
    assertFalse(IdentityHelper.equal(null, null, nullEquals = false))
    // Two distinct "a" strings count as equal, so equal compares by value; nullEquals decides
    // whether two nulls match.
    assertTrue(IdentityHelper.equal("a", new String("a"), nullEquals = false))
    assertFalse(IdentityHelper.equal("a", "b"))
    // Each step multiplies the running hash by 31 and adds the element's hash, with null as 0:
    // 1*31+0 is 31. Arrays hash like java.util.Arrays.hashCode.
    assertEquals(31, IdentityHelper.updateHash(1, null))
    assertEquals(31 + "a".hashCode, IdentityHelper.updateHash(1, "a"))
    assertEquals(Arrays.hashCode(Array[AnyRef]("a", "b")), IdentityHelper.updateHash(0, Array("a", "b")))
    assertEquals(Arrays.hashCode(Array(1, 2)), IdentityHelper.updateHash(0, Array(1, 2)))
  }
}

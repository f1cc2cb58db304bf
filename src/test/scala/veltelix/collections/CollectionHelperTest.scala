/*
 * Tests CollectionHelper's null-tolerant helpers. Null counts as empty, and an out-of-range or
 * negative getAt gives null instead of throwing. An empty exclusion list, or a missing or empty
 * index list, is refused with IllegalArgumentException.
 */
package veltelix.collections

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import veltelix.collections.CollectionHelper._

class CollectionHelperTest {
  @Test def collectionHelpers(): Unit = {
    assertTrue(isEmpty(null))
    assertTrue(isEmpty(Nil))
    assertTrue(nonEmpty(Seq(1)))
    // Only values listed in the second sequence are removed, so both 3s stay.
    assertEquals(Seq(1, 3, 3), exclude(Seq(1, 2, 3, 3), Seq(2)))
    assertEquals("b", getAt(Seq("a", "b"), 1))
    assertEquals(Seq("a", "c"), excludeIndexes(Seq("a", "b", "c"), 1))
    assertEquals(Seq("a", "b"), cast[String](Seq("a", null, "b")))
  }

  @Test def edgeCasesAndRefusals(): Unit = {
    assertNull(getAt(Seq("a"), 1))
    assertNull(getAt(Seq("a"), -1))
    assertNull(getAt(Nil, 0))
    // getAt also indexes ordered collections that are not Seqs, such as ListSet.
    assertEquals("b", getAt(scala.collection.immutable.ListSet("a", "b"), 1))
    assertNull(getAt(Set("a"), 1))
    assertEquals(Seq.empty, cast[String](null))
    // cast drops nulls and, by default, throws on an element of another type; with throwEx = false
    // it drops that element instead.
    assertThrows(classOf[ClassCastException], () => cast[String](Seq("a", 1)))
    assertEquals(Seq(1), cast[Int](Seq(1, "a"), throwEx = false))
    assertThrows(classOf[IllegalArgumentException], () => exclude(Seq(1), Nil))
    assertThrows(classOf[IllegalArgumentException], () => excludeIndexes(Seq(1)))
    assertThrows(classOf[IllegalArgumentException], () => excludeIndexes(Nil, 0))
  }
}

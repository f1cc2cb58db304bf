/*
 * Tests KeyValue pairs, which support equality and pattern matching, and KeyValueRepository, a
 * keyed store whose subclasses build their entries through createNewEntry.
 */
package veltelix.util

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import veltelix.exceptions.BaseRuntimeException

class Colors extends KeyValueRepository[Int, String] {
  type Type = Entry
  /**
   * The repository calls this for each new entry; the expected strings below start with the
   * owner's class name, Colors.
   */
  protected def createNewEntry(owner: AnyRef, id: Int, name: String): Type = new Entry(owner, id, name)
}

class KeyValueRepositoryTest {
  @Test def keyValuePairs(): Unit = {
    val pair = KeyValue(1, "one")
    val KeyValue(key, value) = pair
    assertEquals((1, "one"), (key, value))
    assertEquals(KeyValue(1, "one"), pair)
    assertEquals("veltelix.util.KeyValueImpl {key: 1, value: one}", pair.toString)
  }

  @Test def repositoryOfEntries(): Unit = {
    val colors = new Colors
    val red = colors.newEntry(1, "red")
    colors.newEntry(2)
    assertSame(red, colors(1))
    assertEquals(Some(red), colors.get(1))
    assertEquals(None, colors.get(3))
    assertEquals(Some(red), colors.getByValue("red"))
    // The value is passed by name, so for an existing key fail is never evaluated.
    assertSame(red, colors.getOrCreate(1, fail("evaluated")))
    assertEquals("blue", colors.getOrCreate(3, "blue").value)
    assertEquals(3, colors.size)
    // Entries come back in the order their keys were added.
    assertEquals(Seq(1, 2, 3), colors.values.map(_.key))
    assertEquals("Colors{key=1}, value=red", red.toString)
    // An entry made without a value prints only its key.
    assertEquals("Colors{key=2}", colors(2).toString)
  }

  @Test def refusesDuplicateAndMissingIds(): Unit = {
    val colors = new Colors
    colors.newEntry(1, "red")
    // A duplicate id throws BaseRuntimeException naming the id and leaves size at 1; apply on an
    // absent key throws NoSuchElementException, where get gives None.
    assertTrue(assertThrows(classOf[BaseRuntimeException], () => colors.newEntry(1, "again")).getMessage.contains("1"))
    assertEquals(1, colors.size)
    assertThrows(classOf[NoSuchElementException], () => colors(2))
  }
}

/*
 * Tests Enum, whose constructor argument sets the first automatic id. It covers lookups by id and
 * by name, with or without fallbacks, and values added at run time.
 */
package veltelix.util

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

import veltelix.util.Enum._

/**
 * Enum(1) starts automatic ids at 1, so Blue gets 1 while Red takes its explicit 2.
 */
object Color extends Enum(1) {
  val Blue: Type = Value("Blue")
  val Red: Type = Value(2, "Red")
}

class EnumTest {
  @Test def richerEnumerations(): Unit = {
    assertEquals(Some(Color.Red), Color.get(2))
    assertEquals(Some(Color.Blue), Color.getByName("Blue"))
    assertEquals(1, Color.Blue.id)
    assertEquals(Color.Blue, Color.getOrElse(9, Color.Blue))
    assertEquals(Color.Red, Color.getByNameOrElse("Pink", Color.Red))
    assertEquals(None, Color.getByName("Pink"))
    assertEquals("Red", Color.Red.name)
    assertEquals("(2: Red)", Color.Red.asString())
    assertEquals(2, Color.size)
    // getOrCreate returns the existing value for a known id and ignores the new name; an unknown
    // id adds a value, so size goes from 2 to 3.
    assertSame(Color.Red, Color.getOrCreate(2, "Other"))
    val green = Color.getOrCreate(3, "Green")
    assertEquals(Some(green), Color.getByName("Green"))
    assertEquals(3, Color.size)
  }

  @Test def states(): Unit = {
    assertEquals("(0: OK)", State.OK.asString())
    assertEquals(500, State.INTERNAL_ERROR.id)
    val created = State.newValue(201, "CREATED")
    assertEquals(Some(created), State.get(201))
  }
}

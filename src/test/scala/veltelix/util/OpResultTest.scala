/*
 * Tests OpResult, a mutable state and data pair that is updated in place from values or from
 * another result.
 */
package veltelix.util

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class OpResultTest {
  @Test def operationResults(): Unit = {
    val result = OpResult[State.Type, String](State.OK, "data")
    assertEquals("veltelix.util.OpResult state: OK, data: data", result.toString)
    result.update(State.INTERNAL_ERROR, null)
    assertEquals((State.INTERNAL_ERROR, null), (result.state, result.data))
    result.update(OpResult[State.Type, String](State.OK, "other"))
    assertEquals((State.OK, "other"), (result.state, result.data))
    // A null state or a null result is refused with IllegalArgumentException and leaves the
    // earlier OK state unchanged; null data is accepted.
    assertThrows(classOf[IllegalArgumentException], () => result.update(null, "x"))
    assertThrows(classOf[IllegalArgumentException], () => result.update(null))
    assertEquals(State.OK, result.state)
  }
}

/*
 * Tests NumHelper's truncation toward zero and stripTrailingZeros, which cuts or rounds to a scale
 * and then drops trailing zeros.
 */
package veltelix.util

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class NumHelperTest {
  @Test def truncatesTowardZero(): Unit = {
    assertEquals(1.2, NumHelper.trunc(1.29, 1))
    assertEquals(2.0, NumHelper.trunc(2.7))
    // Digits are dropped without rounding, toward zero for negatives too: -1.25 becomes -1.2, not
    // -1.3.
    assertEquals(-1.2, NumHelper.trunc(-1.25, 1))
    assertEquals(-1.0, NumHelper.trunc(-1.5))
  }

  @Test def stripsTrailingZeros(): Unit = {
    val whole = NumHelper.stripTrailingZeros(100.0, 1)
    // 100.0 becomes 1E+2, equal to BigDecimal(100) but with scale -2.
    assertEquals((BigDecimal(100), -2), (whole, whole.scale))
    assertEquals(BigDecimal("-1.2"), NumHelper.stripTrailingZeros(-1.29, 1))
    val rounded = NumHelper.stripTrailingZeros(BigDecimal("2.345"), 2)
    // A BigDecimal is rounded half up: 2.345 at scale 2 gives 2.35.
    assertEquals((BigDecimal("2.35"), 2), (rounded, rounded.scale))
    assertEquals(1, NumHelper.stripTrailingZeros(BigDecimal("1.500"), -1).scale)
  }
}

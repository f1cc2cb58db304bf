/*
 * Truncates doubles toward zero at a decimal precision and converts numbers to BigDecimal without
 * trailing zeros. The Double overload of stripTrailingZeros truncates through trunc first, while
 * the BigDecimal overload rounds half-up.
 */
package veltelix.util

abstract class NumHelper {
  import scala.math.BigDecimal.RoundingMode._

  /**
   * Drops the digits past the precision toward zero: trunc(-1.25, 1) gives -1.2. A precision of
   * 0 or less drops the whole fraction.
   */
  def trunc(value: Double, precision: Int = -1): Double = {
    val toZero: Double => Double = if (value < 0) Math.ceil else Math.floor
    precision > 0 match {
      case true => toZero(value * Math.pow(10, precision)) / Math.pow(10, precision)
      case false => toZero(value)
    }
  }

  def stripTrailingZeros(value: Double, precision: Int): BigDecimal = {
    val v = precision >= 0 match {
      case true => NumHelper.trunc(value, precision)
      case false => value
    }
    val dec = BigDecimal.valueOf(v)
    // Only whole values are stripped: 2.0 becomes 2, and 100.0 becomes 1E+2.
    v % 1 == 0 match {
      case true => dec.bigDecimal.stripTrailingZeros()
      case false => dec
    }
  }

  def stripTrailingZeros(value: BigDecimal, precision: Int): BigDecimal = {
    val d = precision >= 0 match {
      case true => value.setScale(precision, HALF_UP)
      case false => value
    }
    d.bigDecimal.stripTrailingZeros()
  }
}

object NumHelper extends NumHelper

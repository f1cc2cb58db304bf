package veltelix.util

import java.util.Arrays

object IdentityHelper {
  private val mult = 31

  /**
   * With nullEquals false, any null argument makes the result false, even null vs null.
   */
  def equal(a: AnyRef, b: AnyRef, nullEquals: Boolean = true): Boolean =
    (nullEquals || (a ne null) && (b ne null)) && ((a eq b) || a == b)

  private def shift(current: Int): Int = mult * current

  def updateHash(current: Int, par: AnyRef): Int = par match {
    // Null adds nothing after the shift, e.g. updateHash(1, null) is 31.
    case null => shift(current)
    case par if par.getClass.isArray => shift(current) + Arrays.hashCode(par.asInstanceOf[Array[AnyRef]])
    case par => shift(current) + par.hashCode()
  }
}

/*
 * Helpers for writing equals and hashCode by hand.
 */
package veltelix.util

import java.util.Arrays

import scala.runtime.ScalaRunTime

object IdentityHelper {
  private val mult = 31

  /**
   * With nullEquals false, any null argument gives false, even two nulls.
   */
  def equal(a: AnyRef, b: AnyRef, nullEquals: Boolean = true): Boolean =
    (nullEquals || (a ne null) && (b ne null)) && ((a eq b) || a == b)

  private def shift(current: Int): Int = mult * current

  /**
   * Multiplies by 31, then adds par's hash: zero for null, content-based for arrays.
   */
  def updateHash(current: Int, par: AnyRef): Int = par match {
    case null => shift(current)
    case par if par.getClass.isArray => shift(current) + Arrays.hashCode(ScalaRunTime.toObjectArray(par))
    case par => shift(current) + par.hashCode()
  }
}

/*
 * Gathers stateless helpers for null defaulting, random draws, type-checked casts, stack-trace
 * text and reflection. The three hierarchy walks share getSupers, which lists a class's
 * superclass, if any, before its interfaces.
 */
package veltelix.util

import java.lang.reflect.Field

import scala.util.Properties

object Helper {
  def getValue[T](value: T, defaultValue: T): T =
    if (value != null) value else defaultValue

  // Draws values in [1, bound) until one is found that is not already in values
  def getUniqueRandomValue(values: Array[Int], bound: Int, r: scala.util.Random): Int = {
    val value = r.nextInt(bound)
    // A zero or an already-taken draw recurses for a fresh one until a free value appears.
    if (value == 0) getUniqueRandomValue(values, bound, r)
    else {
      if (values.contains(value)) getUniqueRandomValue(values, bound, r) else value
    }
  }

  def asTypeSafe[T <: AnyRef](obj: AnyRef)(implicit m: Manifest[T]): T = {
    Assert.notNull(obj, "obj")

    // The Manifest gives an erased class, so type arguments go unchecked; a mismatch yields null,
    // not an exception.
    if (m.runtimeClass.isInstance(obj))
      obj.asInstanceOf[T]
    else
      null.asInstanceOf[T]
  }

  def fillStackTrace(builder: StringBuilder, stackTrace: Array[StackTraceElement], stackTraceDepth: Int = 0): StringBuilder = {
    Assert.notEmpty(stackTrace, "stackTrace")

    val sb = if (builder == null) new StringBuilder else builder

    if (sb.nonEmpty)
      sb.append(Properties.lineSeparator)

    sb.append("StackTrace: ")

    // Positive depths are capped at the trace length: depth 3 over 10 frames prints 3; zero or
    // negative prints all.
    val depth = if (stackTraceDepth > 0) Math.min(stackTraceDepth, stackTrace.length) else stackTrace.length
    var tab = StringHelper.EMPTY

    (0 until depth).foreach(i => {
      if (i > 0)
        sb.append(Properties.lineSeparator).append(tab)

      sb.append(stackTrace(i).toString)
      tab += "  "
    })

    sb
  }

  def getCaseClassFields(cc: AnyRef, applier: (Field) => (String, Any)): Map[String, Any] = {
    if (cc == null)
      return Map.empty

    // Only the class's own declared fields are read, not inherited ones; a repeated key replaces
    // the earlier entry.
    cc.getClass.getDeclaredFields.foldLeft(Map.empty[String, Any])((a, f) => {
      f.setAccessible(true)
      (a + applier(f))
    })
  }

  def getCaseClassFields(cc: AnyRef): Map[String, Any] =
    getCaseClassFields(cc, f => f.getName -> f.get(cc))

  def getDeclaredFieldValue[T, R](obj: T, fieldName: String)(implicit m: Manifest[T]): R = {
    val f = m.runtimeClass.getDeclaredField(fieldName)
    f.setAccessible(true)
    f.get(obj).asInstanceOf[R]
  }

  private def getSupers(clazz: Class[_]): List[Class[_]] = {
    if (clazz.getSuperclass == null)
      clazz.getInterfaces.toList
    else
      clazz.getSuperclass :: clazz.getInterfaces.toList
  }

  def linearized(clazz: Class[_]): List[Class[_]] = {
    def _linearized(list: List[Class[_]], acc: List[Class[_]]): List[Class[_]] = {
      list match {
        case Nil => acc
        case h :: t => {
          val supers = getSupers(h)
          // For C extends S with I, this builds Object, S, I, C, and distinct then reverse yields
          // C, I, S, Object.
          _linearized(supers, h :: _linearized(t, acc))
        }
      }
    }

    _linearized(List(clazz), List[Class[_]]()).distinct.reverse
  }

  def hierarchyTree(clazz: Class[_]): List[(Int, Class[_])] = {
    def _tree(list: List[Class[_]], acc: List[(Int, Class[_])], level: Int): List[(Int, Class[_])] = {
      list match {
        case h :: t => (level, h) :: _tree(getSupers(h), _tree(t, acc, level), level + 1)
        case Nil => acc
      }
    }

    _tree(List(clazz), List[(Int, Class[_])](), 0)
  }

  def printHierarchyTree(clazz: Class[_]) {
    def _print(list: List[Class[_]], acc: List[Class[_]], tab: String): List[Class[_]] = {
      list match {
        case h :: t => {
          println(tab + "+ " + h)
          // A "| " prefix keeps the branch line drawn while siblings remain below.
          val nextTab = if (t != Nil) "| " else "  "
          h :: _print(t, _print(getSupers(h), acc, tab + nextTab), tab)
        }
        case Nil => acc
      }
    }

    _print(List(clazz), List[Class[_]](), "")
  }
}

/*
 * Helpers that treat a null Iterable like an empty one: set difference, positional lookup that
 * returns null instead of throwing, dropping items by position, and type filtering with a
 * ClassTag. Each method builds a new Seq and leaves the input as it is. isEmpty is the shared
 * null/empty guard used by nonEmpty, getAt and cast.
 */
package veltelix.collections

import scala.reflect.{ClassTag, classTag}

import veltelix._
import veltelix.util.Assert

object CollectionHelper {

  def isEmpty[T](source: Iterable[T]) = source == null || source.isEmpty

  def nonEmpty[T](source: Iterable[T]) = !isEmpty(source)

  /**
   * Keeps the order and any duplicates of fromSet, and tests each item against all of set with ==,
   * so the cost is the product of both sizes; for example (1,2,2,3) minus (2) gives (1,3).
   */
  private def excludeCore[T](fromSet: Iterable[T], set: Iterable[T]): Seq[T] = {
    Assert.notEmpty(set, "set")
    fromSet
      .filter(item1 => !set.exists(item2 => item1 == item2))
      .toSeq
  }

  def exclude[T](fromSet: Iterable[T], set: Iterable[T]): Seq[T] =
    excludeCore(fromSet, set)

  /**
   * Gives null for a null or empty source, a negative index or an index past the end, e.g.
   * List(a,b,c) with index 1 gives b and with index 5 gives null.
   */
  def getAt[T](source: Iterable[T], index: Int): T = {
    if (isEmpty(source) || index < 0)
      return null.asInstanceOf[T]

    if (source.isInstanceOf[Seq[T]]) {
      val sourceAsSeq = source.asInstanceOf[Seq[T]]
      return (index < source.size)
        .?(sourceAsSeq(index))
        .|(null.asInstanceOf[T])
    }

    // Sources that are not a Seq are walked in order, counting until the position matches.
    var i = 0
    for (item <- source) {
      if (index == i)
        return item
      i += 1
    }

    null.asInstanceOf[T]
  }

  def excludeIndexes[T](source: Iterable[T], indexes: Int*): Seq[T] = {
    Assert.notEmpty(source, "source")
    Assert.notEmpty(indexes, "indexes")

    // The counter starts at -1 and is bumped once per visited item, so it relies on filter
    // visiting each item once and in order; for example (a,b,c) without index 1 gives (a,c).
    var i = -1
    source
      .filter(item => {
        i += 1
        !indexes.contains(i)
      })
      .toSeq
  }

  def cast[T: ClassTag](source: Iterable[_], throwEx: Boolean = true): Seq[T] = {
    if (isEmpty(source))
      return Seq.empty

    // Null items are always dropped; items of another type throw when throwEx is true and are
    // dropped otherwise, so Seq(1,"a",null) cast to String with throwEx false gives Seq("a").
    source
      .filter(item => {
        if (item == null)
          false
        else {
          try {
            if (classTag[T].unapply(item).isEmpty) throw new ClassCastException(s"${item.getClass.getName} is not a ${classTag[T]}")
            true
          }

          catch {
            case ex: Exception =>
              if (throwEx) throw ex
              false
          }
        }
      })
      .toSeq
      .asInstanceOf[Seq[T]]
  }
}

/*
 * Keeps an in-memory, insertion-ordered list of key/value entries. The concrete entry type is left
 * to subclasses, which build each entry in createNewEntry. newEntry rejects a key that is already
 * present, builds the entry and appends it. get, getByValue and apply all scan that same list
 * linearly.
 */
package veltelix.util

import veltelix._
import veltelix.exceptions.BaseRuntimeException

abstract class KeyValueRepository[TKey, TValue] extends Serializable {

  type Type <: KeyValue[TKey, TValue]

  protected val entries = scala.collection.mutable.ListBuffer[Type]()

  /**
   * Throws NoSuchElementException from Option.get when no entry has the key.
   */
  def apply(id: TKey): Type = get(id).get

  protected def owner: AnyRef = this

  /**
   * Falls back to this repository's own class when owner is null.
   */
  protected def getOwnerClass: Class[_] = (owner == null) ? this.getClass | owner.getClass

  protected def createNewEntry(owner: AnyRef, id: TKey, name: TValue = null.asInstanceOf[TValue]): Type

  def newEntry(id: TKey, name: TValue = null.asInstanceOf[TValue]): Type = newEntry(owner, id, name)

  def newEntry(owner: AnyRef, id: TKey, name: TValue): Type = {
    // Compares keys with ==. A duplicate throws before createNewEntry runs, so entries is left
    // unchanged.
    if (entries.exists(_.key == id))
      throw new BaseRuntimeException(s"Duplicate id: $id")

    val newValue = createNewEntry(owner, id, name)
    entries += newValue
    newValue
  }

  protected class Entry(owner: AnyRef, key: TKey, value: TValue) extends KeyValueImpl[TKey, TValue](key, value) {
    override def asString: String =
      s"${
        owner.getClass.getSimpleName.stripSuffix("$")
      }{key=${
        this.key
      }}${(this.value != null) ? s", value=${this.value}" | StringHelper.EMPTY}"

    override def toString(): String = asString
  }

  def get(id: TKey): Option[Type] = entries.find(_.key == id)

  /**
   * Получить элемент по значению.
   *
   * @param value значение
   * @return элемент
   */
  def getByValue(value: TValue): Option[Type] = entries.find(_.value == value)

  /**
   * Because value is by-name, it is only evaluated when the key is missing and newEntry is
   * reached.
   */
  def getOrCreate(id: TKey, value: => TValue = null.asInstanceOf[TValue]): Type = get(id).getOrElse(newEntry(id, value))

  def size: Int = entries.size

  /**
   * Returns the live buffer itself, so later additions show through.
   */
  def values: Seq[Type] = entries

  def toString(value: Type) = value.toString
}

package veltelix.util

/** Extended scala Enumeration. */
abstract class Enum(initial: Int) extends Enumeration(initial) { self =>
  /**
   * With no argument, automatically numbered values get ids starting at 0, then 1, and so on.
   */
  def this() = this(0)

  /**
   * This alias lets callers write MyEnum.Type instead of MyEnum.Value, so they need not depend on
   * Enumeration's inner class.
   */
  type Type = Value

  /**
    * Returns object with given id (if exists).
    * @param id Value id.
    * @return Optional value with given id.
    */
  def get(id : Int) : Option[Type] = self.values find (_.id == id)

  /**
    * Returns object with given id or default value.
    * @param id Value id.
    * @param defaultValue Default value if given object do not exists.
    * @return Value with given id or default value.
    */
  def getOrElse(id : Int, defaultValue : => Type) : Type = get(id) getOrElse defaultValue

  /**
    * Returns object with given name (if exists).
    * @param name Value name.
    * @return Optional value with given name.
    */
  def getByName(name : String) : Option[Type] = self.values find(_.toString == name)

  /**
    * Returns object with given name or default value.
    * @param name Value name.
    * @param defaultValue Default value if given object do not exists.
    * @return Value with given name or default value.
    */
  def getByNameOrElse(name : String, defaultValue : => Type) : Type = getByName(name) getOrElse defaultValue

  /**
    * Returns object with given id if exists, otherwise creates new object with given id and name.
    * @param id Value id.
    * @param name Value name (only in case of creating new object).
    * @return Value with given id or newly created one.
    */
  def getOrCreate(id : Int, name : => String = null) : Type = getOrElse(id, Value(id, name))

  /** Returns size (number) of objects stored in this enum. */
  def size : Int = self.values.size
}

/**
 * ValueOps extends AnyVal, so calls usually need no wrapper allocation. asString gives "(2: Red)"
 * for id 2 named Red.
 */
object Enum extends Serializable {
  /**
    * Enum value extended operations.
    * @param v Enum value.
    */
  implicit final class ValueOps(val v : Enum#Value) extends AnyVal {
    /** Returns name of Enum value as string. */
    def name : String = v.toString

    /** Enum value as formatted string. */
    def asString() : String = "(" + v.id.toString + ": "+ name + ")"
  }
}

package veltelix.util

/** Class that provides means for checking values. */
object Assert {
  import veltelix.collections.CollectionHelper._
  import veltelix.exceptions.ExHelper._

  /**
    * Checks if specified value is null.
    * @param value Value to check.
    * @param name Name of the checked value.
    */
  def notNull(value : Any, name : String) {
    // Only null is rejected. Empty strings and empty collections pass.
    if (value == null) throwNullArgument(name)
  }

  /**
    * Checks if specified string is null, empty or contains only white space characters.
    * @param value String value to check.
    * @param name Name of the checked value.
    * @param ignoreWhiteSpace If true, string with white space characters will be treaded as empty.
    */
  def hasText(value : String, name : String, ignoreWhiteSpace : Boolean = true) {
    // With the default ignoreWhiteSpace = true, a string of only spaces is rejected as well.
    if (!StringHelper.hasText(value, ignoreWhiteSpace)) throwStringArgumentNullOrEmpty(name)
  }

  /**
    * Checks if specified value is initialized (it s neither null nor Nil).
    * @param value AnyRef object representing value to check.
    * @param name Name of the checked value.
    * @param userMessage Optional user defined message.
    */
  def initialized(value : AnyRef, name : String, userMessage : String = null) {
    // Only null and Nil fail this check. Other empty collections, such as an empty Vector or Set,
    // pass.
    if (value == null || value == Nil) throwPropertyNotInitialized(name, userMessage)
  }

  /**
    * Checks if specified collection contains any elements.
    * @param collection Collection to check.
    * @param name Name of the checked value.
    */
  def notEmpty(collection : Iterable[_], name : String) {
    if (isEmpty(collection)) throwEmptyCollection(name)
  }

  /**
    * Checks if specified item exists in the collection (using equality comparison).
    * @param collection Collection to check.
    * @param item Item to find.
    * @param itemName Name of the object.
    * @tparam T Type of collection elements.
    */
  def contains[T](collection : Iterable[T], item : T, itemName : String) {
    // The check is skipped when either the item or the collection is null. Matching uses ==, so it
    // follows each element's equals.
    if (item != null && collection != null) if (!collection.exists(p => p == item)) throwObjectNotInCollection(itemName)
  }
}

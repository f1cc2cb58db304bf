/*
 * Defines a serializable key/value pair, a case-class implementation, and a factory with
 * extractor.
 */
package veltelix.util

trait KeyValue[TKey, TValue] extends Serializable {
  def key: TKey
  def value: TValue
}

object KeyValue extends Serializable {
  def apply[TKey, TValue](key: TKey, value: TValue): KeyValueImpl[TKey, TValue] =
    new KeyValueImpl(key, value)

  /**
   * Accepts any KeyValue, so the extractor also matches other implementations.
   */
  def unapply[TKey, TValue](keyValue: KeyValue[TKey, TValue]): Option[(TKey, TValue)] =
    Option((keyValue.key, keyValue.value))
}

case class KeyValueImpl[TKey, TValue](override val key: TKey, override val value: TValue) extends KeyValue[TKey, TValue] {
  def asString: String = s"key: ${key}, value: ${value}"

  /**
   * Prints e.g. veltelix.util.KeyValueImpl {key: a, value: 1}.
   */
  override def toString: String = s"${this.getClass.getName} {${asString}}"
}

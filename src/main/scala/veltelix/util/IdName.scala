/*
 * Pairs an id with a name, each of a caller-chosen type.
 */
package veltelix.util

trait IdName[TId, TValue] extends Serializable {
  def id: TId
  def name: TValue
}

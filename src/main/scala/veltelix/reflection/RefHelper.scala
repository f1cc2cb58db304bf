/*
 * An empty abstract class, plus an object that extends it as a shared instance.
 */
package veltelix.reflection

abstract class RefHelper {
}

object RefHelper extends RefHelper {

}

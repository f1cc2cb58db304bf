/*
 * Reloading a configuration just reruns the subclass's init.
 */
package veltelix.config

abstract class ConfigReload {

  def init(): this.type

  def reload(): this.type =
    init()
}

/*
 * Checks that reload calls init once more and returns the same instance, so after init() and
 * reload() loads is 2.
 */
package veltelix.config

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ConfigReloadTest {
  class CountingConfig extends ConfigReload {
    var loads = 0
    def init(): this.type = { loads += 1; this }
  }

  @Test def reloadRunsInitAgain(): Unit = {
    val config = new CountingConfig().init()
    assertSame(config, config.reload())
    assertEquals(2, config.loads)
  }
}

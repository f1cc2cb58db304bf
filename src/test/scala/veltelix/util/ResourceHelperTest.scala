/*
 * Tests ResourceHelper on the msg properties bundles from the classpath: locale lookup, safe and
 * throwing bundle access, and single-key reads. A missing bundle or key gives None or a
 * MissingResourceException.
 */
package veltelix.util

import java.util.{Locale, MissingResourceException}

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test

class ResourceHelperTest {
  @Test def resourceBundles(): Unit = {
    assertNotNull(ResourceHelper.getResource("msg.properties"))
    assertNull(ResourceHelper.getResource("none.properties"))
    assertEquals("Hallo", ResourceHelper.getResourceBundleSafe("msg", Locale.GERMANY).get.getString("greeting"))
    // The French locale yields the base text "Hello", while Germany gets "Hallo".
    assertEquals("Hello", ResourceHelper.getResourceBundleSafe("msg", Locale.FRANCE).get.getString("greeting"))
    assertEquals("Hello", ResourceHelper.getResourceBundle("msg", Locale.FRANCE).getString("greeting"))
    assertEquals("veltelix", ResourceHelper.getString("msg", "app"))
    assertEquals("veltelix", ResourceHelper.getObject("msg", "app"))
  }

  @Test def missingBundlesAndKeys(): Unit = {
    // The safe form returns None for a missing bundle, while getResourceBundle throws with the
    // bundle name in the message, and a missing key also throws.
    assertEquals(None, ResourceHelper.getResourceBundleSafe("none", Locale.FRANCE))
    assertTrue(assertThrows(classOf[MissingResourceException], () => ResourceHelper.getResourceBundle("none")).getMessage.contains("none"))
    assertThrows(classOf[MissingResourceException], () => ResourceHelper.getString("msg", "nokey"))
  }
}

/*
 * Locates classpath resources and properties bundles by trying the given class loader, then this
 * class's own loading, then the thread context loader. getResourceBundleSafe returns None when
 * nothing is found, and getResourceBundle turns that into an exception. The getString, getObject
 * and getStringArray shortcuts each read one key from the default-locale bundle.
 */
package veltelix.util

import java.net.URL
import java.util.{Locale, PropertyResourceBundle}

import veltelix.exceptions.ExHelper

abstract class ResourceHelper {
  lazy val BUNDLE_EXTENSION: String = "properties"
  /**
   * Lazy, so the context loader is captured from whichever thread first touches it and is kept
   * afterwards.
   */
  lazy val DEFAULT_CLASS_LOADER = Thread.currentThread.getContextClassLoader

  def getResource(name: String, classLoader: ClassLoader = DEFAULT_CLASS_LOADER): URL = {
    var resource: URL = null

    if (classLoader != null)
      resource = classLoader.getResource(name)

    if (resource == null)
      resource = classOf[ResourceHelper].getClassLoader match {
        case null => null
        case loader => loader.getResource(name)
      }

    // The context loader is tried here only when no loader was passed. A passed loader that finds
    // nothing does not fall through to it.
    if (resource == null && classLoader == null)
      resource = DEFAULT_CLASS_LOADER.getResource(name)

    resource
  }

  def getResourceBundleSafe(baseName: String, locale: Locale, classLoader: ClassLoader): Option[PropertyResourceBundle] = {
    var stream: java.io.InputStream = null

    // At each source, the locale-specific name built from baseName, locale and extension is tried
    // before the plain name.
    val nameLocale: String = StringHelper.join(baseName, "_", locale, ".", BUNDLE_EXTENSION)
    val name: String = StringHelper.join(baseName, ".", BUNDLE_EXTENSION)

    if (classLoader != null)
      stream = classLoader.getResourceAsStream(nameLocale)

    if (classLoader != null && stream == null)
      stream = classLoader.getResourceAsStream(name)

    if (stream == null)
      // Class.getResourceAsStream resolves a name without a leading slash relative to this class's
      // package, unlike the class loader lookups.
      stream = classOf[ResourceHelper].getResourceAsStream(nameLocale)

    if (stream == null)
      stream = classOf[ResourceHelper].getResourceAsStream(name)

    if (stream == null)
      stream = classOf[ResourceHelper].getClassLoader match {
        case null => null
        case loader => loader.getResourceAsStream(nameLocale)
      }

    if (stream == null)
      stream = classOf[ResourceHelper].getClassLoader match {
        case null => null
        case loader => loader.getResourceAsStream(name)
      }

    if (stream == null && classLoader == null)
      stream = DEFAULT_CLASS_LOADER.getResourceAsStream(nameLocale)

    if (stream == null && classLoader == null)
      stream = DEFAULT_CLASS_LOADER.getResourceAsStream(name)

    // The PropertyResourceBundle constructor reads the whole stream, which is closed in finally
    // even if parsing throws.
    if (stream == null) None
    else try Some(new PropertyResourceBundle(new java.io.InputStreamReader(stream, Defaults.DEFAULT_CHARSET))) finally stream.close()
  }

  def getResourceBundleSafe(baseName: String, locale: Locale = Defaults.DEFAULT_LOCALE): Option[PropertyResourceBundle] =
    getResourceBundleSafe(baseName, locale, DEFAULT_CLASS_LOADER)

  /**
   * Unlike getResourceBundleSafe, a missing bundle is reported through
   * ExHelper.throwResourceNotFound rather than as None.
   */
  def getResourceBundle(baseName: String, locale: Locale = Defaults.DEFAULT_LOCALE, classLoader: ClassLoader = DEFAULT_CLASS_LOADER): PropertyResourceBundle = {
    val res = getResourceBundleSafe(baseName, locale, classLoader)
    if (res.isEmpty) ExHelper.throwResourceNotFound(baseName)
    res.get
  }

  /**
   * Always uses Defaults.DEFAULT_LOCALE. A missing key throws MissingResourceException from the
   * bundle.
   */
  def getString(baseName: String, key: String, classLoader: ClassLoader = DEFAULT_CLASS_LOADER): String = {
    getResourceBundle(baseName, Defaults.DEFAULT_LOCALE, classLoader).getString(key)
  }

  def getObject(baseName: String, key: String, classLoader: ClassLoader = DEFAULT_CLASS_LOADER): AnyRef = {
    getResourceBundle(baseName, Defaults.DEFAULT_LOCALE, classLoader).getObject(key)
  }

  def getStringArray(baseName: String, key: String, classLoader: ClassLoader = DEFAULT_CLASS_LOADER): Array[String] = {
    getResourceBundle(baseName, Defaults.DEFAULT_LOCALE, classLoader).getStringArray(key)
  }
}

object ResourceHelper extends ResourceHelper

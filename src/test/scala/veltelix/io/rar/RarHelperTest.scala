package veltelix.io.rar

import java.io.File
import java.nio.file.{Files, Paths}

import org.junit.jupiter.api.Assertions._
import org.junit.jupiter.api.Test
import org.junit.jupiter.api.io.TempDir

class RarHelperTest {
  @TempDir var temp: File = _

  private val fixture = Paths.get(getClass.getResource("/two-files.rar").toURI)

  private def text(file: File) = new String(Files.readAllBytes(file.toPath), "UTF-8")

  // two-files.rar was written once by a short Python script to the RAR 4 format: the marker block,
  // an archive header, one file header per entry (method 0x30, stored) holding a.txt "alpha\n" and
  // b.txt "bravo\n", then the end block; each header CRC is the low 16 bits of its CRC-32.
  @Test def extractsEveryEntryIntoNewFolders(): Unit = {
    val destination = new File(temp, "out/nested")
    RarHelper.extract(fixture.toFile, destination)
    assertEquals("alpha\n", text(new File(destination, "a.txt")))
    assertEquals("bravo\n", text(new File(destination, "b.txt")))
  }

  // junrar reports a missing archive and a CRC mismatch to RarHelper's logger, whose error throws.
  @Test def extractorErrorsAbort(): Unit = {
    def aborts(archive: File): Unit =
      assertEquals(classOf[Exception], assertThrows(classOf[Exception], () => RarHelper.extract(archive, new File(temp, "out"))).getClass)
    aborts(new File(temp, "missing.rar"))

    val bytes = Files.readAllBytes(fixture)
    bytes(new String(bytes, "ISO-8859-1").indexOf("alpha")) = 'A'.toByte
    aborts(Files.write(Paths.get(temp.getPath, "damaged.rar"), bytes).toFile)
  }
}

/*
 * Checks that Javainspector writes the system properties to an ini file under user.dir and logs a
 * listing, both in key order. It also checks that a blocked conf folder shows up as log records
 * and not as an exception, using a temporary folder and a LogCapture on Javainspector.LOG.
 */
package net.sourceforge.ixlero.sandbox;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class JavainspectorTest {
  @Rule
  public TemporaryFolder tmp = new TemporaryFolder();
  private LogCapture log = new LogCapture();

  @Before
  public void setUp() {
    Javainspector.LOG.addHandler(log);
  }

  @After
  public void tearDown() {
    Javainspector.LOG.removeHandler(log);
  }

  // the keys of the lines that name a system property, in their order; both test keys among them
  private void assertSortedKeys(List<String> lines) {
    List<String> keys = new ArrayList<String>();
    for (String line : lines) {
      String key = line.split("=", 2)[0].trim();
      // Only lines with '=' whose trimmed left part is a current system property count, so the
      // header comment line is skipped.
      if (line.contains("=") && System.getProperties().containsKey(key))
        keys.add(key);
    }
    List<String> sorted = new ArrayList<String>(keys);
    // Passing null to sort uses natural String order, so aa.inspector.test must come before
    // zz.inspector.test.
    sorted.sort(null);
    assertEquals(sorted, keys);
    assertTrue(keys.containsAll(Arrays.asList("aa.inspector.test", "zz.inspector.test")));
  }

  @Test
  public void mainWritesAndListsPropertiesInKeyOrder() throws Exception {
    // The two keys are set in reverse alphabetical order so that unsorted output fails the check.
    System.setProperty("zz.inspector.test", "last");
    System.setProperty("aa.inspector.test", "first");
    Javainspector.main(new String[0]);
    File ini = new File(System.getProperty("user.dir"), "target/conf/JMprops-"
        + Javainspector.class.getName() + ".ini");
    List<String> lines = Files.readAllLines(ini.toPath());
    assertEquals("#" + System.getProperty("user.name") + "-" + Javainspector.class.getName(),
        lines.get(0));
    assertTrue(lines.contains("aa.inspector.test=first"));
    assertTrue(lines.contains("zz.inspector.test=last"));
    assertSortedKeys(lines);
    // The last log record is taken as the listing.
    String listing = log.records.get(log.records.size() - 1).getMessage();
    assertTrue(listing.contains("zz.inspector.test=last"));
    assertSortedKeys(Arrays.asList(listing.split("\n")));
  }

  @Test
  public void unwritableConfFolderIsLoggedNotThrown() throws Exception {
    tmp.newFolder("target");
    // A plain file named conf stops the conf folder from being a directory, so neither save nor
    // load can open the ini file.
    tmp.newFile("target/conf");
    String userDir = System.getProperty("user.dir");
    System.setProperty("user.dir", tmp.getRoot().getPath());
    try {
      Javainspector jis = new Javainspector();
      jis.save();
      jis.load();
    } finally {
      // user.dir is restored here so that other tests still resolve the real working directory.
      System.setProperty("user.dir", userDir);
    }
    int severe = 0;
    for (LogRecord r : log.records)
      if (r.getLevel() == Level.SEVERE && r.getMessage().startsWith("FileNotFoundException"))
        severe++;
    // One record from save and one from load.
    assertEquals(2, severe);
  }

}

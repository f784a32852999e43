/*
 * Checks IntegerEndian's int write and read methods on its random-access file, reading results
 * from the messages the read methods log to IntegerEndian.LOG. A LogCapture handler is attached
 * before each test and detached afterwards, and the object is closed each time.
 */
package net.sourceforge.ixlero.sandbox;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.LogRecord;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IntegerEndianTest {
  private LogCapture log = new LogCapture();
  private IntegerEndian ie = new IntegerEndian();

  @Before
  public void setUp() {
    IntegerEndian.LOG.addHandler(log);
  }

  @After
  public void tearDown() {
    IntegerEndian.LOG.removeHandler(log);
    ie.close();
  }

  private List<String> messages() {
    List<String> messages = new ArrayList<String>();
    for (LogRecord r : log.records)
      messages.add(r.getMessage());
    return messages;
  }

  @Test
  public void writesBothByteOrdersAndReadsThemBack() throws Exception {
    ie.prepare();
    assertNotNull(ie.raf);
    ie.raf.seek(0);
    ie.writeNative(-2, ie.raf);
    ie.writeMethode1(0x01020304, ie.raf);
    ie.writeMethode2(0xFEFDFCFB, ie.raf);
    byte[] bytes = new byte[12];
    ie.raf.seek(0);
    ie.raf.readFully(bytes);
    // writeNative puts the high byte first (-2 as FF FF FF FE), while both Methode writes put the
    // low byte first (0x01020304 as 04 03 02 01).
    assertArrayEquals(new byte[] { -1, -1, -1, -2, 4, 3, 2, 1, -5, -4, -3, -2 }, bytes);
    ie.raf.seek(0);
    log.records.clear();
    ie.readNative(ie.raf);
    // The swapped read order still returns the written values because both Methode reads take the
    // low byte first: 04 03 02 01 gives 16909060, which is 0x01020304.
    ie.readMethode2(ie.raf);
    ie.readMethode1(ie.raf);
    assertEquals(List.of("readNative: -2", "readMethode2: 16909060", "readMethode1: -16909061"),
        messages());
  }

  @Test
  public void nullFileWritesNothingAndReadsZero() throws Exception {
    ie.writeNative(7, null);
    ie.writeMethode1(7, null);
    ie.writeMethode2(7, null);
    ie.readNative(null);
    ie.readMethode1(null);
    ie.readMethode2(null);
    // With a null file, the writes must not throw and each read must log 0.
    assertEquals(List.of("readNative: 0", "readMethode1: 0", "readMethode2: 0"), messages());
  }

}

/*
 * Writes and reads a four-byte int through a RandomAccessFile in two byte orders: writeNative and
 * readNative use the big-endian order of RandomAccessFile.writeInt/readInt, while the Methode1 and
 * Methode2 pairs lay the bytes out low byte first. prepare opens the shared raf field on a
 * time-stamped file under target/tmp, and close releases it. Callers pass the stream explicitly
 * and must seek between writing and reading, because every call advances the file pointer. With
 * VALUE 100, the native order gives bytes 00 00 00 64 and the other methods give 64 00 00 00.
 */
package net.sourceforge.ixlero.sandbox;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.logging.Logger;

/**
 * Purpose: Helper class to test Integer Endian
 */

public class IntegerEndian {
  // constants
  public static final String FILE_SEP = System.getProperty("file.separator");
  public static final String LINE_SEP = System.getProperty("line.separator");
  public static final String TMP_PATH = System.getProperty("user.dir") +
      FILE_SEP + "target" + FILE_SEP + "tmp" + FILE_SEP;
  /**
   * Computed once when the class loads, so every prepare call in the same JVM opens the same file.
   */
  public static final String TIME = new SimpleDateFormat("yyyy-MM-dd-HH-mm-ss")
      .format(new Date());
  public static Logger LOG = Logger.getLogger(IntegerEndian.class.getName());
  public static int LENGTH = 4 /* integer =4 bytes */;
  public static int VALUE = 100;
  // prepare test
  public RandomAccessFile raf = null;

  public void prepare() {
    File path = new File(TMP_PATH);
    File file = new File(TMP_PATH + TIME + ".mul");
    LOG.info("using File: " + file.toString());
    try {
      if (!path.exists())
        path.mkdirs();
      if (!file.exists())
        file.createNewFile();
      // Mode "rwd" writes each content change synchronously to storage; if opening fails, raf
      // stays null and the write and read methods silently do nothing.
      raf = new RandomAccessFile(file, "rwd");
    } catch (FileNotFoundException e) {
      LOG.severe("FileNotFoundException: " + e.getMessage() + "\n" + e
          .getStackTrace());
    } catch (IOException e) {
      LOG.severe("IOException: " + e.getMessage() + "\n" + e.getStackTrace());
    }
  }

  public void close() {
    if (raf != null) {
      try {
        raf.close();
      } catch (IOException e) {
        LOG.severe("IOException: " + e.getMessage() + "\n" + e.getStackTrace());
      }
    }
  }

  // write integer
  public void writeNative(int value, RandomAccessFile raf) throws IOException {
    if (raf != null) {
      // Big-endian: the high byte is written first.
      raf.writeInt(value);
    }
  }

  public void writeMethode1(int value, RandomAccessFile raf)
      throws IOException {
    if (raf != null) {
      int[] data = new int[LENGTH];
      // RandomAccessFile.write keeps only the low 8 bits, so no masking is needed; for 100 this
      // emits 64 00 00 00.
      data[0] = value;
      data[1] = value >>> 8;
      data[2] = value >>> 16;
      data[3] = value >>> 24;
      for (int i = 0; i < LENGTH; i++)
        raf.write(data[i]);
    }
  }

  public void writeMethode2(int value, RandomAccessFile raf)
      throws IOException {
    int shift = 0;
    if (raf != null) {
      for (int i = 0; i < LENGTH; i++) {
        // Same little-endian layout as writeMethode1, computed with a running shift of 0, 8, 16
        // and 24.
        raf.write(value >>> shift);
        shift += 8;
      }
    }
  }

  // read functions
  public void readNative(RandomAccessFile raf) throws IOException {
    int value = 0;
    if (raf != null) {
      // Reading four little-endian bytes this way gives a different number, e.g. 64 00 00 00 reads
      // as 1677721600.
      value = raf.readInt();
    }
    LOG.info("readNative: " + value);
  }

  public void readMethode1(RandomAccessFile raf) throws IOException {
    int value = 0;
    if (raf != null) {
      int[] data = new int[LENGTH];
      for (int i = 0; i < LENGTH; i++)
        data[i] = raf.read();
      // Reassembles the bytes low first, so bytes 00 00 00 64 written by writeNative come back as
      // 100 << 24 = 1677721600.
      value = data[0] | data[1] << 8 | data[2] << 16 | data[3] << 24;
    }
    LOG.info("readMethode1: " + value);
  }

  public void readMethode2(RandomAccessFile raf) throws IOException {
    int value = 0;
    int shift = 0;
    if (raf != null) {
      for (int i = 0; i < LENGTH; i++) {
        // Each byte is shifted into its place, from bits 0–7 up to bits 24–31.
        value = value | (raf.read() << shift);
        shift += 8;
      }
    }
    LOG.info("readMethode2: " + value);
  }

}

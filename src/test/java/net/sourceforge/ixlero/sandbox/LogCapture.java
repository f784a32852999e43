/*
 * Test log handler that appends each published record to the public records list, which tests read
 * and clear directly; flush and close do nothing.
 */
package net.sourceforge.ixlero.sandbox;

import java.util.ArrayList;
import java.util.List;
import java.util.logging.Handler;
import java.util.logging.LogRecord;

/**
 * Purpose: keeps the records logged while a test runs
 */

public class LogCapture extends Handler {
  public final List<LogRecord> records = new ArrayList<LogRecord>();

  @Override
  public void publish(LogRecord record) {
    records.add(record);
  }

  @Override
  public void flush() {
  }

  @Override
  public void close() {
  }

}

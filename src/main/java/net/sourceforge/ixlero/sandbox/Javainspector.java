/*
 * Dumps the JVM system properties, sorted, to an ini file under target/conf and reads them back
 * into the same object for logging. main shows the needed order: save builds the target path and
 * stores it in the file field, and load reads from that field, so load only works after save.
 * Errors in either step are logged and not rethrown.
 */
package net.sourceforge.ixlero.sandbox;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.logging.Logger;

import net.sourceforge.ixlero.util.SortedProperties;

public class Javainspector {
  // properties
  private SortedProperties props =
      SortedProperties.SortedPropertiesFactory(System.getProperties());
  // various
  public static Logger LOG = Logger.getLogger(Javainspector.class.getName());
  /**
   * Set only by save.
   */
  private String file;

  public void save() {
    String path = System.getProperty("user.dir");
    String sep = System.getProperty("file.separator");
    File iniPath = new File(path
        + sep + "target"
        + sep + "conf");
    if (!iniPath.exists()) {
      iniPath.mkdirs();
      LOG.info("created " + iniPath.toString());
    }
    file = path
        + sep + "target"
        + sep + "conf"
        + sep + "JMprops-" + Javainspector.class.getName() + ".ini";

    try {
      LOG.info("\n writing to:" + file);
      FileOutputStream out = new FileOutputStream(file);
      // The header comment line of the stored file is the user name followed by the class name.
      this.props.store(out, System.getProperty("user.name")
          + "-" + Javainspector.class.getName());
      out.close();
    } catch (FileNotFoundException e) {
      LOG.severe("FileNotFoundException: " + e.getMessage() + "\n" + e
          .getStackTrace());
    } catch (IOException e) {
      LOG.severe("IOException: " + e.getMessage() + "\n" + e.getStackTrace());
    }
  }

  public void load() {
    try {
      LOG.info("\n reading from: " + file);
      FileInputStream in = new FileInputStream(file);
      // Loads into the same props instance, so the file's entries overwrite matching keys and
      // leave the rest unchanged.
      this.props.load(in);
      // Turns the map's toString into one entry per line, e.g. {a=1, b=2} becomes a=1, a newline,
      // then " b=2".
      String output = this.props.toString().replace(",", "\n");
      output = output.replace("{", "");
      output = output.replace("}", "");
      LOG.info("\n " + output + " \n");
      in.close();
    } catch (FileNotFoundException e) {
      LOG.severe("FileNotFoundException: " + e.getMessage() + "\n" + e
          .getStackTrace());
    } catch (IOException e) {
      LOG.severe("IOException: " + e.getMessage() + "\n" + e.getStackTrace());
    }
  }

  public static void main(String[] args) {
    Javainspector jis = new Javainspector();
    jis.save();
    jis.load();
  }

}

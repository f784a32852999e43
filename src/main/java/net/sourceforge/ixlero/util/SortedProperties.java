package net.sourceforge.ixlero.util;

import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.TreeMap;

/**
 * Purpose: Properties that store and list their entries in key order
 */

public class SortedProperties extends Properties {
  private static final long serialVersionUID = 1L;

  public static SortedProperties SortedPropertiesFactory(Properties props) {
    SortedProperties sorted = new SortedProperties();
    sorted.putAll(props);
    return sorted;
  }

  // store() writes the entries in the order of entrySet()
  @Override
  public Set<Map.Entry<Object, Object>> entrySet() {
    return sorted().entrySet();
  }

  @Override
  public String toString() {
    return sorted().toString();
  }

  private TreeMap<Object, Object> sorted() {
    TreeMap<Object, Object> map = new TreeMap<Object, Object>();
    for (Map.Entry<Object, Object> e : super.entrySet())
      map.put(e.getKey(), e.getValue());
    return map;
  }

}

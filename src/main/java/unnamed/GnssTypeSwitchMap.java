/*
 * Builds, once at class load, a table from Constellation ordinal to case numbers 1 to 5, for GPS,
 * GLONASS, QZSS, BEIDOU and GALILEO, for use by switch statements.
 */
package unnamed;

/** Maps each Constellation (GnssType) ordinal to its case index; constants missing at runtime are skipped. */
public class GnssTypeSwitchMap {
  /**
   * The table is sized to the current number of constants. Any constant not set below keeps 0,
   * which matches no case.
   */
  public static final int[] $SwitchMap$unnamed$GnssType = new int[Constellation.values().length];

  static {
    // Each assignment has its own try, so one absent constant does not stop the later ones.
    try {
      $SwitchMap$unnamed$GnssType[Constellation.GPS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[Constellation.GLONASS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[Constellation.QZSS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[Constellation.BEIDOU.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[Constellation.GALILEO.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }
}

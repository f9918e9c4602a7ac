package unnamed;

/** Maps each GnssType ordinal to its case index; constants missing at runtime are skipped. */
public class GnssTypeSwitchMap {
  /**
   * Sized from values() at class load. Unlisted constants keep 0, which matches no case index and
   * so reaches the default branch.
   */
  public static final int[] $SwitchMap$unnamed$GnssType = new int[GnssType.values().length];

  static {
    try {
      $SwitchMap$unnamed$GnssType[GnssType.GPS.ordinal()] = 1;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[GnssType.GLONASS.ordinal()] = 2;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[GnssType.QZSS.ordinal()] = 3;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[GnssType.BEIDOU.ordinal()] = 4;
    } catch (NoSuchFieldError e) {}
    try {
      $SwitchMap$unnamed$GnssType[GnssType.GALILEO.ordinal()] = 5;
    } catch (NoSuchFieldError e) {}
  }
}

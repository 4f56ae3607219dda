/**
 * Class KeyMatcher
 * <br>
 */
public class KeyMatcher {

  /**
   * @param serialNumber
   */
  public static boolean matches(String serialNumber) {
    Labeled info = null;
    // Mode 3 compares against SystemInfoReader2's label, mode 2 against SystemInfoReader's; equals
    // is exact and case-sensitive.
    if (Settings.colorMode == 3) {
      info = SystemInfoReader2.getInstance();
      return serialNumber.equals(info.getLabel());
    } else if (Settings.colorMode == 2) {
      info = SystemInfoReader.getInstance();
    }
    return serialNumber.equals(info.getLabel());
  }
}

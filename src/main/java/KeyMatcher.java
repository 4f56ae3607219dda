/**
 * Class KeyMatcher
 * <br>
 */
public class KeyMatcher {

  /**
   * @param serialNumber
   */
  public static boolean matches(String serialNumber) {
    SystemInfo info = null;
    if (Settings.systemType == 3) {
      info = SystemInfoReader2.getInstance();
      return serialNumber.equals(info.getLabel());
    } else if (Settings.systemType == 2) {
      info = SystemInfoReader.getInstance();
    }
    return serialNumber.equals(info.getLabel());
  }
}

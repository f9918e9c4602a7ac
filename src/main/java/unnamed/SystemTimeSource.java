/*
 * TimeSource that reads System.currentTimeMillis. One shared instance is returned by getInstance,
 * though the constructor remains public.
 */
package unnamed;

public class SystemTimeSource
  implements TimeSource
{
  public static final SystemTimeSource INSTANCE = new SystemTimeSource();
  
  public static TimeSource getInstance()
  {
    return INSTANCE;
  }
  
  @Override
  public long now()
  {
    return System.currentTimeMillis();
  }
}

package FendaDex;

public final class AppVersion
{
   public static final  int MAJOR   = 1;
   public static final  int MINOR   = 0;
   public static final  int RELEASE = 4;
   public static final  int BUILD   = 357;
   
   
	/// <summary>
	/// Major component of the version
	/// </summary>
	public static int major()
	{
		return MAJOR;
	}

	/// <summary>
	/// Minor component of the version.
	/// </summary>
	public static int minor()
	{
		return MINOR;
	}

	/// <summary>
	/// Release component of the version.
	/// </summary>
	public static int release()
	{
		return RELEASE;
	}

	/// <summary>
	/// Build component of the version.
	/// </summary>
	public static int build()
	{
		return BUILD;
	}
    
   /**
    * Always false here.
    */
   public static boolean isPlaceholder()
   {
      return false;
   }
	
				@Override
   public String toString()
   {
   	StringBuilder sb = new StringBuilder();
      
      sb.append(MAJOR)
              .append(".")
              .append(MINOR)
              .append(".")
              .append(RELEASE)
              .append(".")
              .append(BUILD);
      return sb.toString();
   }
   
   public static String getString()
   {
      StringBuilder sb = new StringBuilder();
      sb.append(MAJOR)
              .append(".")
              .append(MINOR)
              .append(".")
              .append(RELEASE)
              .append(".")
              .append(BUILD);
      return sb.toString();
   }

	/// <summary>
	/// Stand-alone test of version class.
	/// </summary>
	/// <param name="argv"></param>
	public static void main(String[] argv)
	{
      // Every member is static; an instance is made only to exercise toString alongside the static
      // getString.
      AppVersion test = new AppVersion();
      
      System.out.println("Version: " + test.toString());
      
      System.out.println("Static Version: " + getString());
   }
}

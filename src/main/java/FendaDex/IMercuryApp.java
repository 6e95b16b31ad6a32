/*
 * Declares the services the application offers its pages: the main frame with its top and bottom
 * panels, the connected instrument, the page factory and page navigation, alerts, on-screen
 * keyboards and keypads, busy and wait indicators, localization, signal lists and instrument-type
 * checks. Pages reach the instrument and localized text through this interface; the sample-info
 * page, for example, calls instrument() and getLocalizedStringForKey. Navigation works by page
 * object or by page role, optionally with a context object.
 */
package FendaDex;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Properties;
import java.util.TimerTask;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.text.JTextComponent;

public interface IMercuryApp
{
   /**
    * The three monitor size classes returned by getAppSize.
    */
   public enum MercuryAppSize
   {
      NM, //Normal Monitor
      SM, //Small Monitor
      LG, //Large Monitor
   }
	
   // Application Size helper functions follow
   
   // This is the size of the user's monitor.
   // NOT the size of the application's contents
   MercuryAppSize getAppSize();
   
   JFrame mainFrame();
   JPanel topPanel();
   JPanel bottomPanel();
   void init();
   
   IMercuryInstrument instrument();
   IMercuryPageFactory pageFactory();
   
   /**
    * userSignals and supportedSignals return lists of integer signal ids, and the two add methods
    * take such a list as their argument.
    */
   ArrayList<Integer> userSignals();
   void setDefaultUserSignals();
   ArrayList<Integer> supportedSignals();   
   void addLicenseSignals(ArrayList<Integer> supportedIds);
   void addDynamicSignals(ArrayList<Integer> supportedIds);
   

ArrayList<MercuryAutosamplerCalibrationEnum>  supportedAutosamplerCalibrations();
   
   void setDelegate(IMercuryAppDelegate delegate);
   
   IMercuryPage currentPage();
   boolean supportsAnAutosampler();
   boolean supportsAnAutoloader();

   /**
    * Forward navigation goes by page instance, by page role, or by role with an extra context
    * object whose type is left open. back and home take no target.
    */
   void next(IMercuryPage page);
   void next(MercuryPageRoleEnum pageRole);
   void next(MercuryPageRoleEnum pageRole, Object ctx);
   void back();
   void home();
   
   /**
    * find returns the page for a role, while goTo moves to that role.
    */
   IMercuryPage find(MercuryPageRoleEnum pageRole);
   void goTo(MercuryPageRoleEnum pageRole);
   
   void setEnableFunction(String enableFunction, Boolean enabled);
   
   void alert(String msg, String title);
   /**
    * The two-argument alert returns nothing, while this overload takes an alert type and property
    * and returns the user's answer.
    */
   MercuryAlert.MercuryAlertAnswer alert(MercuryAlert.MercuryAlertType type, 
              MercuryAlert.MercuryAlertProperty prop, 
              String msg, String title);
   
   /**
    * Keyboards return their text through a delegate instead of a return value. The password
    * keyboard hands back a char array through its callback.
    */
   void showKeyboard(String title, String initialText, IMercuryEventReturnStringDelegate returnTo);
   void showKeyboard(String title, String initialText, IMercuryEventReturnStringDelegate returnTo, String mask);
   void showPasswordKeyboard(IMercuryAction<char []> callback, boolean allowExit);      
   /**
    * The numeric keypads edit the given text component. The overloads add a minimum and maximum
    * bound or a count of decimal places, and each returns a boolean.
    */
   boolean showNumericKeypad(boolean allowCancel, JTextComponent forTextField);
   boolean showNumericKeypad(boolean allowCancel, JTextComponent forTextField, double min, double max);
   boolean showNumericKeypadTma(boolean allowCancel, JTextComponent forTextField, double min, double max);
   
   boolean showNumericKeypad(int decimalPlaces, JTextComponent forTextComponent, double min, double max);
   boolean showNumericKeypadSm(int decimalPlaces, JTextComponent forTextComponent, double min, double max);
   void show(IMercuryPage page);
   
   java.awt.Cursor getBlankCursor(); 
   
   void showWait(Boolean show);
   void showBusy(Boolean busy, IMercuryAction callback);
   void showBusyMessage(String msg, Boolean busy, IMercuryAction callback);
   
   /**
    * Both return a TimerTask, which gives the caller a handle it can cancel.
    */
   TimerTask blinkComponent(javax.swing.JComponent target);
   TimerTask flashComponent(javax.swing.JComponent target, java.awt.Color toColor);
   
   void readUserSignals();
   void writeUserSignals();
   void readErrorsFile();

   java.util.Locale locale();
   void setLocale(java.util.Locale locale);
   String fontRequired();
   
   /**
    * Lookups by string key or signal ordinal, locale-aware parsing of numbers, the decimal
    * separator, and the units and value format for each signal or unit.
    */
   String getLocalizedStringForKey(String key);
   String getLocalizedStringForSignalOrdinal(int ordinal);
   double localizedStringToDouble(String value);
   float localizedStringToFloat(String value);
   char getLocalizedDecimalSeparator();
   String unitsForSignalOrdinal(int ordinal);
   String valueFormatForUnit(String units);
   ImageIcon getImageIconFromResources(String index);
   
   /** Get the Ordinal (Data identifier) of the data to be plotted on the x axis.
     * 
     * @return the ordinal of the data to be plotted on the x axis.
     */
   int getDefaultChartXSignalOrdinal();
   
   /** Get the Ordinal (Data identifier) of the data to be plotted on the y axis.
     * 
     * @return the ordinal of the data to be plotted on the y axis.
     */
   int getDefaultChartYSignalOrdinal();
   
   void restartInstIfNotRunning();
   
   Properties versions();
   Properties options();
   
   HashMap<String, MercuryNodeErrorEntry> errorDictionary();
   
   String imageVersion();
   
   /**
    * Instrument-type checks, with one boolean query per type.
    */
   boolean isTGA();
   boolean isDSC();
   boolean isDSCM();
   boolean isCoinCellDsc();
   boolean isSDT();
   boolean isAny();
   boolean isNano();
   boolean isTMA();
   boolean isTMARH();
   boolean isHPTGA750();
   boolean isSA();
   
   void startTimer(long timeInterval, long delay, long initDelay);
   
   void sendTouchscreenVersion();
   void setCombinedSystemTime();
   void getCombinedSystemTime();

   long getCurrentTimeTicks();

   Map<String, Icon> readIconMap(String iconRootName);
}

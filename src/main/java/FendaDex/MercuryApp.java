package FendaDex;

import AlvaBex.AlvaBexSampleInfoPage;
import SelleVia.SelleViaMSampleInfoPage;
import SelleVia.SelleViaSampleInfoPage;
import StandIn.StandInInstrument;
import ZalvaRix.ZalvaRixSampleInfoPage;

import java.awt.AWTEvent;
import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Cursor;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GraphicsEnvironment;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.MouseEvent;
import java.awt.image.BufferedImage;
import java.nio.file.Paths;
import java.text.DecimalFormatSymbols;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.ResourceBundle;
import java.util.TimerTask;

import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.SwingUtilities;
import javax.swing.text.JTextComponent;

/**
 * The application: a window with the current page's title at the top, the page in the middle and
 * Back and Help at the bottom, over a stack of pages whose first is the home page of the
 * instrument's model.
 */
public class MercuryApp implements IMercuryApp {
    /**
     * Resolved against _locale on each lookup, so setLocale affects the next string read, while
     * text already on screen stays as it was.
     */
    private static final String BUNDLE = "resources/MercuryStringResourceEx";

    private final IMercuryInstrument _instrument;
    private Locale _locale = Locale.getDefault();
    /** The pages shown, the current one last. */
    private final ArrayList<IMercuryPage> _pages = new ArrayList<>();
    /**
     * Handed out as is by userSignals, so callers share and may change this very list.
     */
    private final ArrayList<Integer> _userSignals = new ArrayList<>();
    private final JPanel _topPanel = new JPanel(new BorderLayout());
    private final JLabel _title = new JLabel(" ", JLabel.CENTER);
    private final JPanel _content = new JPanel(new BorderLayout());
    /**
     * Must come after _locale: field initializers run in order, and BottomPanel's labels read the
     * bundle with _locale while it is built, which a null locale would make throw.
     */
    private final BottomPanel _bottomPanel = new BottomPanel();
    /**
     * Starts as the bottom panel so Help tracks each page shown; after setDelegate, the Help
     * button keeps whatever state it last had.
     */
    private IMercuryAppDelegate _delegate = _bottomPanel;
    private JFrame _frame;
    /** Where a drag across the page began, on the screen. */
    private Point _pressedAt;

    /**
     * Needs no display; init() opens the window.
     */
    public MercuryApp(IMercuryInstrument instrument) {
        _instrument = instrument;
        _title.setFont(new Font("Tahoma", Font.BOLD, 28));
        _topPanel.add(_title);
        // Receives every mouse event the toolkit delivers, not just this window's; swipe filters
        // them down to those over the content panel.
        Toolkit.getDefaultToolkit().addAWTEventListener(this::swipe, AWTEvent.MOUSE_EVENT_MASK);
    }

    /**
     * Starts the program on the stand-in instrument whose folder is the one argument.
     */
    public static void main(String[] args) {
        // Needs the folder as args[0]; with no argument this throws ArrayIndexOutOfBoundsException
        // before any window exists.
        MercuryApp app = new MercuryApp(new StandInInstrument(Paths.get(args[0])));
        // Swing components must be built on the event dispatch thread, so init is queued rather
        // than called here.
        EventQueue.invokeLater(app::init);
    }

    @Override
    public void init() {
        _frame = new JFrame(_instrument.model());
        _frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
        _frame.add(_topPanel, BorderLayout.NORTH);
        _frame.add(_content, BorderLayout.CENTER);
        _frame.add(_bottomPanel, BorderLayout.SOUTH);
        // Pushed before pack so the window is sized to fit the home page; the stack is empty here,
        // so home builds it.
        home();
        _frame.pack();
        _frame.setLocationRelativeTo(null);
        _frame.setVisible(true);
    }

    /**
     * From the monitor's width: under 1280 pixels SM, from 1920 LG, else NM. Headless, with no
     * monitor, NM.
     */
    @Override
    public MercuryAppSize getAppSize() {
        // Examples: 1024 wide gives SM, 1366 gives NM, 1920 or 2560 give LG; headless takes 1280
        // without querying a screen.
        int width = GraphicsEnvironment.isHeadless() ? 1280 : Toolkit.getDefaultToolkit().getScreenSize().width;
        return width < 1280 ? MercuryAppSize.SM : width >= 1920 ? MercuryAppSize.LG : MercuryAppSize.NM;
    }

    /**
     * The methods page and the model's sample page in tabs.
     */
    private IMercuryPage homePage() {
        IMercuryPage[] pages = {pageFor(MercuryPageRoleEnum.MethodsPage), pageFor(MercuryPageRoleEnum.SampleInfoPage)};
        MercuryBasePage home = getAppSize() == MercuryAppSize.SM ? new MercuryTabbedPageSm(this, pages) : new MercuryTabbedPage(this, pages);
        // The model name becomes the home title, which display copies to the top label.
        home.setTitle(_instrument.model());
        return home;
    }

    private IMercuryPage pageFor(MercuryPageRoleEnum role) {
        // Only these two roles yield pages; each call builds a new page, so reusing one is left to
        // find and goTo.
        if (role == MercuryPageRoleEnum.MethodsPage) {
            return new MercuryMethodsPageEx(this);
        }
        if (role != MercuryPageRoleEnum.SampleInfoPage) {
            return null;
        }
        // Switching on a null model throws NullPointerException; TGA and Nano share one sample
        // page, as do DSC and CoinCellDSC.
        switch (_instrument.model()) {
            case "TGA":
            case "Nano":
                return new AlvaBexSampleInfoPage(this);
            case "DSC":
            case "CoinCellDSC":
                return new SelleViaSampleInfoPage(this);
            case "DSCM":
                return new SelleViaMSampleInfoPage(this);
            case "SDT":
                return new ZalvaRixSampleInfoPage(this);
            default:
                return null;
        }
    }

    /**
     * A page with the bundle's help text for the role, or null where the bundle has none.
     */
    private IMercuryPage helpFor(MercuryPageRoleEnum role) {
        ResourceBundle bundle = ResourceBundle.getBundle(BUNDLE, _locale);
        // The key is "Help" plus the role's name, e.g. "HelpMethodsPage"; a help page, whose role
        // is None, looks up "HelpNone".
        if (!bundle.containsKey("Help" + role)) {
            return null;
        }
        MercuryBasePage help = new MercuryBasePage(this, MercuryPageRoleEnum.None);
        help.setTitle(bundle.getString("Help"));
        // The html wrapper makes the JLabel render the text as HTML, so markup in the bundle
        // string takes effect.
        JLabel text = new JLabel("<html>" + bundle.getString("Help" + role) + "</html>");
        text.setFont(new Font("Tahoma", Font.PLAIN, 24));
        help.setLayout(new BorderLayout());
        help.add(text);
        return help;
    }

    @Override
    public IMercuryPageFactory pageFactory() {
        return this::helpFor;
    }

    @Override
    public void next(IMercuryPage page) {
        if (!_pages.isEmpty()) {
            currentPage().aboutToClose();
        }
        // No duplicate check here, so the same page can sit in the stack twice; show checks first.
        _pages.add(page);
        // Order: the old page closes, the new one is pushed and opened once, then display runs its
        // aboutToShow and postShow.
        page.aboutToOpen();
        display(page);
    }

    @Override
    public void next(MercuryPageRoleEnum pageRole) {
        next(pageRole, null);
    }

    @Override
    public void next(MercuryPageRoleEnum pageRole, Object ctx) {
        // ctx is ignored; a role with no page, or a model with no sample page, makes this do
        // nothing.
        IMercuryPage page = pageFor(pageRole);
        if (page != null) {
            next(page);
        }
    }

    @Override
    public void back() {
        // With only the home page left there is nothing to go back to, so Back does nothing.
        if (_pages.size() > 1) {
            backTo(_pages.get(_pages.size() - 2));
        }
    }

    @Override
    public void home() {
        // The first call, from init, pushes the home page; later calls unwind to the bottom page,
        // and if it is already current backTo still closes and redisplays it.
        if (_pages.isEmpty()) {
            next(homePage());
        } else {
            backTo(_pages.get(0));
        }
    }

    /**
     * Brings back a page of the stack, or else shows it next.
     */
    @Override
    public void show(IMercuryPage page) {
        if (_pages.contains(page)) {
            backTo(page);
        } else {
            next(page);
        }
    }

    @Override
    public IMercuryPage find(MercuryPageRoleEnum pageRole) {
        // Searches from the top, so the most recently pushed page with that role wins; null when
        // none has it.
        for (int i = _pages.size() - 1; i >= 0; i--) {
            if (_pages.get(i).role() == pageRole) {
                return _pages.get(i);
            }
        }
        return null;
    }

    @Override
    public void goTo(MercuryPageRoleEnum pageRole) {
        // Reuses a stacked page of that role if any, else builds one through pageFor, which may
        // yield nothing.
        IMercuryPage page = find(pageRole);
        if (page != null) {
            backTo(page);
        } else {
            next(pageRole);
        }
    }

    @Override
    public IMercuryPage currentPage() {
        return _pages.isEmpty() ? null : _pages.get(_pages.size() - 1);
    }

    /**
     * Leaves the current page and drops the pages above the given one, which is shown again.
     */
    private void backTo(IMercuryPage page) {
        // Precondition: page is in the stack, or the loop empties it and then throws
        // IndexOutOfBoundsException. Only the top page gets aboutToClose; pages popped under it
        // get just aboutToRemove. Example: [home, methods, help] and backTo(home) closes help,
        // removes help then methods, and shows home.
        currentPage().aboutToClose();
        while (currentPage() != page) {
            _pages.remove(_pages.size() - 1).aboutToRemove();
        }
        display(page);
    }

    private void display(IMercuryPage page) {
        // Called before the page is added so it can refresh itself while hidden; postShow runs
        // last, after layout and painting are requested.
        page.aboutToShow();
        _content.removeAll();
        // Each page must be a JComponent, or this cast throws ClassCastException; removeAll above
        // keeps exactly one page in the panel.
        _content.add((JComponent) page);
        _title.setText(page.title());
        _delegate.currentPage(page);
        // Swapping the children of a panel needs a new layout and paint, which revalidate and
        // repaint request.
        _content.revalidate();
        _content.repaint();
        page.postShow();
    }

    /**
     * A horizontal drag across the page swipes it in the drag's direction.
     */
    private void swipe(AWTEvent event) {
        // The listener is registered only for MOUSE_EVENT_MASK, so every event here is a
        // MouseEvent.
        MouseEvent mouse = (MouseEvent) event;
        if (!(mouse.getSource() instanceof Component)) {
            return;
        }
        // A press where no part of the page listens goes to the window itself.
        Component source = (Component) mouse.getSource();
        // Keeps events whose source is inside the content panel, or whose point, converted to the
        // panel's coordinates, falls within it; presses on the title or button bar are ignored.
        if (!SwingUtilities.isDescendingFrom(source, _content) && !_content.contains(SwingUtilities.convertPoint(source, mouse.getPoint(), _content))) {
            return;
        }
        if (mouse.getID() == MouseEvent.MOUSE_PRESSED) {
            _pressedAt = mouse.getLocationOnScreen();
        } else if (mouse.getID() == MouseEvent.MOUSE_RELEASED && _pressedAt != null) {
            int dx = mouse.getXOnScreen() - _pressedAt.x;
            int dy = mouse.getYOnScreen() - _pressedAt.y;
            // Cleared so each release pairs with one press, and a release without a press is
            // ignored.
            _pressedAt = null;
            // Needs at least 80 pixels across and more than twice the vertical travel. Example:
            // dx=-120, dy=30 gives swipeLeft; dx=100, dy=60 fails, as 100 is not above 120.
            if (Math.abs(dx) >= 80 && Math.abs(dx) > 2 * Math.abs(dy)) {
                if (dx > 0) {
                    currentPage().swipeRight();
                } else {
                    currentPage().swipeLeft();
                }
            }
        }
    }

    /**
     * Back, and Help for the page it is told is current.
     */
    @SuppressWarnings("serial")
    private class BottomPanel extends JPanel implements IMercuryAppDelegate {
        /**
         * Labels are read once, so setLocale does not relabel Back and Help.
         */
        private final JButton _back = new JButton(getLocalizedStringForKey("Back"));
        private final JButton _help = new JButton(getLocalizedStringForKey("Help"));
        private IMercuryPage _page;

        BottomPanel() {
            super(new BorderLayout());
            _back.setFont(new Font("Tahoma", Font.PLAIN, 24));
            _help.setFont(new Font("Tahoma", Font.PLAIN, 24));
            // Stays disabled until currentPage reports a page with help, so the click handler
            // never runs with _page null.
            _help.setEnabled(false);
            _back.addActionListener(e -> back());
            _help.addActionListener(e -> _page.showHelp());
            add(_back, BorderLayout.WEST);
            add(_help, BorderLayout.EAST);
        }

        @Override
        public void currentPage(IMercuryPage page) {
            _page = page;
            // Re-evaluated for each page shown, so Help follows the page while this panel stays
            // the delegate.
            _help.setEnabled(page.hasHelp());
        }
    }

    @Override
    public JFrame mainFrame() {
        return _frame;
    }

    @Override
    public JPanel topPanel() {
        return _topPanel;
    }

    @Override
    public JPanel bottomPanel() {
        return _bottomPanel;
    }

    @Override
    public IMercuryInstrument instrument() {
        return _instrument;
    }

    @Override
    public void setDelegate(IMercuryAppDelegate delegate) {
        _delegate = delegate;
    }

    @Override
    public void alert(String msg, String title) {
        JOptionPane.showMessageDialog(_frame, msg, title, JOptionPane.INFORMATION_MESSAGE);
    }

    @Override
    public MercuryAlert.MercuryAlertAnswer alert(MercuryAlert.MercuryAlertType type, MercuryAlert.MercuryAlertProperty prop, String msg, String title) {
        // type and prop are ignored and the answer is always OK, since the information dialog
        // offers one button.
        alert(msg, title);
        return MercuryAlert.MercuryAlertAnswer.OK;
    }

    @Override
    public Locale locale() {
        return _locale;
    }

    @Override
    public void setLocale(Locale locale) {
        _locale = locale;
        // Only the current page hears localeChanged; pages lower in the stack are not told.
        if (currentPage() != null) {
            currentPage().localeChanged();
        }
    }

    @Override
    public String getLocalizedStringForKey(String key) {
        return ResourceBundle.getBundle(BUNDLE, _locale).getString(key);
    }

    private boolean is(String model) {
        return model.equals(_instrument.model());
    }

    @Override
    public boolean isTGA() {
        return is("TGA");
    }

    @Override
    public boolean isDSC() {
        return is("DSC");
    }

    @Override
    public boolean isDSCM() {
        return is("DSCM");
    }

    @Override
    public boolean isCoinCellDsc() {
        return is("CoinCellDSC");
    }

    @Override
    public boolean isSDT() {
        return is("SDT");
    }

    @Override
    public boolean isAny() {
        return true;
    }

    @Override
    public boolean isNano() {
        return is("Nano");
    }

    @Override
    public boolean isTMA() {
        return is("TMA");
    }

    @Override
    public boolean isTMARH() {
        return is("TMARH");
    }

    @Override
    public boolean isHPTGA750() {
        return is("HPTGA750");
    }

    @Override
    public boolean isSA() {
        return is("SA");
    }

    // What follows no page of this program calls.

    @Override
    public ArrayList<Integer> userSignals() {
        return _userSignals;
    }

    @Override
    public void setDefaultUserSignals() {
        // Empties the list userSignals hands out, so earlier callers see it empty too.
        _userSignals.clear();
    }

    @Override
    public ArrayList<Integer> supportedSignals() {
        return new ArrayList<>();
    }

    @Override
    public void addLicenseSignals(ArrayList<Integer> supportedIds) {
    }

    @Override
    public void addDynamicSignals(ArrayList<Integer> supportedIds) {
    }

    @Override
    public ArrayList<MercuryAutosamplerCalibrationEnum> supportedAutosamplerCalibrations() {
        return new ArrayList<>();
    }

    @Override
    public boolean supportsAnAutosampler() {
        return false;
    }

    @Override
    public boolean supportsAnAutoloader() {
        return false;
    }

    @Override
    public void setEnableFunction(String enableFunction, Boolean enabled) {
    }

    @Override
    public void showKeyboard(String title, String initialText, IMercuryEventReturnStringDelegate returnTo) {
    }

    @Override
    public void showKeyboard(String title, String initialText, IMercuryEventReturnStringDelegate returnTo, String mask) {
    }

    @Override
    public void showPasswordKeyboard(IMercuryAction<char[]> callback, boolean allowExit) {
    }

    @Override
    public boolean showNumericKeypad(boolean allowCancel, JTextComponent forTextField) {
        return false;
    }

    @Override
    public boolean showNumericKeypad(boolean allowCancel, JTextComponent forTextField, double min, double max) {
        return false;
    }

    @Override
    public boolean showNumericKeypadTma(boolean allowCancel, JTextComponent forTextField, double min, double max) {
        return false;
    }

    @Override
    public boolean showNumericKeypad(int decimalPlaces, JTextComponent forTextComponent, double min, double max) {
        return false;
    }

    @Override
    public boolean showNumericKeypadSm(int decimalPlaces, JTextComponent forTextComponent, double min, double max) {
        return false;
    }

    @Override
    public Cursor getBlankCursor() {
        // A new 1x1 ARGB image is fully transparent, so the cursor shows nothing; each call
        // creates a new cursor.
        return Toolkit.getDefaultToolkit().createCustomCursor(new BufferedImage(1, 1, BufferedImage.TYPE_INT_ARGB), new Point(), "blank");
    }

    @Override
    public void showWait(Boolean show) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void showBusy(Boolean busy, IMercuryAction callback) {
    }

    @SuppressWarnings("rawtypes")
    @Override
    public void showBusyMessage(String msg, Boolean busy, IMercuryAction callback) {
    }

    @Override
    public TimerTask blinkComponent(JComponent target) {
        return null;
    }

    @Override
    public TimerTask flashComponent(JComponent target, java.awt.Color toColor) {
        return null;
    }

    @Override
    public void readUserSignals() {
    }

    @Override
    public void writeUserSignals() {
    }

    @Override
    public void readErrorsFile() {
    }

    @Override
    public String fontRequired() {
        return null;
    }

    @Override
    public String getLocalizedStringForSignalOrdinal(int ordinal) {
        return "";
    }

    @Override
    public double localizedStringToDouble(String value) {
        // Swaps the locale's decimal separator for '.', which Double.parseDouble expects; with a
        // German locale "3,5" becomes "3.5" and yields 3.5.
        return Double.parseDouble(value.replace(getLocalizedDecimalSeparator(), '.'));
    }

    @Override
    public float localizedStringToFloat(String value) {
        return (float) localizedStringToDouble(value);
    }

    @Override
    public char getLocalizedDecimalSeparator() {
        return DecimalFormatSymbols.getInstance(_locale).getDecimalSeparator();
    }

    @Override
    public String unitsForSignalOrdinal(int ordinal) {
        return "";
    }

    @Override
    public String valueFormatForUnit(String units) {
        return "";
    }

    @Override
    public ImageIcon getImageIconFromResources(String index) {
        return new ImageIcon(getClass().getResource("/resources/" + index));
    }

    @Override
    public int getDefaultChartXSignalOrdinal() {
        return 0;
    }

    @Override
    public int getDefaultChartYSignalOrdinal() {
        return 0;
    }

    @Override
    public void restartInstIfNotRunning() {
    }

    @Override
    public Properties versions() {
        return new Properties();
    }

    @Override
    public Properties options() {
        return new Properties();
    }

    @Override
    public HashMap<String, MercuryNodeErrorEntry> errorDictionary() {
        return new HashMap<>();
    }

    @Override
    public String imageVersion() {
        return "";
    }

    @Override
    public void startTimer(long timeInterval, long delay, long initDelay) {
    }

    @Override
    public void sendTouchscreenVersion() {
    }

    @Override
    public void setCombinedSystemTime() {
    }

    @Override
    public void getCombinedSystemTime() {
    }

    @Override
    public long getCurrentTimeTicks() {
        return System.currentTimeMillis();
    }

    @Override
    public Map<String, Icon> readIconMap(String iconRootName) {
        return new HashMap<>();
    }
}

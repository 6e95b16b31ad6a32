package FendaDex;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.swing.Box;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

/**
 * A standard way of laying out tabs at the top of a page, then show the content
 * of the pages via tabs.
 * 
 */
@SuppressWarnings("serial")
public class MercuryTabbedPageSm extends MercuryBasePageSm implements ActionListener {
	IMercuryPage _current;

	IMercuryPage[] _pages; // list of pages that this contains
	Map<JRadioButton, IMercuryPage> _radioToPage; // map of radio buttons to pages
	/**
	 * Filled by the constructor and by pages(), in page order, so index i holds the button for
	 * _pages[i].
	 */
	JRadioButton[] _buttons;
	final Set<IMercuryPage> _openedPages = new HashSet<>(); // allow for lazy fo aboutToOpen

	public MercuryTabbedPageSm(IMercuryApp app, IMercuryPage[] pages) {
		this(app, pages, MercuryPageRoleEnum.None);
	}

	public MercuryTabbedPageSm(IMercuryApp app, IMercuryPage[] pages, MercuryPageRoleEnum role) {
		super(app, role);

		// pages must be non-empty; an empty array throws here.
		_current = pages[0]; // start with this one
		_buttons = new JRadioButton[pages.length];

		initComponents();

		_pages = pages;
		_radioToPage = new LinkedHashMap<>();
		Box box = Box.createHorizontalBox();
		_tabsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		ButtonGroup bg = new ButtonGroup();

		int i = 0;
		for (IMercuryPage page : pages) {
			JRadioButton rb = new JRadioButton(page.title());
			_radioToPage.put(rb, page);
			rb.setVerticalAlignment(SwingConstants.CENTER);
			rb.setHorizontalTextPosition(SwingConstants.CENTER);
			rb.setIcon(new ImageIcon(getClass().getResource("/resources/tab_unselected_sm.png")));
			rb.setSelectedIcon(new ImageIcon(getClass().getResource("/resources/tab_selected_sm.png")));
			rb.setFont(new Font("Tahoma", Font.PLAIN, 14));

			box.add(rb);
			_buttons[i++] = rb;
			bg.add(rb);
			rb.addActionListener(this);
		}

		_tabsPanel.add(box);
	}

	/**
	 * Leaves _pages, _buttons, _current and _radioToPage null; help and the lifecycle methods need
	 * them set first.
	 */
	public MercuryTabbedPageSm(IMercuryApp app, MercuryPageRoleEnum role) {
		super(app, role);
		initComponents();
	}

	/**
	 * Position of _current in _pages, or -1 when it is not one of them.
	 */
	public int selectedTabIndex() {
		for (int i = 0; i < _pages.length; i++) {
			if (_current == _pages[i])
				return i;
		}

		return -1;
	}

	/**
	 * Hidden tabs are also disabled so the swipes skip them. An index past the end is ignored; a
	 * negative index throws.
	 */
	public void setTabVisibility(int index, boolean visibility) {
		if (index >= _buttons.length) {
			return;
		}

		_buttons[index].setVisible(visibility);
		_buttons[index].setEnabled(visibility);
	}

	/**
	 * No range check. The switch happens later, through actionPerformed.
	 */
	public void selectTab(int index) {
		_buttons[index].doClick();
	}

	@Override
	public Boolean hasHelp() {
		// Requires _current. The sub page's help wins, and the factory's help for this role is the
		// fallback.
		Boolean b = _current.hasHelp();
		if (!b) {
			// check the page itself
			if (getApp().pageFactory().helpFor(this.role()) != null)
				return true;

			return false;
		} else
			return true;
	}

	// shows the help of the current sub page, or else the help page for this
	// page's role
	@Override
	public void showHelp() {
		if (_current.hasHelp())
			_current.showHelp();
		else {
			IMercuryPage help = getApp().pageFactory().helpFor(this.role());
			if (help != null)
				getApp().next(help);
		}
	}

	public void pages(IMercuryPage[] pages) {
		_openedPages.clear(); // TODO inform pages? or should be able to ignore this

		_pages = pages;
		_radioToPage = new LinkedHashMap<>();

		_current = pages[0]; // start with this one

		Box box = Box.createHorizontalBox();
		_tabsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		ButtonGroup bg = new ButtonGroup();

		_buttons = new JRadioButton[pages.length];
		int i = 0;
		for (IMercuryPage page : pages) {
			JRadioButton rb = new JRadioButton(page.title());
			_radioToPage.put(rb, page);
			rb.setVerticalAlignment(SwingConstants.CENTER);
			rb.setHorizontalTextPosition(SwingConstants.CENTER);
			rb.setIcon(new ImageIcon(getClass().getResource("/resources/tab_unselected_sm.png")));
			rb.setSelectedIcon(new ImageIcon(getClass().getResource("/resources/tab_selected_sm.png")));
			rb.setFont(new Font("Tahoma", Font.PLAIN, 14));

			box.add(rb);
			_buttons[i++] = rb;
			bg.add(rb);
			rb.addActionListener(this);
		}

		_tabsPanel.removeAll(); // the previous tab set's buttons go with it
		_tabsPanel.add(box);
	}

	@Override
	public void swipeRight() {
		// move to the next tab
		int index = 0;
		// LinkedHashMap keeps insertion order, so key order is tab order. With no selected button
		// nothing happens.
		Object[] buttons = _radioToPage.keySet().toArray();
		for (Object o : buttons) {
			JRadioButton rb = (JRadioButton) o;
			if (!rb.isSelected()) {
				index++;
				continue;
			}

			// rb is selected, now find next enabled button
			for (int i = index; i < buttons.length - 1; i++) {
				JRadioButton rb2 = (JRadioButton) buttons[i + 1];
				if (rb2.isEnabled()) {
					rb2.doClick(); // activate the next one
					break;
				}
			}

			break;
		}

		return;
	}

	@Override
	public void swipeLeft() {
		// move to the previous button
		int index = 0;
		Object[] buttons = _radioToPage.keySet().toArray();
		for (Object o : buttons) {
			JRadioButton rb = (JRadioButton) o;
			if (!rb.isSelected()) {
				index++;
				continue;
			}

			// rb is selected, now find previous enabled button
			for (int i = index; (i - 1) >= 0; i--) {
				JRadioButton rb2 = (JRadioButton) buttons[i - 1];
				if (rb2.isEnabled()) {
					rb2.doClick(); // activate the previous one
					break;
				}
			}

			break;
		}

		return;
	}

	@Override
	public void licenseChanged() {
		// License and locale changes reach every page, opened or not.
		for (IMercuryPage page : _pages)
			page.licenseChanged();
	}

	@Override
	public void localeChanged() {
		for (IMercuryPage page : _pages)
			page.localeChanged();
	}

	/**
	 * Calls aboutToOpen at most once per page until _openedPages is cleared, so only visited pages
	 * are opened.
	 */
	private void ensurePageOpened(IMercuryPage page) {
		if (page == null)
			return;

		if (_openedPages.add(page))
			page.aboutToOpen(); // newly added for openning
	}

	@Override
	public void aboutToOpen() {
		// Each open starts a fresh cycle. pages[0] is opened here, so the deferred handler from
		// the click finds it already in the set.
		_openedPages.clear();

		ensurePageOpened(_pages[0]); // always open first
		JRadioButton first = (JRadioButton) _radioToPage.keySet().toArray()[0];
		first.doClick(); // fire action
	}

	@Override
	public void aboutToShow() {
		if (_current != null)
			_current.aboutToShow(); // show the current page

		super.aboutToShow();
	}

	@Override
	public void postShow() {
		super.postShow();
		// HashSet order is unspecified, so pages must not rely on getting postShow in tab order.
		for (IMercuryPage page : _openedPages)
			page.postShow();
	}

	@Override
	public void aboutToClose() {
		for (IMercuryPage page : _openedPages)
			page.aboutToClose();
	}

	@Override
	public void aboutToRemove() {
		// Only opened pages get aboutToRemove and setApp(null). Afterwards _pages and _radioToPage
		// are null, so this instance cannot be opened or swiped again.
		for (IMercuryPage page : _openedPages) {
			page.aboutToRemove();
			page.setApp(null);
		}

		_openedPages.clear();
		_pages = null;

		for (Map.Entry<JRadioButton, IMercuryPage> entry : _radioToPage.entrySet()) {
			JRadioButton rb = entry.getKey();
			rb.removeActionListener(this);
		}

		_radioToPage.clear();
		_radioToPage = null;
	}

	// event fired by the tabs being clicked on from the parent panel
	// letting the parent panel handle it so 'current panel' is maintained
	public void actionPerformed(ActionEvent e) {
		// the tab switch runs later on the event queue
		final IMercuryPage tabbedPage = this; // for local capture
		// Deferred like the large variant, but with no loading check and no early return for the
		// tab already shown. Re-clicking rebuilds the content, and aboutToShow is not called on a
		// switch.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				// clear the panel
				_contentPanel.removeAll();
				_contentPanel.validate();
				_contentPanel.repaint();

				JRadioButton rb = (JRadioButton) e.getSource();
				IMercuryPage page = _radioToPage.get(rb);

				ensurePageOpened(page);
				_current = page;

				// The bottom panel gets the tabbed page, so help goes through hasHelp and showHelp
				// here.
				IMercuryAppDelegate mad = (IMercuryAppDelegate) getApp().bottomPanel();
				mad.currentPage(tabbedPage); // we provide help from the tabbed page, not
											 // the sub page

				_contentPanel.add((JPanel) page);

				// fix text foreground colors
				for (Object o : _radioToPage.keySet().toArray()) {
					// Runs after the ButtonGroup has moved the selection, so the clicked button
					// turns white.
					JRadioButton r = (JRadioButton) o;
					if (r.isSelected())
						r.setForeground(Color.WHITE);
					else
						r.setForeground(Color.BLACK);
				}

				_contentPanel.validate();
				_contentPanel.repaint();
			}
		});

	}

	// panel to contain the data
	private JPanel _contentPanel;
	// panel to contain the radio buttons aka the tabs
	private JPanel _tabsPanel;

	private void initComponents() {
		_tabsPanel = new JPanel();
		_contentPanel = new JPanel();

		// Fixed at 800 by 336; the tabs row takes 30 and the content panel is held at 286.
		setMaximumSize(new Dimension(800, 336));
		setMinimumSize(new Dimension(800, 336));
		setPreferredSize(new Dimension(800, 336));

		_tabsPanel.setMaximumSize(new Dimension(800, 30));
		_tabsPanel.setMinimumSize(new Dimension(800, 30));
		_tabsPanel.setOpaque(false);
		_tabsPanel.setPreferredSize(new Dimension(800, 30));
		_tabsPanel.setRequestFocusEnabled(false);

		GroupLayout _tabsPanelLayout = new GroupLayout(_tabsPanel);
		_tabsPanel.setLayout(_tabsPanelLayout);
		_tabsPanelLayout
				.setHorizontalGroup(_tabsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 800, Short.MAX_VALUE));
		_tabsPanelLayout.setVerticalGroup(
				_tabsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 30, Short.MAX_VALUE));

		_contentPanel.setMaximumSize(new Dimension(800, 286));
		_contentPanel.setMinimumSize(new Dimension(800, 286));
		_contentPanel.setOpaque(false);
		_contentPanel.setPreferredSize(new Dimension(800, 286));
		_contentPanel.setRequestFocusEnabled(false);
		_contentPanel.setLayout(new BorderLayout());

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup()
						.addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
								.addComponent(_contentPanel, GroupLayout.Alignment.LEADING, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
								.addComponent(_tabsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
						.addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
				.addComponent(_tabsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(_contentPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)));
	}
}

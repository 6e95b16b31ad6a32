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
public class MercuryTabbedPage extends MercuryBasePage implements ActionListener {
	IMercuryPage _current;

	IMercuryPage[] _pages; // list of pages that this contains
	Map<JRadioButton, IMercuryPage> _radioToPage; // map of radio buttons to pages
	final Set<IMercuryPage> _openedPages = new HashSet<>(); // allow for lazy fo aboutToOpen

	public MercuryTabbedPage(IMercuryApp app, IMercuryPage[] pages) {
		this(app, pages, MercuryPageRoleEnum.None);
	}
	

	/**
	 * Empty when no sub page is current.
	 */
	public MercuryPageRoleEnum getCurrentPageRole() {
		if (_current != null)
			return _current.role();
		else
			return MercuryPageRoleEnum.Empty;
	}

	public MercuryTabbedPage(IMercuryApp app, IMercuryPage[] pages, MercuryPageRoleEnum role) {
		super(app, role);

		// pages must be non-empty; an empty array throws here.
		_current = pages[0]; // start with this one
		initComponents();

		_pages = pages;
		_radioToPage = new LinkedHashMap<>();
		Box box = Box.createHorizontalBox();
		// Replaces the GroupLayout set by initComponents, which must run first so that _tabsPanel
		// exists.
		_tabsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		ButtonGroup bg = new ButtonGroup();

		for (IMercuryPage page : pages) {
			JRadioButton rb = new JRadioButton(page.title());
			_radioToPage.put(rb, page);
			rb.setVerticalAlignment(SwingConstants.CENTER);
			rb.setHorizontalTextPosition(SwingConstants.CENTER);
			rb.setIcon(new ImageIcon(getClass().getResource("/resources/tab_unselected_xlg.png")));
			rb.setSelectedIcon(new ImageIcon(getClass().getResource("/resources/tab_selected_xlg.png")));
			rb.setFont(new Font("Tahoma", Font.PLAIN, 22));

			box.add(rb);
			bg.add(rb);
			rb.addActionListener(this);
		}
		_tabsPanel.add(box);

	}

	/**
	 * Leaves _pages, _current and _radioToPage null; pages() must be called before the page is
	 * opened, swiped or asked for help.
	 */
	public MercuryTabbedPage(IMercuryApp app, MercuryPageRoleEnum role) {
		super(app, role);
		initComponents();
	}
	
	@Override
	public Boolean hasHelp() {
		// Requires _current. The sub page's help wins, and the factory's help for this role is the
		// fallback.
		Boolean b =  _current.hasHelp();
        if (! b)
        {
        	// check the page itself
        	if (getApp().pageFactory().helpFor(this.role()) != null) {
                return true;
            }

            return false;
        }
        else
        	return true;
	}

	// shows the help of the current sub page, or else the help page for this
	// page's role
	@Override
	public void showHelp() {
		if (_current.hasHelp())
			_current.showHelp();
        else
        {
        	IMercuryPage help = getApp().pageFactory().helpFor(this.role());
            if (help != null) {
                getApp().next(help);
            }
        }
	}

	/**
	 * Swaps in a new tab set in place of any earlier one and empties the opened set without
	 * closing previously opened pages. The first page becomes current.
	 */
	public void pages(IMercuryPage[] pages) {
		_openedPages.clear(); // TODO inform pages? or should be able to ignore this

		_pages = pages;
		_radioToPage = new LinkedHashMap<>();

		_current = pages[0]; // start with this one

		Box box = Box.createHorizontalBox();
		_tabsPanel.setLayout(new FlowLayout(FlowLayout.CENTER, 0, 0));
		ButtonGroup bg = new ButtonGroup();

		for (IMercuryPage page : pages) {
			JRadioButton rb = new JRadioButton(page.title());
			_radioToPage.put(rb, page);
			rb.setVerticalAlignment(SwingConstants.CENTER);
			rb.setHorizontalTextPosition(SwingConstants.CENTER);
			rb.setIcon(new ImageIcon(getClass().getResource("/resources/tab_unselected_xlg.png")));
			rb.setSelectedIcon(new ImageIcon(getClass().getResource("/resources/tab_selected_xlg.png")));
			rb.setFont(new Font("Tahoma", Font.PLAIN, 22));

			box.add(rb);
			bg.add(rb);
			rb.addActionListener(this);
		}

		_tabsPanel.removeAll(); // the previous tab set's buttons go with it
		_contentPanel.removeAll(); // so the first click shows the new first page
		_tabsPanel.add(box);
	}

	@Override
	public void swipeRight() {
		// move to the next tab
		int index = 0;
		// LinkedHashMap keeps insertion order, so key order is tab order. With no selected button,
		// or on the last tab, nothing happens. doClick goes through actionPerformed, so the
		// loading block still applies.
		Object[] buttons = _radioToPage.keySet().toArray();
		for (Object o : buttons) {
			JRadioButton rb = (JRadioButton) o;
			if (!rb.isSelected()) {
				index++;
				continue;
			}

			// rb is selected, now find next button
			if (index < (buttons.length - 1)) {
				JRadioButton rb2 = (JRadioButton) buttons[index + 1];
				rb2.doClick(); // activate the next one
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

			// rb is selected, now find previous button
			if ((index - 1) >= 0) {
				JRadioButton rb2 = (JRadioButton) buttons[index - 1];
				rb2.doClick(); // activate the previous one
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
	 * Calls aboutToOpen at most once per page until _openedPages is cleared. Pages never shown are
	 * never opened, so the lifecycle calls below reach only opened pages.
	 */
	private void ensurePageOpened(IMercuryPage page) {
		if (page == null)
			return;

		if (_openedPages.add(page))
			page.aboutToOpen(); // newly added for openning
	}

	private void setTabSelection(IMercuryPage selectedPage) {
		for (IMercuryPage page : _pages) {
			if (page instanceof IMercuryTabSelectable) {
				((IMercuryTabSelectable) page).setTabSelected(page == selectedPage);
			}
		}
	}

	private boolean isPageLoading(IMercuryPage page) {
		return (page instanceof IMercuryCortexLoadAware) && ((IMercuryCortexLoadAware) page).isCortexLoading();
	}

	/**
	 * Order: flag the tabs, open the page on its first visit, swap it into the panel, then call
	 * aboutToShow last, once it is in place. The page must be a JPanel, and BorderLayout puts it
	 * in CENTER so it fills the content area.
	 */
	private void showPageTab(IMercuryPage page, IMercuryPage tabbedPage) {
		setTabSelection(page);
		ensurePageOpened(page);

		_current = page;
		_contentPanel.removeAll();
		_contentPanel.add((JPanel) page);

		// fix text foreground colors
		for (Object o : _radioToPage.keySet().toArray()) {
			JRadioButton r = (JRadioButton) o;
			if (r.isSelected())
				r.setForeground(Color.WHITE);
			else
				r.setForeground(Color.BLACK);
		}

		// The bottom panel gets the tabbed page, so help goes through hasHelp and showHelp here,
		// which fall back to this page's role.
		IMercuryAppDelegate mad = (IMercuryAppDelegate) getApp().bottomPanel();
		mad.currentPage(tabbedPage); // we provide help from the tabbed page, not
									 // the sub page

		_contentPanel.validate();
		_contentPanel.repaint();

		page.aboutToShow(); // notify the shown page
	}

	@Override
	public void aboutToOpen() {
		// Each open starts a fresh cycle. pages[0] is opened here, so the deferred showPageTab
		// from the click finds it already in the set.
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
			page.setApp(null); // force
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
		// The switch is deferred with invokeLater, so it runs only after doClick or the mouse
		// handler returns. By then the ButtonGroup has already moved the selection to the clicked
		// button.
		EventQueue.invokeLater(new Runnable() {
			public void run() {
				JRadioButton rb = (JRadioButton) e.getSource();
				IMercuryPage page = _radioToPage.get(rb);
				if (page == null)
					return;

				// Clicking the tab already shown only refreshes it.
				if (page == _current && _contentPanel.getComponentCount() > 0) {
					// The component count matters on first open. _current already equals pages[0]
					// while the content panel is still empty, so that first click must fall
					// through to showPageTab.
					page.aboutToShow();
					return;
				}

				// Block user from switching tabs while Cortex is loading.
				if (_current != null && isPageLoading(_current)) {
					// Update radio buttons to preserve current tab selection
					for (Map.Entry<JRadioButton, IMercuryPage> entry : _radioToPage.entrySet()) {
						// The clicked button is already selected by the group. Selecting the
						// current page's button puts the selection back, because a ButtonGroup
						// keeps at most one button selected.
						if (entry.getValue() == _current) {
							JRadioButton currentRb = entry.getKey();
							currentRb.setSelected(true);
							currentRb.setForeground(Color.WHITE);
							rb.setSelected(false);
							rb.setForeground(Color.BLACK);
							break;
						}
					}
					return;
				}

				showPageTab(page, tabbedPage);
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

		// Height 539 = 50 for the tabs row + 489 for the content panel, at a fixed width of 1280.
		setMaximumSize(new Dimension(1280, 539));
		setMinimumSize(new Dimension(1280, 539));

		_tabsPanel.setMaximumSize(new Dimension(1280, 50));
		_tabsPanel.setMinimumSize(new Dimension(1280, 50));
		_tabsPanel.setOpaque(false);
		_tabsPanel.setPreferredSize(new Dimension(1280, 50));
		_tabsPanel.setRequestFocusEnabled(false);

		GroupLayout _tabsPanelLayout = new GroupLayout(_tabsPanel);
		_tabsPanel.setLayout(_tabsPanelLayout);
		_tabsPanelLayout
				.setHorizontalGroup(_tabsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 0, Short.MAX_VALUE));
		_tabsPanelLayout.setVerticalGroup(
				_tabsPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING).addGap(0, 50, Short.MAX_VALUE));

		_contentPanel.setMaximumSize(new Dimension(1280, 489));
		_contentPanel.setMinimumSize(new Dimension(1280, 489));
		_contentPanel.setOpaque(false);
		_contentPanel.setPreferredSize(new Dimension(1280, 489));
		_contentPanel.setLayout(new BorderLayout());

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
						.addComponent(_tabsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
						.addComponent(_contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
						.addContainerGap()));
		layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup()
				.addComponent(_tabsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
				.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
				.addComponent(_contentPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)));
	}

}

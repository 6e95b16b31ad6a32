package FendaDex;

import MercuryProcedure.IMercurySegment;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;

import javax.swing.BorderFactory;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * One row of the methods page: the segment's text, highlighted while it runs.
 */
@SuppressWarnings("serial")
public class MercurySegmentPanel extends JPanel {
    private final JLabel _text;

    public MercurySegmentPanel(IMercuryApp app, IMercurySegment segment) {
        super(new BorderLayout());
        _text = new JLabel(segment.text());
        _text.setFont(new Font("Tahoma", Font.PLAIN, 24));
        _text.setBorder(BorderFactory.createEmptyBorder(0, 20, 0, 20));
        add(_text, BorderLayout.CENTER);
        // 65 pixels a row, the height the methods page scrolls by.
        setPreferredSize(new Dimension(1100, 65));
        setMaximumSize(new Dimension(Short.MAX_VALUE, 65));
        setBorder(BorderFactory.createMatteBorder(0, 0, 1, 0, Color.LIGHT_GRAY));
        setRunning(false);
    }

    public void setRunning(boolean running) {
        setBackground(running ? new Color(0, 128, 0) : Color.WHITE);
        _text.setForeground(running ? Color.WHITE : Color.BLACK);
    }
}

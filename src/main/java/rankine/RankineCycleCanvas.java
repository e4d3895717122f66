/*
 * Draws the Rankine cycle as a P–V graph and a T–S graph side by side, with a text box of results
 * below them, or draws an error message instead. All drawing goes into the off-screen image
 * bgImage through bg, which is then copied to the screen in one drawImage call. paint rebuilds
 * that image and the layout each time, while update reuses them. After the cycle is recomputed,
 * the button handler calls setGraphData and setMessage, then repaint.
 */
package rankine;

import gui.BasicViewCanvas;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;

import rankine.graph.GraphWindow;
import rankine.graph.TextBox;

import resourcemanager.WordMap;

public class RankineCycleCanvas extends BasicViewCanvas {

    /**
     * The RankineCycle object.
     */
    protected RankineCycle cycle;

    /**
     * Message for error.
     */
    protected String message;

    /**
     * Colors.
     */
    protected Color bgColor;
    protected Color fgColor;
    protected Color subColor;

    /**
     * The font.
     */
    protected Font font;

    /**
     * Graph windows.
     */
    protected GraphWindow pvWindow;
    protected GraphWindow tsWindow;

    /**
     * Text box.
     */
    protected TextBox infoBox;


    /**
     * Constructor.
     *
     *  @param cycle The cycle object.
     *  @param message Message.
     *  @param font The font.
     *  @param bg The background color.
     *  @param fg Foreground color.
     *  @param sub Subcolor.
     */
    public RankineCycleCanvas( RankineCycle  cycle,
                               String message,
                               Font font,
                               Color bg,
                               Color fg,
                               Color sub ) {

        // Initialize
        this.cycle = cycle;
        // A non-null message puts the canvas in error mode: paint and update show the text instead
        // of the graphs until setMessage(null) is called.
        this.message = message;
        this.font = font;

        setColors( bg, fg, sub );

        pvWindow = new GraphWindow( "V[" + WordMap.get(WordMap.VOLUME_UNIT) + "]",
                                    true,
                                    "P[" + WordMap.get(WordMap.PRESS_UNIT) + "]",
                                    false );
        tsWindow = new GraphWindow( "S[" + WordMap.get(WordMap.ENTROPY_UNIT) + "]",
                                    "T[" + WordMap.get(WordMap.TEMP_UNIT) + "]" );
        infoBox = new TextBox();
    }

    /**
     * Sets drawing colors.
     *
     *  @param bg Background color.
     *  @param fg Foreground color.
     *  @param sub Subcolor.
     */
    protected void setColors( Color bg, Color fg, Color sub ) {
        // Each null color gets a default: white background, black foreground, gray subcolor. The
        // applet passes null when a color tag is absent.
        if( bg == null ) {
            bgColor = Color.WHITE;
        } else {
            bgColor = bg;
        }
        if( fg == null ) {
            fgColor = Color.BLACK;
        } else {
            fgColor = fg;
        }
        if( sub == null ) {
            subColor = Color.GRAY;
        } else {
            subColor = sub;
        }
        // Matches the component background to the fill that paintGraph uses, so an AWT clear and
        // the buffer show the same color.
        setBackground( bgColor );
    }

    /**
     * Sets the message for an exception.
     *
     *  @param message The message.
     */
    public void setMessage( String message ) {
        this.message = message;
    }

    /**
     * Returns the Rankine cycle object.
     *
     *  @return The Rankine cycle object.
     */
    public RankineCycle getRankineCycle() {
        return cycle;
    }

    /**
     * Sets data for graph windows.
     */
    public void setGraphData() {
        // The saturation curve is passed first and the cycle path second. Both are read from the
        // cycle's current state, so createDiagram must have run first.
        pvWindow.setData( cycle.getSaturatedPV(),
                          cycle.getPV() );
        tsWindow.setData( cycle.getSaturatedTS(),
                          cycle.getTS() );
        pvWindow.setAxis();
        tsWindow.setAxis();
        // Clearing first keeps text lines from earlier clicks from piling up in the box.
        infoBox.clear();
        infoBox.addText( WordMap.get(WordMap.TEMP1) +
                         NumberString.toString( cycle.sv1.t ) + " [" + WordMap.get(WordMap.TEMP_UNIT) + "]" );
        String energyUnit = " [" + WordMap.get(WordMap.ENERGY_UNIT) + "]";
        infoBox.addText( WordMap.get(WordMap.Q1) +
                         NumberString.toString( cycle.q1 )  + energyUnit );
        infoBox.addText( WordMap.get(WordMap.Q2) +
                         NumberString.toString( cycle.q2 )  + energyUnit );
        infoBox.addText( WordMap.get(WordMap.WP) +
                         NumberString.toString( cycle.wp )  + energyUnit );
        infoBox.addText( WordMap.get(WordMap.WT) +
                         NumberString.toString( cycle.wt )  + energyUnit );
        // Efficiency gets no unit because it is the ratio (wt - wp) / q1.
        infoBox.addText( WordMap.get(WordMap.EFFICIENCY) +
                         NumberString.toString( cycle.efficiency ) );
        // Measuring uses bg's font metrics, so bg must already exist from an earlier paint. The
        // box is sized with the font that setPaint set on bg.
        infoBox.setSize( bg.getFontMetrics() );
    }

    /**
     * Updates the image.
     */
    public void update( Graphics g ) {
        // Draw graph
        if( message != null ) {
            // Overriding update skips the default clearing and redraws the existing buffer. A
            // resize is only picked up when paint runs setPaint again.
            drawErrorMessage( bg, message );
        } else {
            paintGraph( bg );
        }
        g.drawImage( bgImage, 0, 0, this );
    }

    /**
     * Drawing a graph.
     */
    public void paint( Graphics g ) {
        // Initialize
        setPaint();
        // Draw graph
        if( message != null ) {
            drawErrorMessage( bg, message );
        } else {
            paintGraph( bg );
        }
        g.drawImage( bgImage, 0, 0, this );
    }

    /**
     * Initializing.
     */
    protected void setPaint() {
        // The buffer is recreated at the current size, then laid out in fractions of that size.
        // For a 600×400 canvas, PV is at (60,40) and TS at (360,40), each 210×160, and the text
        // box is at (60,240).
        super.setPaint();
        bg.setFont( font );
        int x0 = panelSize.width / 10;
        int y0 = 6 * panelSize.height / 10;
        int xs = 3 * panelSize.width / 5;
        int ys = 1 * panelSize.height / 10;
        int w = 7 * panelSize.width / 20;
        int h = 4 * panelSize.height / 10;
        pvWindow.setBounds( x0, ys, w, h );
        tsWindow.setBounds( xs, ys, w, h );
        pvWindow.setAxis();
        tsWindow.setAxis();
        infoBox.setLocation( x0, y0 );
    }

    /**
     * Drawing graphs.
     */
    protected void paintGraph( Graphics2D g2 ) {
        // The buffer persists between updates, so the whole area is filled first to erase the
        // previous frame.
        g2.setColor( bgColor );
        g2.fillRect( 0, 0, panelSize.width, panelSize.height );
        pvWindow.paint( g2, fgColor, subColor );
        tsWindow.paint( g2, fgColor, subColor );
        infoBox.paint( g2 );
    }

    /**
     * Draws an error message.
     */
    protected void drawErrorMessage( Graphics2D g2, String errorMessage ) {
        // Fills the background and sets the pen to the foreground color before the base method
        // draws the text, since that method sets no color itself.
        g2.setColor( bgColor );
        g2.fillRect( 0, 0, panelSize.width, panelSize.height );
        g2.setColor( fgColor );
        super.drawErrorMessage( g2, errorMessage );
    }

}
